/*
 * Supplies the media grid's adapter, a two-column vertical staggered layout manager and matching
 * item spacing, all exposed for data binding.
 */
package net.teltanex.cfr1907.media;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.utils.GridSpacingItemDecoration;

public class MediaViewModel {

    private MediaImageAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;

    MediaViewModel(Activity activity) {
        adapter = new MediaImageAdapter(activity);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    public MediaImageAdapter getAdapter() {
        return adapter;
    }

    public StaggeredGridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @SuppressWarnings("unused")
    public GridSpacingItemDecoration getItemDecoration(View view) {
        return new GridSpacingItemDecoration(
                2, view.getResources().getDimensionPixelSize(R.dimen.grid_0), true);
    }
}
