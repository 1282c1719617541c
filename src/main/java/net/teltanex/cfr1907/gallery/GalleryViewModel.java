/*
 * Holds the gallery adapter for the fragment's data binding and supplies a sticky-header layout
 * manager for the list.
 */
package net.teltanex.cfr1907.gallery;

import android.app.Activity;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class GalleryViewModel {

    private GalleryAdapter adapter;

    GalleryViewModel(Activity activity) {
        adapter = new GalleryAdapter(activity);
    }

    public GalleryAdapter getAdapter() {
        return adapter;
    }

    public StickyHeaderLayoutManager getLayoutManager() {
        // Returns a new manager on each call, so each caller gets its own instance.
        return new StickyHeaderLayoutManager();
    }
}
