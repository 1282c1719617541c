/*
 * Opens the detail of matches row 6 (Banat Vest against CFR 1907, 1:2) and checks the season
 * header, team names and logos, and the events laid out by half. It also checks that opening the
 * screen a second time starts no new image loader thread. A second test shows the general error
 * when the network fails before the detail loads. rows and icon turn each half's event views into
 * short strings, so the expected lists read like the screen.
 */
package net.teltanex.cfr1907.matchdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.teltanex.cfr1907.ApiStandIn;

import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.screens.Screens;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {

    /**
     * Banat Vest (team 1) - CFR 1907 (team 2): each half's events in order, each row as text,
     * side and icon ("<" at the start, ">" at the end, "=" a score row) and "*" when coloured as
     * the club's own.
     */
    @Test
    public void eventsAreSplitByHalfWithIconsColoursAndRunningScore() {
        MainActivity main = Screens.openFromDrawer("Meciuri");
        Screens.row(Screens.list(main.findViewById(R.id.main_container)), 6).performClick();
        MatchDetailActivity detail = Screens.started(main);
        Screens.loaded(detail, R.id.match_detail_progress);

        TextView header = detail.findViewById(R.id.match_detail_header);
        // The season header must show two four-digit years.
        assertTrue(header.getText().toString().matches("Sezonul \\d{4}-\\d{4}"));
        assertTrue(AppStart.visibleTexts(detail.findViewById(R.id.match_detail_first_team)).contains("Banat Vest"));
        assertTrue(AppStart.visibleTexts(detail.findViewById(R.id.match_detail_second_team)).contains("CFR 1907"));
        assertTrue(AppStart.visibleTexts(detail.getWindow().getDecorView()).contains("1:2"));
        Screens.imageLoaded(detail.findViewById(R.id.match_detail_first_team_logo));
        Screens.imageLoaded(detail.findViewById(R.id.match_detail_second_team_logo));
        // Opening the screen again starts no further image loader (dispatcher thread).
        long loaders = Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Picasso-Dispatcher")).count();
        Screens.loaded(Robolectric.buildActivity(MatchDetailActivity.class, detail.getIntent()).setup().get(), R.id.match_detail_progress);
        assertEquals(loaders, Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Picasso-Dispatcher")).count());

        // The two halves are the third and fourth children (indices 2 and 3) of the view that
        // holds the header.
        ViewGroup content = (ViewGroup) header.getParent();
        // Each goal is followed by a score row with team 1 counted first. Dan Pop's goal gives (0
        // : 1), Ion Vlad's goal for Banat Vest gives (1 : 1), and Radu Man's goal gives the final
        // (1 : 2).
        assertEquals(Arrays.asList("10' Dan Pop > goal *", "(0 : 1) =", "20' Ion Vlad < yellow", "40' Ion Vlad < goal", "(1 : 1) ="),
                rows((ViewGroup) content.getChildAt(2)));
        assertEquals(Arrays.asList("46' Radu Man / Dan Pop > switch *", "60' Ion Vlad < red", "75' Radu Man > goal *", "(1 : 2) ="),
                rows((ViewGroup) content.getChildAt(3)));
    }

    private static List<String> rows(ViewGroup half) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < half.getChildCount(); i++) {
            TextView row = (TextView) half.getChildAt(i);
            Drawable[] icons = row.getCompoundDrawables();
            // getCompoundDrawables returns left, top, right and bottom. An icon at index 0 means
            // the event belongs to team 1, at index 2 to team 2, and a row with neither is a score
            // row.
            String text = row.getText() + (icons[0] != null ? " < " + icon(icons[0]) : icons[2] != null ? " > " + icon(icons[2]) : " =");
            // Only a ColorDrawable background equal to colorMatchEventCFR counts as the club's
            // colour, and any other background leaves the row unmarked.
            if (row.getBackground() instanceof ColorDrawable && ((ColorDrawable) row.getBackground()).getColor()
                    == ContextCompat.getColor(row.getContext(), R.color.colorMatchEventCFR))
                text += " *";
            rows.add(text);
        }
        return rows;
    }

    private static String icon(Drawable icon) {
        // The shadow maps the drawable back to the resource it was created from. An id outside the
        // four known ones prints as "?" followed by the id, so a failure shows it.
        int id = shadowOf(icon).getCreatedFromResId();
        return id == R.drawable.ic_goal ? "goal" : id == R.drawable.ic_yellow_card ? "yellow"
                : id == R.drawable.ic_red_card ? "red" : id == R.drawable.ic_switch_arrows ? "switch" : "?" + id;
    }

    @Test
    public void aNetworkFailureShowsTheGeneralErrorInsteadOfTheProgress() {
        MainActivity main = Screens.openFromDrawer("Meciuri");
        RecyclerView list = Screens.list(main.findViewById(R.id.main_container));
        // The list has already loaded, so cutting the network here makes only the detail request
        // fail.
        ApiStandIn.unreachable();
        Screens.row(list, 6).performClick();
        MatchDetailActivity detail = Screens.started(main);
        AccountSteps.generalErrorShown(detail.findViewById(R.id.match_detail_progress));
    }
}
