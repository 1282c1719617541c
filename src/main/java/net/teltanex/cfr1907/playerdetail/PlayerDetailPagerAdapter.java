/*
 * Feeds the player detail pager. Each page inflates a bound item layout with its own item view
 * model and loads the player's avatar with Picasso into the page image. The page's root view
 * doubles as the key object the pager tracks, which is why isViewFromObject compares by identity
 * and destroyItem casts the object back to a view. Removing a page also cancels any avatar load
 * still pending for its image.
 */
package net.teltanex.cfr1907.playerdetail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.databinding.ItemPagerPlayerBinding;
import net.teltanex.cfr1907.datakit.rest.response.Player;

/**
 * PlayerDetailPagerAdapter
 * Features: available for player detail
 */
public class PlayerDetailPagerAdapter extends PagerAdapter {

    private List<Player> data;
    private Picasso picasso;
    private Activity activity;

    PlayerDetailPagerAdapter(Activity activity) {
        this.activity = activity;
        this.data = new ArrayList<>();
    }

    /**
     * set data and notify sets changed
     * @param data data set
     */
    public void setData(List<Player> data) {
        // The given list is stored by reference, not copied, and the pager is told to rebuild its
        // pages.
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemPagerPlayerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.item_pager_player, container, false);
        binding.setViewModel(new PlayerDetailItemViewModel(activity, data.get(position)));

        // The app's shared Picasso instance is fetched on first use and then reused.
        if (picasso == null)
            picasso = Picasso.get();
        picasso.load(data.get(position).getAvatar())
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(binding.playerDetailImage);
        // The page is inserted as the container's first child and returned as the page key.
        container.addView(binding.getRoot(), 0);
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View rootView = (View) object;
        container.removeView(rootView);

        if (picasso == null) picasso = Picasso.get();
        if (object != null) {
            ImageView image = rootView.findViewById(R.id.player_detail_image);
            if (image != null) {
                // Cancelling stops a late download from landing on a discarded image view.
                picasso.cancelRequest(image);
            }
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view == object);
    }
}
