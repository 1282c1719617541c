/*
 * Binds a list of Sponsor objects to item_sponsor rows using data binding. Each bind gives the row
 * a new SponsorItemViewModel and loads the sponsor image into sponsorImage with Picasso. Recycling
 * a row cancels its pending image request. Every row reports view type 1, the type whose pool
 * SponsorsFragment sets to zero.
 */
package net.teltanex.cfr1907.sponsors;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.databinding.ItemSponsorBinding;
import net.teltanex.cfr1907.datakit.rest.response.Sponsor;

public class SponsorsAdapter extends RecyclerView.Adapter<SponsorsAdapter.ViewHolder> {

    private List<Sponsor> data;

    private Picasso picasso;

    SponsorsAdapter() {
        data = new ArrayList<>();
    }

    /**
     * The list is kept by reference and every row is redrawn, so later changes by the caller show
     * up on the next bind.
     */
    void setData(List<Sponsor> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemSponsorBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_sponsor, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.setViewModel(new SponsorItemViewModel(data.get(position)));

        // The Picasso singleton is fetched on first use and reused after that. onViewRecycled does
        // the same, because it can run before any bind.
        if(picasso == null) {
            picasso = Picasso.get();
        }

        picasso.load(data.get(position).getImageUrl()).into(holder.binding.sponsorImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);

        if(picasso == null) {
            picasso = Picasso.get();
        }

        // Cancelling here stops a slow load from putting an old sponsor's image into a reused
        // view.
        picasso.cancelRequest(holder.binding.sponsorImage);
    }

    @Override
    public int getItemViewType(int position) {
        // This constant matches setMaxRecycledViews(1, 0) in SponsorsFragment, so recycled holders
        // are dropped instead of pooled.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemSponsorBinding binding;

        ViewHolder(ItemSponsorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
