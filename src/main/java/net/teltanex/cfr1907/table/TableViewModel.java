/*
 * Gives the standings list its adapter, a vertical linear layout manager and a divider decoration
 * drawn with the bg_table_list_divider drawable. The adapter is made once in the constructor, so
 * getAdapter always returns the instance the fragment fills.
 */
package net.teltanex.cfr1907.table;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.teltanex.cfr1907.R;

public class TableViewModel {

    private TeamTableAdapter adapter;

    TableViewModel() {
        adapter = new TeamTableAdapter();
    }

    public TeamTableAdapter getAdapter() {
        return adapter;
    }

    /**
     * A new manager is built on each call, using the given view's context.
     */
    public LinearLayoutManager getLayoutManager(View view) {
        return new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    public DividerItemDecoration getDividerItemDecoration(View view) {
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_table_list_divider));

        return dividerItemDecoration;
    }
}
