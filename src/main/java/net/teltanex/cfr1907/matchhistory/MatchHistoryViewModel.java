/*
 * Holds the adapter and the vertical, non-reversed LinearLayoutManager that the list binds to.
 * Both are created once here, so every setData and scroll call reaches the same instances.
 */
package net.teltanex.cfr1907.matchhistory;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MatchHistoryViewModel {

    private MatchHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;

    MatchHistoryViewModel(Context context) {
        this.adapter = new MatchHistoryAdapter();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public MatchHistoryAdapter getAdapter() {
        return adapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }
}
