/*
 * Feeds the drawer's RecyclerView from a list of DrawerListItem rows, inflating a data-bound
 * header or text layout according to each item's view type. Every bind gives the row a fresh
 * DrawerListItemViewModel that carries the shared DrawerNavigation and the row's index, so a tap
 * can report which row was picked. Backgrounds follow the items' selected flags, which the
 * navigation owner changes before calling notifyDataSetChanged.
 */
package net.teltanex.cfr1907.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.databinding.ItemDrawerListImageBinding;
import net.teltanex.cfr1907.databinding.ItemDrawerListNormalBinding;
import net.teltanex.cfr1907.utils.TokenUtils;

public class DrawerListAdapter extends RecyclerView.Adapter
{
    /**
     * Values stored in DrawerListItem.viewType and returned by getItemViewType; onCreateViewHolder
     * inflates a layout only for these two.
     */
    static final int VIEW_TYPE_NORMAL = 1;
    static final int VIEW_TYPE_IMAGE = 2;

    private List<DrawerListItem> data;
    private DrawerNavigation drawerNavigation;

    DrawerListAdapter(List<DrawerListItem> data, DrawerNavigation drawerNavigation)
    {
        this.data = data;
        this.drawerNavigation = drawerNavigation;
    }

    public List<DrawerListItem> getData()
    {
        return data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;

        // Any other view type leaves holder null.
        switch (viewType)
        {
            case VIEW_TYPE_NORMAL:
                ItemDrawerListNormalBinding normalBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_drawer_list_normal, parent, false);
                holder = new NormalViewHolder(normalBinding);
                break;
            case VIEW_TYPE_IMAGE:
                ItemDrawerListImageBinding imageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_drawer_list_image, parent, false);
                holder = new ImageViewHolder(imageBinding);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if(holder instanceof NormalViewHolder)
        {
            ((NormalViewHolder) holder).binding.setViewModel(new DrawerListItemViewModel(data.get(position), drawerNavigation, position));

            // Read on each bind, so the premium styling follows the current token state.
            boolean hasToken = TokenUtils.getInstance(holder.itemView.getContext()).hasToken();

            // Without a token, index 2 holds the premium row in the list MainActivity builds, and
            // it shows bg_premium unless selected. Other rows clear their background when
            // unselected, because a recycled view may still carry one from an earlier row.
            if(!hasToken && position == 2)
            {
                ((NormalViewHolder) holder).binding.getRoot().setBackground(data.get(position).isSelected() ? ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_selected_menu)
                        : ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_premium));
            }
            else
                ((NormalViewHolder) holder).binding.getRoot().setBackground(data.get(position).isSelected() ? ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_selected_menu) : null);
        }
        // Header rows only need the view model; their background is never changed here.
        if(holder instanceof ImageViewHolder)
            ((ImageViewHolder) holder).binding.setViewModel(new DrawerListItemViewModel(data.get(position), drawerNavigation, position));
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Each item decides its own layout, so the list may hold header and text rows in any
        // order.
        return data.get(position).getViewType();
    }

    /**
     * Keeps the binding so onBindViewHolder can set the view model without looking up views again.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder
    {
        ItemDrawerListNormalBinding binding;

        NormalViewHolder(@NonNull ItemDrawerListNormalBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder
    {
        ItemDrawerListImageBinding binding;

        ImageViewHolder(@NonNull ItemDrawerListImageBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
