/*
 * Holds the single NewsAdapter for the news list and builds the vertical LinearLayoutManager that
 * the layout binds to.
 */
package net.teltanex.cfr1907.news;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * News View Model
 */
public class NewsViewModel {

    private NewsAdapter adapter;

    NewsViewModel() {
        // One adapter per view model; NewsFragment fills it through getAdapter after each load.
        adapter = new NewsAdapter();
    }

    public NewsAdapter getAdapter() {
        return adapter;
    }

    public LinearLayoutManager getLayoutManager(View view) {
        // A new manager is built on each call, using the bound view's context, with the list in
        // top-to-bottom order.
        return new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
    }
}
