package net.teltanex.cfr1907.main;

import static org.junit.Assert.assertNotNull;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

/**
 * Test helper for issue 8: the drawer as a user works it, and a token stored as a logged-in
 * supporter has it.
 */
public final class Drawer {

    private Drawer() {
    }

    /** Taps the toolbar's menu icon and lets the drawer slide open. */
    public static void open(MainActivity activity) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        AppStart.frames(activity, 1000);
    }

    public static boolean isOpen(MainActivity activity) {
        return ((DrawerLayout) activity.findViewById(R.id.main_drawer_layout)).isDrawerOpen(activity.findViewById(R.id.main_drawer_list));
    }

    /** The row at the position, scrolled into view. */
    public static android.view.View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.main_drawer_list);
        list.scrollToPosition(position);
        AppStart.frames(activity, 32);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Opens the drawer, taps the row and lets the drawer close (the fragment switches then). */
    public static void tap(MainActivity activity, int position) {
        open(activity);
        row(activity, position).performClick();
        AppStart.frames(activity, 1000);
    }

    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    public static String title(MainActivity activity) {
        CharSequence title = ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
        return title == null ? "" : title.toString();
    }

    /** Logs the supporter in at the stand-in through the app's service and stores the token. */
    public static void storeToken() {
        Token token = DataManager.getInstance().getUserService().loginUser("suporter@example.com", "Parola1907").toBlocking().first();
        TokenUtils.getInstance(RuntimeEnvironment.getApplication()).saveToken(token);
        TokenUtils.getInstance(RuntimeEnvironment.getApplication()).saveLoginType(TokenUtils.LOGIN_TYPE_PREMIUM);
    }
}
