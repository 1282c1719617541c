/*
 * Test helpers that read and operate the main screen's drawer: whether it is open, a row's view,
 * the fragment in the main container and the toolbar title. The helpers only read state or click
 * through views, so callers decide on timing with AppStart.frames and ApiStandIn.settle.
 */
package net.teltanex.cfr1907.main;

import static org.junit.Assert.assertNotNull;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;

/**
 * Test helper: the drawer as a user works it.
 */
public final class Drawer {

    private Drawer() {
    }

    public static boolean isOpen(MainActivity activity) {
        // Open means the drawer list view is open inside its DrawerLayout.
        return ((DrawerLayout) activity.findViewById(R.id.main_drawer_layout)).isDrawerOpen(activity.findViewById(R.id.main_drawer_list));
    }

    /** The row at the position, scrolled into view. */
    public static android.view.View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.main_drawer_list);
        // The RecyclerView has holders only for rows that are laid out. Scrolling, then letting
        // frames run, makes the row exist before lookup, and otherwise the assertion fails with
        // the row number.
        list.scrollToPosition(position);
        AppStart.frames(activity, 32);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    public static String title(MainActivity activity) {
        CharSequence title = ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
        // A null title is read as "", so the dashboard, which sets no title, compares equal to an
        // empty string.
        return title == null ? "" : title.toString();
    }
}
