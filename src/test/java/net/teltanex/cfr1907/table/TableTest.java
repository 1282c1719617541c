/*
 * Checks the standings screen. Each row reads as rank, name, wins and points, and the fragment
 * applies its own ordering to a list handed straight to showTeamStandings.
 */
package net.teltanex.cfr1907.table;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.rest.response.TeamStanding;
import net.teltanex.cfr1907.screens.Screens;
import net.teltanex.cfr1907.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableTest {

    /** Rank, name, wins and points per row; the server sends the tied Zeta Sport before Alba Noua. */
    @Test
    public void tableRowsAreRankedWithTheirLogosAndFigures() {
        MainActivity main = Screens.openFromDrawer("Clasament");
        RecyclerView list = Screens.list(main.findViewById(R.id.main_container));
        assertEquals(Arrays.asList("1|CFR 1907|3|10", "2|Banat Vest|2|10", "3|Alba Noua|2|7", "4|Zeta Sport|2|7"),
                Screens.rows(list));
        Screens.imageLoaded(Screens.row(list, 0).findViewById(R.id.team_table_logo));
    }

    /** The ordering rule: points, then wins, then name, whatever order the standings come in. */
    @Test
    public void standingsAreOrderedByPointsThenWinsThenName() {
        MainActivity main = Screens.openFromDrawer("Clasament");
        TableFragment table = (TableFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Gson reads this non-standard JSON leniently, with unquoted keys and single quotes;
        // points and wins arrive as strings.
        List<TeamStanding> standings = new Gson().fromJson("[{name:'Zeta',points:'7',matches_won:'1'},"
                + "{name:'Beta',points:'12',matches_won:'3'},{name:'Alfa',points:'7',matches_won:'1'},"
                + "{name:'Gama',points:'7',matches_won:'2'},{name:'Delta',points:'12',matches_won:'4'}]",
                new TypeToken<List<TeamStanding>>() { }.getType());
        table.showTeamStandings(standings);
        // Delta and Beta tie on 12 points, and Delta has more wins (4 to 3). Gama leads the
        // 7-point teams with 2 wins. Alfa and Zeta tie on 7 points and 1 win, so the name decides
        // and Alfa comes first.
        assertEquals(Arrays.asList("1|Delta|4|12", "2|Beta|3|12", "3|Gama|2|7", "4|Alfa|1|7", "5|Zeta|1|7"),
                Screens.rows(Screens.list(table.getView())));
    }
}
