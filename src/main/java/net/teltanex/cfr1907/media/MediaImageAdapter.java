/*
 * Holds the grid's media items and binds each row to a MediaImageItemViewModel built from the
 * item's source and original URLs. The source URL is loaded into the row's image with Picasso,
 * showing a gray placeholder until it arrives. Items are only ever appended, never removed, so
 * positions stay stable across pages.
 */
package net.teltanex.cfr1907.media;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.databinding.ItemMediaImageBinding;
import net.teltanex.cfr1907.datakit.rest.response.Media;

public class MediaImageAdapter extends RecyclerView.Adapter<MediaImageAdapter.ViewHolder> {

    private List<Media> data;
    private Activity activity;
    private Picasso picasso;

    MediaImageAdapter(Activity activity) {
        this.activity = activity;
        this.data = new ArrayList<>();
    }

    List<Media> getData() {
        return data;
    }

    /**
     * Appends rather than replaces and reports only the new range; with 15 items held and 15 more
     * added, start is 15 and positions 15 to 29 are inserted.
     */
    void setData(List<Media> data) {
        int start = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemMediaImageBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_media_image, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A fresh item view model is made on every bind, so a recycled holder never keeps the
        // previous item's URLs.
        holder.binding.setViewModel(new MediaImageItemViewModel(
                data.get(position).getSourceUrl(), data.get(position).getOriginalUrl(), activity
        ));
        // The app's shared Picasso instance, fetched on first use and reused for every row.
        if (picasso == null) {
            picasso = Picasso.get();
        }
        picasso.load(holder.binding.getViewModel().getImageUrl())
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(holder.binding.mediaImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        if (picasso == null) {
            picasso = Picasso.get();
        }
        // Stops a pending load for the recycled row, so an image still downloading for its old
        // item cannot land in the view after it is rebound.
        picasso.cancelRequest(holder.binding.mediaImage);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemMediaImageBinding binding;

        ViewHolder(ItemMediaImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
