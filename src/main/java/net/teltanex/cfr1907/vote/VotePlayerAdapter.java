/*
 * Feeds a grid from one flat list that mixes header rows and player rows, choosing each row's view
 * type from its header flag. Player rows get a fresh item view model carrying the adapter's
 * matchId, presenter and votable flag, plus an avatar loaded through Picasso. Header rows show
 * only their position text. The activity sets matchId, votable and presenter before setData, so
 * the first bind already sees them.
 */
package net.teltanex.cfr1907.vote;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.databinding.ItemPlayerHeaderBinding;
import net.teltanex.cfr1907.databinding.ItemVotablePlayerBinding;
import net.teltanex.cfr1907.datakit.rest.response.VotablePlayer;

public class VotePlayerAdapter extends RecyclerView.Adapter{

    private static final int VIEW_TYPE_HEADER = 2;
    private static final int VIEW_TYPE_PLAYER = 1;

    /**
     * Held by reference, so changes made through getData show only after a notify call.
     */
    private List<VotablePlayer> data;
    private Picasso picasso;

    private Long matchId;
    /**
     * Read only when a row binds, so a change takes effect on rows only after they rebind.
     */
    private boolean votable;

    private VoteContract.Presenter presenter;

    VotePlayerAdapter() {
        data = new ArrayList<>();
    }

    public List<VotablePlayer> getData() {
        return data;
    }

    public void setData(List<VotablePlayer> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    void setMatchId(Long matchId) {
        this.matchId = matchId;
    }

    public void setPresenter(VoteContract.Presenter presenter) {
        this.presenter = presenter;
    }

    void setVotable(boolean votable) {
        this.votable = votable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any other view type, but getItemViewType returns only the two constants.
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case VIEW_TYPE_PLAYER:
                ItemVotablePlayerBinding playerBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_votable_player,
                                parent, false);
                holder = new PlayerViewHolder(playerBinding);
                break;
            case VIEW_TYPE_HEADER:
                ItemPlayerHeaderBinding headerBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_player_header,
                                parent, false);
                holder = new HeaderViewHolder(headerBinding);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind builds a new item view model that captures matchId, presenter and votable as
        // they are at that moment.
        if (holder instanceof PlayerViewHolder){
            ((PlayerViewHolder) holder).binding.setViewModel(
                    new VotePlayerItemViewModel(data.get(position), matchId, presenter, votable));
            // The app's shared Picasso instance, fetched on first use and reused for all later rows.
            if (picasso == null){
                picasso = Picasso.get();
            }
            picasso.load(data.get(position).getAvatar())
                    .placeholder(R.drawable.ic_placeholder_gray)
                    .into(((PlayerViewHolder) holder).binding.votablePlayerImage);
        }
        if (holder instanceof HeaderViewHolder){
            ((HeaderViewHolder) holder).binding.setPosition(data.get(position).getPosition());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_PLAYER;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof PlayerViewHolder){
            // Cancelling the pending load stops an avatar that arrives late from landing in an
            // image view already reused for another row.
            if (picasso == null){
                picasso = Picasso.get();
            }
            picasso.cancelRequest(((PlayerViewHolder) holder).binding.votablePlayerImage);
        }
    }

    /**
     * Used both for the view type and by the grid's span lookup, so a header row's type and width
     * stay in step.
     */
    boolean isHeader(int position) {
        return data.get(position).isHeader();
    }

    class PlayerViewHolder extends RecyclerView.ViewHolder{

        ItemVotablePlayerBinding binding;

        PlayerViewHolder(ItemVotablePlayerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder{

        ItemPlayerHeaderBinding binding;

        HeaderViewHolder(ItemPlayerHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
