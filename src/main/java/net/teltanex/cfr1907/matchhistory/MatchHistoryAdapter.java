/*
 * Shows a list of matches in a RecyclerView. Each row is inflated through data binding. Both team
 * logos are loaded with Picasso, and the row receives a new MatchItemViewModel for its match.
 * setData swaps in a whole new list and redraws every row. onViewRecycled cancels pending logo
 * loads so a reused row never receives an older match's image. One Picasso instance is fetched
 * lazily and shared by the bind and recycle paths.
 */
package net.teltanex.cfr1907.matchhistory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.databinding.ItemMatchBinding;
import net.teltanex.cfr1907.datakit.rest.response.Match;

public class MatchHistoryAdapter extends RecyclerView.Adapter<MatchHistoryAdapter.ViewHolder> {

    private List<Match> data = new ArrayList<>();
    private Picasso picasso;

    MatchHistoryAdapter() {

    }

    /**
     * The list reference is stored as given, so getItemCount and binding read the caller's list
     * directly; notifyDataSetChanged rebinds all visible rows.
     */
    public void setData(List<Match> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMatchBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_match, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The app's shared Picasso instance is fetched on first use.
        if (picasso == null) {
            picasso = Picasso.get();
        }
        // Both policies skip reading from and writing to Picasso's memory cache, so each bind
        // requests the logo again; the gray placeholder shows until it arrives.
        picasso.load(data.get(position).getTeam1Logo())
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(holder.binding.matchHistoryFirstTeamLogo);
        picasso.load(data.get(position).getTeam2Logo())
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(holder.binding.matchHistorySecondTeamLogo);
        // A fresh item view model is created on every bind, so a recycled row never keeps the
        // previous match's values.
        holder.binding.setViewModel(new MatchItemViewModel(data.get(position)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // This is fetched here too, because a holder can be recycled before any bind has fetched
        // Picasso.
        if (picasso == null) {
            picasso = Picasso.get();
        }
        // Cancelling by target ImageView stops a load started for the row's old position from
        // filling the view after it has been reused.
        picasso.cancelRequest(holder.binding.matchHistoryFirstTeamLogo);
        picasso.cancelRequest(holder.binding.matchHistorySecondTeamLogo);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemMatchBinding binding;

        ViewHolder(ItemMatchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
