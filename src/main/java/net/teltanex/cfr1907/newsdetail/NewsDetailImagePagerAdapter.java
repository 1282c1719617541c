/*
 * Feeds a ViewPager with one page per image URL. Each page is a data-bound layout whose image is
 * loaded through Picasso and whose view model opens the image viewer on tap. The page's root view
 * also serves as the page's key, which isViewFromObject compares by identity. destroyItem removes
 * that view and cancels its pending image load.
 */
package net.teltanex.cfr1907.newsdetail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.databinding.ItemNewsDetailImageBinding;

/**
 * News Detail Image Pager Adapter
 */
public class NewsDetailImagePagerAdapter extends PagerAdapter {

    /**
     * The app's shared Picasso instance, fetched on first use, then reused for every page.
     */
    private Picasso picasso;
    private Activity activity;
    private List<String> data;

    NewsDetailImagePagerAdapter(Activity activity) {
        this.activity = activity;
        this.data = new ArrayList<>();
    }

    /**
     * The list is kept by reference and the pager is told to rebuild. A null list makes getCount
     * throw.
     */
    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ItemNewsDetailImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.item_news_detail_image, container, false);
        // The view model gets the activity so a tap can start the viewer with a transition from
        // this page.
        binding.setViewModel(new NewsDetailImageItemViewModel(activity, data.get(position)));
        if (picasso == null) picasso = Picasso.get();
        picasso.load(binding.getViewModel().getImageUrl())
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(binding.newsDetailImage);
        container.addView(binding.getRoot(), 0);
        // Returning the root view makes the page its own key, which is what isViewFromObject
        // checks.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        View page = (View) view;
        container.removeView(page);
        if (picasso == null) picasso = Picasso.get();
        // The image view is found by id because only the page's root view, not its binding, is
        // passed back here.
        ImageView newsImage = page.findViewById(R.id.news_detail_image);
        if (newsImage != null) {
            picasso.cancelRequest(newsImage);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, valid because instantiateItem returns the same view it adds to the
        // container.
        return view == object;
    }
}
