/*
 * Robolectric tests of the player detail pager opened from the first-team list. One test taps a
 * row, checks that the pager starts on the matching item, and waits for that player's profile
 * texts. It then moves the pager to the next item and checks that the new profile replaces the old
 * one. Tapping the new page's photo opens the image viewer with the original-size avatar. The
 * other test makes the API unreachable before the tap and expects the general error on the detail
 * screen.
 */
package net.teltanex.cfr1907.playerdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.imageviewer.ImageViewerActivity;
import net.teltanex.cfr1907.screens.Screens;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerDetailTest {

    @Test
    public void pagerStartsOnTheTappedPlayerAndSwipingLoadsTheNextOne() {
        MainActivity main = Screens.openFromDrawer("Prima echipă");
        RecyclerView team = Screens.list(main.findViewById(R.id.main_container));
        // Row 4 of the list maps to pager item 3, as the next assertion shows.
        Screens.row(team, 4).performClick(); // Dan Pop
        // Screens.started builds the activity that the tap asked to start, so its views can be
        // used.
        PlayerDetailActivity detail = Screens.started(main);
        ViewPager pager = detail.findViewById(R.id.player_detail_pager);

        assertEquals(3, pager.getCurrentItem());
        // Waits for a text from the fetched profile before reading every text at once.
        ApiStandIn.waitUntil(() -> AppStart.visibleTexts(detail.getWindow().getDecorView()).contains("Turda"));
        List<String> screen = AppStart.visibleTexts(detail.getWindow().getDecorView());
        // The list of screen texts doubles as the failure message, to show what was actually
        // visible.
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("Dan Pop", "Fundaș", "1999-02-03", "Turda",
                "Fundas central", "Unirea", "Olimpia", "185 cm", "80 kg", "Necasatorit",
                "https://social.example.com/dan.pop", "Fundasul echipei.")));

        // Moving to item 4 makes the pager load the next player's profile from the API.
        pager.setCurrentItem(4);
        ApiStandIn.waitUntil(() -> AppStart.visibleTexts(detail.getWindow().getDecorView()).contains("Medic de echipa"));
        // Runs frames so the new page is laid out before its texts are read.
        AppStart.frames(detail, 200);
        screen = AppStart.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("Medic de echipa", "-")));
        // The previous player's text has gone, so the screen shows only the new profile.
        assertFalse(screen.contains("Turda"));
        // A ViewPager also keeps neighbouring pages as children, so the page is found by a name it
        // shows instead of by child index.
        View page = page(pager, "Vasile Medan");
        assertNotNull(AppStart.withText(page, "Medic"));

        page.findViewById(R.id.player_detail_image).performClick();
        ImageViewerActivity viewer = Screens.started(detail);
        // The viewer is sent the original-size avatar for this player.
        assertTrue(viewer.getIntent().getStringExtra(ImageViewerActivity.FLAG_IMAGE_URL).endsWith("/img/avatar-9-orig.png"));
        assertFalse(viewer.isFinishing());
    }

    /**
     * Returns the first pager child that contains the given text, or fails the test with that text
     * as the message.
     */
    private static View page(ViewPager pager, String name) {
        for (int i = 0; i < pager.getChildCount(); i++)
            if (AppStart.withText(pager.getChildAt(i), name) != null)
                return pager.getChildAt(i);
        throw new AssertionError(name);
    }

    @Test
    public void aNetworkFailureShowsTheGeneralErrorInsteadOfTheProgress() {
        MainActivity main = Screens.openFromDrawer("Prima echipă");
        RecyclerView team = Screens.list(main.findViewById(R.id.main_container));
        // The team list has already loaded, so only the detail request fails.
        ApiStandIn.unreachable();
        Screens.row(team, 4).performClick();
        PlayerDetailActivity detail = Screens.started(main);
        AccountSteps.generalErrorShown(detail.findViewById(R.id.player_detail_progress));
    }
}
