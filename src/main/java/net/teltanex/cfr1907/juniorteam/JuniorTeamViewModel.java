/*
 * Owns one JuniorTeamAdapter built with the activity and returns that same adapter on every call,
 * while getLayoutManager builds a new StickyHeaderLayoutManager each time.
 */
package net.teltanex.cfr1907.juniorteam;

import android.app.Activity;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class JuniorTeamViewModel {
    private JuniorTeamAdapter adapter;

    JuniorTeamViewModel(Activity activity) {
        this.adapter = new JuniorTeamAdapter(activity);
    }

    public JuniorTeamAdapter getAdapter() {
        return adapter;
    }

    public StickyHeaderLayoutManager getLayoutManager() {
        return new StickyHeaderLayoutManager();
    }
}
