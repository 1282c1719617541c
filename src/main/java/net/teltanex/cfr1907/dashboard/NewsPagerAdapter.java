/*
 * Feeds a ViewPager with one page per News item. Each page is inflated through data binding, given
 * a NewsItemViewModel, tagged with its News and has its image loaded by Picasso. The adapter can
 * prepend or append batches of news. The root view returned by instantiateItem serves as the page
 * key, and the News tag on it lets getItemPosition relocate pages after the list changes;
 * destroyItem cancels the image load of a removed page.
 */
package net.teltanex.cfr1907.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.databinding.ItemPagerNewsBinding;
import net.teltanex.cfr1907.datakit.rest.response.News;
import net.teltanex.cfr1907.news.NewsItemViewModel;

public class NewsPagerAdapter extends PagerAdapter {

    @NonNull
    private List<News> data;

    @Nullable
    private Picasso picasso;

    NewsPagerAdapter() {
        this.data = new ArrayList<>();
    }

    @NonNull
    List<News> getData() {
        return data;
    }

    /**
     * With toStart true, the batch goes in front in its own order, so a list [A, B] added before
     * [C] gives [A, B, C].
     */
    void addToData(@NonNull List<News> data, boolean toStart) {
        if (toStart) {
            this.data.addAll(0, data);
        } else {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page's root view itself as the key, so an identity check is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemPagerNewsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.item_pager_news, container, false);

        binding.setViewModel(new NewsItemViewModel(data.get(position)));
        // The tag lets getItemPosition find this page's News after items are inserted ahead of it.
        binding.getRoot().setTag(data.get(position));

        // The app's shared Picasso instance is fetched on first use and reused for every page.
        if (picasso == null) {
            picasso = Picasso.get();
        }

        picasso.load(data.get(position).getImage())
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(binding.pagerNewsImage);

        container.addView(binding.getRoot(), 0);

        return binding.getRoot();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reports the News's current index, found with equals, so pages move to their new
        // positions after a prepend.
        return data.indexOf(((View) object).getTag());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // remove the layout from the container
        final View view = (View) object;
        container.removeView(view);

        if (picasso == null) {
            picasso = Picasso.get();
        }

        final ImageView imageView = view.findViewById(R.id.pager_news_image);
        if (imageView != null) {
            // Cancelling stops a load still in flight from writing into a view that has left the
            // pager.
            picasso.cancelRequest(imageView);
        }
    }
}
