/*
 * Checks the season's matches list: ten rows, scores or "VS", and the next match marked and
 * scrolled to with its logos loaded. A click on a row must open the match detail with that row's
 * match id. A second test cuts the network after launch and expects the general error in place of
 * the list's progress view. Screens.rows gives each row as text whose fields are separated by "|"
 * and a line break.
 */
package net.teltanex.cfr1907.matchhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.screens.Screens;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.matchdetail.MatchDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchHistoryTest {

    /** Ten matches, oldest first: five friendlies, Etapa 1 and 2 played, 3 live, 4 next, 5 later. */
    @Test
    public void matchesShowScoresAndTheNextMatchIsMarkedAndScrolledTo() {
        MainActivity main = Screens.openFromDrawer("Meciuri");
        RecyclerView list = Screens.list(main.findViewById(R.id.main_container));
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();

        assertTrue(((TextView) main.findViewById(R.id.match_history_header)).getText().toString().matches("Sezonul \\d{4}-\\d{4}"));
        // A holder at position 8 means the next match's row is laid out, and a first visible
        // position above 0 means the list scrolled down from the top.
        assertNotNull(list.findViewHolderForAdapterPosition(8));
        assertTrue(layout.findFirstVisibleItemPosition() > 0);

        List<String> rows = Screens.rows(list);
        assertEquals(10, rows.size());
        // Rows 0 to 4 are the friendlies, so Etapa 1 sits at index 5, Etapa 2 at 6 and the next
        // match, Etapa 4, at 8, which shows "VS" instead of a score.
        assertTrue(rows.get(5), rows.get(5).matches("CFR 1907\\|2:0\\|Etapa 1\n\\d\\d-\\w+-\\d{4} \\d\\d:\\d\\d\\|Alba Noua"));
        assertTrue(rows.get(6), rows.get(6).startsWith("Banat Vest|1:2|Etapa 2\n"));
        assertTrue(rows.get(8), rows.get(8).startsWith("Delta Sud|VS|Etapa 4\n"));
        // Only row 8 shows its first child, the next-match marker. The others are INVISIBLE rather
        // than GONE, so they keep its space.
        for (int i = 0; i < 10; i++)
            assertEquals("row " + i, i == 8 ? View.VISIBLE : View.INVISIBLE,
                    ((ViewGroup) Screens.row(list, i)).getChildAt(0).getVisibility());
        Screens.imageLoaded(Screens.row(list, 8).findViewById(R.id.match_history_first_team_logo));
        Screens.imageLoaded(Screens.row(list, 8).findViewById(R.id.match_history_second_team_logo));

        Screens.row(list, 6).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Row 6, Banat Vest against CFR 1907, carries match id 2. The default of 0 makes a missing
        // extra fail.
        assertEquals(2L, intent.getLongExtra(MatchDetailActivity.FLAG_MATCH_ID, 0));
    }

    @Test
    public void aNetworkFailureShowsTheGeneralErrorInsteadOfTheProgress() {
        ApiStandIn.start(Screens.DATA);
        MainActivity main = AppStart.fromLauncher();
        // The server becomes unreachable only after the launcher start, so only the matches
        // screen's loading fails.
        ApiStandIn.unreachable();
        Screens.tapDrawerRow(main, "Meciuri");
        AccountSteps.generalErrorShown(main.findViewById(R.id.match_history_progress));
    }
}
