/*
 * Exposes to data binding the player adapter and a two-column grid layout manager that is created
 * on first use. The span lookup asks the adapter whether a position is a header.
 */
package net.teltanex.cfr1907.vote;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class VoteViewModel {

    private VotePlayerAdapter adapter;
    private Context context;
    private GridLayoutManager layoutManager;

    VoteViewModel(Context context) {
        this.context = context;
        adapter = new VotePlayerAdapter();
    }

    public VotePlayerAdapter getAdapter() {
        return adapter;
    }

    public GridLayoutManager getLayoutManager() {
        // Built once and reused, so repeated reads from the binding get the same manager.
        if (layoutManager == null) {
            layoutManager = new GridLayoutManager(context, 2);
            // headers span the full row, players take one column each
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2, a header returns 2 and fills its row, while each
                    // player returns 1, so players sit two per row.
                    return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
                }
            });
        }
        return layoutManager;
    }
}
