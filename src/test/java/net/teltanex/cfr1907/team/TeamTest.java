/*
 * Checks the team screens opened from the drawer: players grouped under role headers in rank
 * order, and a two-column grid in which headers span both columns. Tapping a player starts the
 * profile activity with the player's id and the list of players. The second team has its own list,
 * and the fragment maps each role string to a header rank and name.
 */
package net.teltanex.cfr1907.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.screens.Screens;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.playerdetail.PlayerDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    @Test
    public void firstTeamGroupsPlayersUnderRankedHeadersAndOpensTheProfile() {
        MainActivity activity = Screens.openFromDrawer("Prima echipă");
        RecyclerView list = Screens.list(activity.findViewById(R.id.main_container));

        // Headers and players share one adapter; a role with no player gets no header, as the
        // second team's list without Mijlocași shows.
        assertEquals(Arrays.asList("Portari", "Adrian Toma", "Sorin Lup", "Fundași", "Dan Pop", "Mijlocași", "Ion Vlad",
                "Atacanți", "Radu Man", "Maseur", "Mihai Rus", "Medic", "Vasile Medan",
                "Antrenor principal", "Ilie Stan", "Antrenor secund", "Gelu Pop", "Staff tehnic", "Paul Iacob"), Screens.rows(list));
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        // Position 0 is a header and fills both columns; position 1 is a player and takes one
        // column, so players sit two to a row.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        // Row 4 is Dan Pop, the first player under Fundași.
        Screens.imageLoaded(Screens.row(list, 4).findViewById(R.id.player_image));

        Screens.row(list, 4).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries the tapped player's id, 3, and a list of 10 players, the same count
        // as the player rows above.
        assertEquals(3L, intent.getLongExtra(PlayerDetailActivity.FLAG_PLAYER_ID, 0));
        assertEquals(10, ((List<?>) intent.getSerializableExtra(PlayerDetailActivity.FLAG_PLAYERS_LIST)).size());
    }

    @Test
    public void secondTeamComesFromTheSecondTeamCall() {
        MainActivity activity = Screens.openFromDrawer("Echipa a doua");
        assertEquals(Arrays.asList("Portari", "Liviu Cris", "Fundași", "Nicu Bar", "Atacanți", "Tudor Ene"),
                Screens.rows(Screens.list(activity.findViewById(R.id.main_container))));
    }

    /** The rule under the headers: each role's rank and header name, in both spellings. */
    @Test
    public void headersRankRolesFromGoalkeepersToStaff() {
        MainActivity activity = Screens.openFromDrawer("Prima echipă");
        TeamFragment team = (TeamFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The roles come in two spellings, English for players and Romanian for staff. The
        // mixed-case Antrenor Principal still maps to the header Antrenor principal, and Analist
        // video falls under Staff tehnic.
        List<String> positions = Arrays.asList("Goalkeeper", "Defender", "Midfielder", "Forward", "Maseur", "Medic",
                "Fizioterapeut", "Preparator fizic", "Antrenor Principal", "Antrenor Secund", "Antrenor cu portarii", "Analist video");
        List<Integer> ranks = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String position : positions) {
            ranks.add(team.getHeaderPosition(position));
            names.add(team.getHeaderName(position));
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), ranks);
        assertEquals(Arrays.asList("Portari", "Fundași", "Mijlocași", "Atacanți", "Maseur", "Medic", "Fizioterapeut",
                "Preparator fizic", "Antrenor principal", "Antrenor secund", "Antrenor cu portarii", "Staff tehnic"), names);
    }
}
