// Stand-in for org.zakariya.stickyheaders.SectioningAdapter (sticky-headers library, not served by
// the registries): only the members GalleryAdapter and JuniorTeamAdapter override and call.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows are grouped into sections. A section with a header takes a
 * header row, then a ghost header row (the place the sticky header covers), then its items.
 * Subclasses describe the sections; this class maps adapter positions to section and item.
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_GHOST_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    // Per adapter position: its row type, its section and its index inside the section (items
    // only). Null until first needed; rebuilt by notifyAllSectionsDataSetChanged.
    private int[] rowTypes;
    private int[] rowSections;
    private int[] rowItems;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public abstract boolean doesSectionHaveHeader(int sectionIndex);

    // Neither caller has footers (both return false), so this stand-in lays none out.
    public abstract boolean doesSectionHaveFooter(int sectionIndex);

    public abstract GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType);

    /**
     * Re-reads the sections from the subclass and redraws every row.
     */
    public void notifyAllSectionsDataSetChanged() {
        buildIndex();
        notifyDataSetChanged();
    }

    private void buildIndex() {
        int sections = getNumberOfSections();
        int count = 0;
        for (int s = 0; s < sections; s++) {
            count += getNumberOfItemsInSection(s) + (doesSectionHaveHeader(s) ? 2 : 0);
        }

        rowTypes = new int[count];
        rowSections = new int[count];
        rowItems = new int[count];
        int p = 0;
        for (int s = 0; s < sections; s++) {
            if (doesSectionHaveHeader(s)) {
                rowTypes[p] = TYPE_HEADER;
                rowSections[p] = s;
                rowItems[p++] = -1;
                rowTypes[p] = TYPE_GHOST_HEADER;
                rowSections[p] = s;
                rowItems[p++] = -1;
            }
            int items = getNumberOfItemsInSection(s);
            for (int i = 0; i < items; i++) {
                rowTypes[p] = TYPE_ITEM;
                rowSections[p] = s;
                rowItems[p++] = i;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (rowTypes == null) {
            buildIndex();
        }
        return rowTypes.length;
    }

    @Override
    public int getItemViewType(int position) {
        if (rowTypes == null) {
            buildIndex();
        }
        return rowTypes[position];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_GHOST_HEADER:
                return onCreateGhostHeaderViewHolder(parent);
            case TYPE_ITEM:
                return onCreateItemViewHolder(parent, 0);
        }
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (rowTypes[position]) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, rowSections[position], 0);
                break;
            case TYPE_ITEM:
                onBindItemViewHolder((ItemViewHolder) holder, rowSections[position], rowItems[position], 0);
                break;
            // a ghost header has nothing to bind
        }
    }
}
