/*
 * Feeds a RecyclerView with news rows. Each row is a data-bound item layout whose view model wraps
 * one News, and its image is loaded through Picasso with a gray placeholder. setData swaps the
 * whole list and redraws every row. onViewRecycled cancels the row's pending image load before its
 * view is reused for another item.
 */
package net.teltanex.cfr1907.news;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.databinding.ItemNewsBinding;
import net.teltanex.cfr1907.datakit.rest.response.News;

/**
 * News Adapter
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * The app's shared Picasso instance, fetched on first use, then reused for every row.
     */
    private Picasso picasso;
    private List<News> data;

    NewsAdapter() {
        data = new ArrayList<>();
    }

    /**
     * The list is held by reference, not copied, so the caller's later changes show up on the next
     * bind. A null list makes getItemCount throw.
     */
    public void setData(List<News> cards) {
        this.data = cards;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNewsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_news, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new view model is built on every bind, so a recycled holder never keeps the previous
        // row's article.
        holder.binding.setViewModel(new NewsItemViewModel(data.get(position)));
        if (picasso == null) picasso = Picasso.get();
        picasso.load(data.get(position).getImage())
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(holder.binding.newsImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        if (picasso == null) picasso = Picasso.get();
        // Cancelling here stops a download started for the old position from being set into a view
        // that now shows a different article.
        picasso.cancelRequest(holder.binding.newsImage);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemNewsBinding binding;

        ViewHolder(ItemNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
