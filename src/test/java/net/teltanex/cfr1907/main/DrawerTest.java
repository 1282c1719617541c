/*
 * Works the drawer of a MainActivity started from the launcher without a token. One test clicks
 * every row and checks the screen, toolbar title and row backgrounds after each click, and also
 * checks that the header row does nothing. The other checks that a recreated activity keeps the
 * shop screen, its title and its marked row. Backgrounds are compared as colours through color(),
 * which yields 0 for any background that is not a GradientDrawable.
 */
package net.teltanex.cfr1907.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.fragment.app.Fragment;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.about.AboutFragment;
import net.teltanex.cfr1907.arena.ArenaFragment;
import net.teltanex.cfr1907.contact.ContactFragment;
import net.teltanex.cfr1907.dashboard.DashboardFragment;
import net.teltanex.cfr1907.gallery.GalleryFragment;
import net.teltanex.cfr1907.juniorteam.JuniorTeamFragment;
import net.teltanex.cfr1907.matchhistory.MatchHistoryFragment;
import net.teltanex.cfr1907.news.NewsFragment;
import net.teltanex.cfr1907.login.LoginFragment;
import net.teltanex.cfr1907.presslogin.PressLoginFragment;
import net.teltanex.cfr1907.shop.ShopFragment;
import net.teltanex.cfr1907.sponsors.SponsorsFragment;
import net.teltanex.cfr1907.table.TableFragment;
import net.teltanex.cfr1907.team.TeamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Background colour of the marked row, and below it the colour of the premium row when that
     * row is not marked.
     */
    private static final int SELECTED = 0xFFE0E0E0;
    private static final int PREMIUM = 0xFFF2B705;

    @Test
    public void eachEntryOpensItsScreenWithItsTitleAndIsMarked() {
        ApiStandIn.start();
        MainActivity activity = AppStart.fromLauncher();
        // Rows 2.. then home (1).
        Object[][] entries = {
                {LoginFragment.class, "Premium"}, {PressLoginFragment.class, "Presă"},
                {TeamFragment.class, "Prima echipă"}, {TeamFragment.class, "Echipa a doua"},
                {JuniorTeamFragment.class, "Juniori"}, {MatchHistoryFragment.class, "Meciuri"},
                {NewsFragment.class, "Știri"}, {GalleryFragment.class, "Galerie"},
                {TableFragment.class, "Clasament"}, {ArenaFragment.class, "Arena"},
                {ShopFragment.class, "Magazin"}, {SponsorsFragment.class, "Sponsori"},
                {ContactFragment.class, "Contact"}, {AboutFragment.class, "Despre"},
                {DashboardFragment.class, ""}};

        // the premium row has its own background while the dashboard (row 1) is selected
        int previous = 1;
        for (int i = 0; i < entries.length; i++) {
            // Entries 0 to 13 map to rows 2 to 15, and entry 14, the dashboard, maps to row 1. For
            // example i = 10 gives row 12 and ShopFragment, the row other tests open for the shop.
            int position = i < 14 ? i + 2 : 1;
            AppStart.openDrawer(activity);
            assertTrue(Drawer.isOpen(activity));
            // Before each click the last chosen row must be marked, and row 2 shows the premium
            // colour unless it is the marked row itself.
            assertEquals(SELECTED, color(Drawer.row(activity, previous).getBackground()));
            assertEquals(previous == 2 ? SELECTED : PREMIUM, color(Drawer.row(activity, 2).getBackground()));
            Drawer.row(activity, position).performClick();
            // Frames let the drawer's closing run before isOpen is checked.
            AppStart.frames(activity, 1000);
            ApiStandIn.settle();
            assertFalse(Drawer.isOpen(activity));
            assertEquals(entries[i][0], Drawer.shown(activity).getClass());
            assertEquals(entries[i][1], Drawer.title(activity));
            // A row that has just been left loses its coloured background (0), except row 2, which
            // goes back to the premium colour.
            assertEquals(previous == 2 ? PREMIUM : 0, color(Drawer.row(activity, previous).getBackground()));
            previous = position;
        }
        AppStart.openDrawer(activity);
        // The loop ends on the dashboard, so row 1 is marked again.
        assertEquals(SELECTED, color(Drawer.row(activity, 1).getBackground()));

        // the header row does nothing: the drawer stays open, the screen and title stay
        Fragment before = Drawer.shown(activity);
        // Row 0 is the header. Clicking it must change nothing, so the same fragment instance
        // stays shown and row 1 stays marked.
        Drawer.row(activity, 0).performClick();
        AppStart.frames(activity, 1000);
        assertTrue(Drawer.isOpen(activity));
        assertSame(before, Drawer.shown(activity));
        assertEquals(SELECTED, color(Drawer.row(activity, 1).getBackground()));
    }

    @Test
    public void aRecreatedActivityKeepsTheScreenItsTitleAndItsRow() {
        ApiStandIn.start();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppStart.openDrawerRow(main.get(), 12);
        // recreate swaps in a new activity instance, which is why main.get() is read again
        // afterwards instead of reusing the old reference.
        main.recreate();
        ApiStandIn.settle();
        MainActivity activity = main.get();
        assertEquals(ShopFragment.class, Drawer.shown(activity).getClass());
        assertEquals("Magazin", Drawer.title(activity));
        AppStart.openDrawer(activity);
        assertEquals(SELECTED, color(Drawer.row(activity, 12).getBackground()));
        // With the drawer open, back only closes it, and the shop screen remains.
        activity.onBackPressed();
        AppStart.frames(activity, 1000);
        assertFalse(Drawer.isOpen(activity));
        assertEquals(ShopFragment.class, Drawer.shown(activity).getClass());
    }

    private static int color(Drawable background) {
        // GradientDrawable.getColor returns a ColorStateList, and its default colour is the one
        // compared.
        return background instanceof GradientDrawable ? ((GradientDrawable) background).getColor().getDefaultColor() : 0;
    }
}
