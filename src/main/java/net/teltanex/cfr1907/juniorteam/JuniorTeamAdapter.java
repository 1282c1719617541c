/*
 * Backs a sticky-header list in which each JuniorTeam becomes its own section: a header showing
 * the team title and a single item showing the team image. setData swaps the whole list and
 * refreshes all sections. Clicking an image opens ImageViewerActivity with only the image URL,
 * using a shared-element transition on Lollipop and later. Picasso loads are cancelled when item
 * views are recycled.
 */
package net.teltanex.cfr1907.juniorteam;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.rest.response.JuniorTeam;
import net.teltanex.cfr1907.imageviewer.ImageViewerActivity;

import org.zakariya.stickyheaders.SectioningAdapter;

@SuppressWarnings("unused")
public class JuniorTeamAdapter extends SectioningAdapter {
    private List<JuniorTeam> data;
    private Activity activity;
    private Picasso picasso;

    /**
     * Starts with an empty list, so section counts are zero until setData is called.
     */
    JuniorTeamAdapter(Activity activity) {
        this.activity = activity;
        this.data = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every section. Later changes
     * to that list show up only after another refresh.
     */
    void setData(final List<JuniorTeam> data) {
        this.data = data;
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getNumberOfSections() {
        // One section per team, so section index and team index are the same number.
        return data.size();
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
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Each section holds exactly one item, the team image, so itemIndex is always 0 and is
        // ignored in binding.
        return 1;
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The ghost header is a blank full-width view with wrap_content height, created in code
        // rather than inflated.
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_header, parent, false);
        return new JuniorHeaderViewHolder(v);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junior_child, parent, false);
        return new JuniorItemViewHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        ((JuniorHeaderViewHolder) viewHolder).title.setText(data.get(sectionIndex).getTitle());
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        final JuniorTeam juniorTeam = data.get(sectionIndex);

        final JuniorItemViewHolder itemHolder = ((JuniorItemViewHolder) viewHolder);
        // The app's shared Picasso instance is fetched on first use and then reused for every row.
        if (picasso == null) {
            picasso = Picasso.get();
        }
        picasso.load(juniorTeam.getImageUrl()).placeholder(R.drawable.ic_placeholder_gray).into(itemHolder.image);

        // A new listener is set on every bind, so a recycled view always opens the team it
        // currently shows.
        itemHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ImageViewerActivity.class);
                // Only the URL extra is set. The viewer therefore hides its download button and,
                // with auto-load false, postpones its enter transition until the image loads.
                intent.putExtra(ImageViewerActivity.FLAG_IMAGE_URL, juniorTeam.getImageUrl());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The clicked image is the shared element, matched by the transition name
                    // imageToView.
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(activity, v, "imageToView");
                    activity.startActivity(intent, options.toBundle());
                } else {
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels a pending load into a recycled image, so a late result cannot land in a view now
        // showing another team. Picasso is fetched here too in case recycling comes before any bind.
        if (holder instanceof JuniorItemViewHolder) {
            if (picasso == null) {
                picasso = Picasso.get();
            }
            picasso.cancelRequest(((JuniorItemViewHolder) holder).image);
        }
    }

    /**
     * Holds the header title view, looked up once per created header.
     */
    class JuniorHeaderViewHolder extends HeaderViewHolder {
        TextView title;

        JuniorHeaderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.gallery_header_title);
        }
    }

    /**
     * Holds the image view of a single item row, looked up once per created item.
     */
    class JuniorItemViewHolder extends ItemViewHolder {
        ImageView image;

        JuniorItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.junior_child_image);
        }
    }
}
