/*
 * Builds the arena screen from a panorama image loaded from an asset, a collapsible details panel
 * and description text fetched from the server. onCreateView wires the views, hands the progress
 * bar to addProgressBar, starts the background image load and then creates the presenter, which
 * passes itself back through setPresenter before the request is made. On success the presenter
 * calls showArenaDetails, which hides the progress bar and fills the description. Panorama
 * rendering follows the fragment's resume and pause, and onDestroy shuts the panorama view down
 * and cancels the presenter's pending request.
 */
package net.teltanex.cfr1907.arena;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Arena;

public class ArenaFragment extends BaseFragment implements ArenaContract.View {

    private VrPanoramaView image;
    private ProgressBar progress;
    private TextView description;
    private ArenaContract.Presenter presenter;
    private ImageLoaderTask backgroundImageLoaderTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_arena, container, false);

        image = v.findViewById(R.id.arena_image);
        image.setInfoButtonEnabled(false);
        image.setFullscreenButtonEnabled(false);
        image.setStereoModeButtonEnabled(false);

        progress = v.findViewById(R.id.arena_progress);
        description = v.findViewById(R.id.arena_description);

        setShowHide(v);
        addProgressBar(progress);
        loadPanoImage();

        // The constructor calls setPresenter on this fragment, and that call is what assigns the
        // presenter field used on the next line.
        new ArenaPresenter(this);
        // Without a network connection no request is made, so the progress bar stays visible and
        // the description keeps its layout text.
        if (DataManager.hasNetworkConnection(getContext()))
            presenter.getArenaDetails(getContext());

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        image.resumeRendering();
    }

    @Override
    public void onPause() {
        super.onPause();
        image.pauseRendering();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        image.shutdown();

        if (presenter != null)
            presenter.unSubscribe();
    }

    @Override
    public void setPresenter(ArenaContract.Presenter presenter) {
        this.presenter = presenter;
    }

    // ==========  LOGIC  ==========

    @Override
    public void showArenaDetails(Arena arenaDetails) {
        // Results arrive asynchronously, and once the fragment is detached there is no context, so
        // the views are left untouched.
        if (getContext() == null) return;

        progress.setVisibility(View.GONE);
        description.setText(arenaDetails.getContents());
    }

    /**
     * An earlier load task that is not yet cancelled is cancelled before a new one replaces it in
     * backgroundImageLoaderTask; synchronized keeps two calls from interleaving this swap.
     */
    private synchronized void loadPanoImage() {
        ImageLoaderTask task = backgroundImageLoaderTask;
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
        }

        VrPanoramaView.Options viewOptions = new VrPanoramaView.Options();
        // Mono input means the asset holds a single panorama image rather than a stereo pair.
        viewOptions.inputType = VrPanoramaView.Options.TYPE_MONO;

        task = new ImageLoaderTask(image, viewOptions, "cfr360.jpg");
        task.execute(new AssetManager[]{getActivity().getAssets()});
        backgroundImageLoaderTask = task;
    }

    /**
     * Tracks whether the details panel is open; it starts true, so the first tap on the title
     * container collapses the panel.
     */
    private boolean detailExpanded = true;

    private void setShowHide(View v) {
        final ScrollView detailScroll = v.findViewById(R.id.arena_details);
        final ImageView indicator = v.findViewById(R.id.arena_detail_indicator);
        RelativeLayout detailContainer = v.findViewById(R.id.arena_title_container);
        detailContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (detailExpanded) {
                    detailExpanded = false;
                    indicator.setImageResource(R.drawable.ic_show_more);
                    collapse(detailScroll);
                } else {
                    detailExpanded = true;
                    indicator.setImageResource(R.drawable.ic_hide_details);
                    expand(detailScroll);
                }
            }
        });
    }

    void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = getResources().getDimensionPixelSize(R.dimen.height_arena_details);

        // The panel starts one pixel high and visible, then grows as the animation runs.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame re-reads the dimension to land exactly on the target, while
                // earlier frames scale it; for example, 300 px at time 0.5 gives 150 px.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? getResources().getDimensionPixelSize(R.dimen.height_arena_details)
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // The duration in milliseconds equals the height in dp, so 300 px at density 2.0 animates
        // for 150 ms.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    void collapse(final View v) {
        // Collapsing starts from the currently measured height, not from the dimension resource
        // that expand uses.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.getLayoutParams().height = 0;
                    v.requestLayout();
                    // On the last frame the panel gets zero height and is made invisible rather
                    // than gone.
                    v.setVisibility(View.INVISIBLE);
                } else {
                    // The panel shrinks linearly; for example, 300 px at time 0.25 gives 300 - 75
                    // = 225 px.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }
}
