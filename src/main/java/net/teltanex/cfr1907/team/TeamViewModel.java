/*
 * Supplies a player adapter and a two-column grid layout for it, in which rows the adapter marks
 * as headers span the full width.
 */
package net.teltanex.cfr1907.team;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class TeamViewModel {

    private Context context;
    private PlayerAdapter adapter;
    private GridLayoutManager layoutManager;


    TeamViewModel(Context context) {
        this.context = context;
        adapter = new PlayerAdapter();
    }

    public PlayerAdapter getAdapter() {
        return adapter;
    }

    public GridLayoutManager getLayoutManager() {
        if(layoutManager == null) {
            layoutManager = new GridLayoutManager(context, 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With span count 2, a header position returns 2 and fills its row; any other
                    // position returns 1, so two players share a row.
                    return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
                }
            });
        }

        return layoutManager;
    }
}
