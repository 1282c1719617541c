/*
 * Groups a flat gallery list into titled sections and shows them in a sticky-header list, with one
 * text header per section and one data-bound card per gallery. setData builds the section list,
 * and the count and bind callbacks read it by section and item index. onBindItemViewHolder starts
 * a Picasso image load that onViewRecycled cancels when the row is reused. Only setData fills the
 * section list, so the list shows nothing until it is called.
 */
package net.teltanex.cfr1907.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.databinding.ItemGalleryChildBinding;
import net.teltanex.cfr1907.datakit.rest.response.Gallery;

import org.zakariya.stickyheaders.SectioningAdapter;

public class GalleryAdapter extends SectioningAdapter {

    private Picasso picasso;

    /**
     * Sections in display order; each section index passed in by the base class indexes this list.
     */
    private List<Section> data;

    /**
     * Host activity, handed to each item view model so that a tapped card can start another
     * screen.
     */
    private Activity activity;

    GalleryAdapter(Activity activity) {
        this.activity = activity;
        this.data = new ArrayList<>();
    }

    void setData(List<Gallery> data) {
        // nothing to group into sections
        if (data.isEmpty()) {
            // Returning early skips notifyAllSectionsDataSetChanged, so an empty result leaves the
            // list as it was.
            return;
        }

        Section s = new Section();
        // The section takes the first gallery's title as its name, and later titles that differ
        // only in case join it under that spelling.
        s.name = data.get(0).getAlbumTitle();
        s.galleries.add(data.get(0));

        // consecutive galleries with the same album title share a section
        for (int i = 1; i < data.size(); i++) {
            Gallery g = data.get(i);
            if (s.name.equalsIgnoreCase(g.getAlbumTitle())) {
                s.galleries.add(g);
            } else {
                // Example: titles "Cup", "cup", "League", "Cup" give three sections: "Cup" with
                // two galleries, "League" with one, and "Cup" again with one, because only
                // neighbours are compared.
                this.data.add(s);
                s = new Section();
                s.name = g.getAlbumTitle();
                s.galleries.add(g);
            }
        }

        // The loop adds a section only when the title changes, so the last open section is added
        // here.
        this.data.add(s);

        notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getNumberOfSections() {
        return data.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        if (data.get(sectionIndex).galleries == null) {
            return 0;
        } else {
            return data.get(sectionIndex).galleries.size();
        }
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // An empty view of full width and wrapped height, used by the sticky-header layout as the
        // ghost header; it draws nothing itself.
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View header = inflater.inflate(R.layout.item_gallery_header, parent, false);
        return new GalleryHeaderViewHolder(header);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemGalleryChildBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_gallery_child, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
        final Section s = data.get(sectionIndex);
        ((GalleryHeaderViewHolder) viewHolder).title.setText(s.name);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
        // A fresh view model is made on each bind, so a recycled holder never keeps the previous
        // gallery.
        final GalleryChildItemViewModel model = new GalleryChildItemViewModel(activity, data.get(sectionIndex).galleries.get(itemIndex));
        ((ItemViewHolder) viewHolder).binding.setViewModel(model);

        // The app's shared Picasso instance, fetched once. onViewRecycled cancels through
        // this same instance, so it must stay the one that started the loads.
        if (picasso == null) {
            picasso = Picasso.get();
        }

        // The placeholder drawable shows while the preview image loads into the card's image view.
        picasso.load(data.get(sectionIndex).galleries.get(itemIndex).getPreviewMediaUrl())
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(((ItemViewHolder) viewHolder).binding.galleryChildImage);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof ItemViewHolder) {
            // Header holders start no loads, so only item holders need their pending request
            // cancelled before reuse.
            picasso.cancelRequest(((ItemViewHolder) holder).binding.galleryChildImage);
        }
    }

    /**
     * One run of neighbouring galleries that share an album title; galleries starts as an empty
     * list.
     */
    class Section {
        String name;
        List<Gallery> galleries = new ArrayList<>();
    }

    class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        /**
         * Generated binding for the child layout, giving access to the image view and the view
         * model setter.
         */
        ItemGalleryChildBinding binding;

        ItemViewHolder(ItemGalleryChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class GalleryHeaderViewHolder extends HeaderViewHolder {
        TextView title;

        GalleryHeaderViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder and reused on every bind.
            this.title = itemView.findViewById(R.id.gallery_header_title);
        }
    }
}
