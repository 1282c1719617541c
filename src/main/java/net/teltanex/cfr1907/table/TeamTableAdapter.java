/*
 * Binds team standings to table rows. Each row loads the team logo with Picasso, showing a
 * placeholder until it arrives, and gets an item view model that carries its 1-based rank and the
 * standing. setData swaps in the list the fragment has already sorted and redraws every row, and
 * onViewRecycled cancels a pending logo load for a row about to be reused.
 */
package net.teltanex.cfr1907.table;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.databinding.ItemTeamTableBinding;
import net.teltanex.cfr1907.datakit.rest.response.TeamStanding;

public class TeamTableAdapter extends RecyclerView.Adapter<TeamTableAdapter.ViewHolder> {

    private Picasso picasso;
    private List<TeamStanding> data = new ArrayList<>();

    TeamTableAdapter() {
    }

    public void setData(List<TeamStanding> data) {
        // The list is stored by reference, not copied, and must not be null because getItemCount
        // reads its size.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTeamTableBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_team_table, parent, false);
        return new ViewHolder(binding);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        // The app's shared Picasso instance is fetched on first use.
        if (picasso == null) {
            picasso = Picasso.get();
        }
        picasso.load(data.get(position).getLogo())
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(holder.binding.teamTableLogo);
        // The rank is the adapter position plus one, so position 0 shows "1", formatted with the
        // default locale.
        holder.binding.setViewModel(new TeamTableItemViewModel(String.format(Locale.getDefault(), "%d", position + 1), data.get(position)));
    }

    @Override public int getItemCount() {
        return data.size();
    }

    @Override public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        if (picasso == null) {
            picasso = Picasso.get();
        }
        // Cancelling stops an earlier logo load from landing in the row after it has been reused
        // for another team.
        picasso.cancelRequest(holder.binding.teamTableLogo);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemTeamTableBinding binding;

        ViewHolder(ItemTeamTableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
