/*
 * Shows header rows and player rows in one RecyclerView. The view type at each position comes from
 * the item's isHeader flag. Header rows show only the position text, while player rows load the
 * small avatar and get an item view model. setData replaces the displayed list and redraws it.
 * setPlayersWithoutHeaders stores a second list that each player row hands to its view model;
 * TeamFragment sets both lists, data first.
 */
package net.teltanex.cfr1907.team;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.databinding.ItemPlayerBinding;
import net.teltanex.cfr1907.databinding.ItemPlayerHeaderBinding;
import net.teltanex.cfr1907.datakit.rest.response.Player;

public class PlayerAdapter extends RecyclerView.Adapter {

    /**
     * These values must match the cases in onCreateViewHolder, and getItemViewType returns only
     * these two.
     */
    private static final int VIEW_TYPE_HEADER = 2;
    private static final int VIEW_TYPE_PLAYER = 1;

    private Picasso picasso;

    private List<Player> data = new ArrayList<>();
    private List<Player> playersWithoutHeaders;

    PlayerAdapter() {
    }

    public void setData(List<Player> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Does not trigger a redraw; each player row bound afterwards passes this list to its view
     * model for the detail screen.
     */
    void setPlayersWithoutHeaders(List<Player> players) {
        this.playersWithoutHeaders = players;
    }

    // view type 1 is a player row, view type 2 is a header row
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_PLAYER: {
                ItemPlayerBinding binding = DataBindingUtil
                        .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_player, parent, false);
                return new PlayerViewHolder(binding);
            }
            case VIEW_TYPE_HEADER: {
                ItemPlayerHeaderBinding binding = DataBindingUtil
                        .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_player_header, parent, false);
                return new HeaderViewHolder(binding);
            }
        }
        // Not reached for this adapter, since getItemViewType only yields the two types handled
        // above.
        return null;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Player rows load the small avatar, with a placeholder first, and get a view model
        // holding both the player and the header-free list.
        if (holder instanceof PlayerViewHolder) {
            if (picasso == null) {
                picasso = Picasso.get();
            }
            picasso.load(data.get(position).getAvatarSmall())
                    .placeholder(R.drawable.ic_placeholder_gray)
                    .into(((PlayerViewHolder) holder).binding.playerImage);
            ((PlayerViewHolder) holder).binding.setViewModel(new PlayerItemViewModel(playersWithoutHeaders, data.get(position)));
        }
        // Header rows show the position text; TeamFragment has already replaced it with the
        // translated group name before the list arrives here.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).binding.setPosition(data.get(position).getPosition());
        }
    }

    @Override public int getItemCount() {
        return data.size();
    }

    @Override public int getItemViewType(int position) {
        return isHeader(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_PLAYER;
    }

    @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (picasso == null) {
            picasso = Picasso.get();
        }
        // Only player rows have an image load to cancel; header rows have none.
        if (holder instanceof PlayerViewHolder) {
            picasso.cancelRequest(((PlayerViewHolder) holder).binding.playerImage);
        }
    }

    boolean isHeader(int position) {
        return data.get(position).isHeader();
    }

    class PlayerViewHolder extends RecyclerView.ViewHolder {

        ItemPlayerBinding binding;

        PlayerViewHolder(ItemPlayerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        ItemPlayerHeaderBinding binding;

        HeaderViewHolder(ItemPlayerHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
