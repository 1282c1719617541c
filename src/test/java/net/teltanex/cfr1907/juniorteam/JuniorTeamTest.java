/*
 * Opens the junior teams screen through the "Juniori" drawer entry with the screens package's
 * helpers, then checks the team titles and that a team's image opens the image viewer with that
 * image's URL. The failure test follows the gallery's: it makes the API unreachable after launch
 * and expects the general error dialog with the progress bar gone.
 */
package net.teltanex.cfr1907.juniorteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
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
public class JuniorTeamTest {

    @Test
    public void eachTeamHasItsTitleAndImageWhichOpensTheViewer() {
        MainActivity main = Screens.openFromDrawer("Juniori");
        RecyclerView list = Screens.list(main.findViewById(R.id.main_container));
        List<String> titles = new ArrayList<>(Screens.rows(list));
        // Rows with no text are dropped, so only the team titles remain, in list order.
        titles.removeAll(Arrays.asList(""));
        assertEquals(Arrays.asList("Under 19", "Under 17"), titles);

        // The last row belongs to the last team, Under 17, whose image URL is expected to end with
        // junior-u17.png.
        Screens.row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.junior_child_image).performClick();
        ImageViewerActivity viewer = Screens.started(main);
        assertTrue(viewer.getIntent().getStringExtra(ImageViewerActivity.FLAG_IMAGE_URL).endsWith("/img/junior-u17.png"));
    }

    @Test
    public void aNetworkFailureShowsTheGeneralErrorInsteadOfTheProgress() {
        ApiStandIn.start(Screens.DATA);
        MainActivity main = AppStart.fromLauncher();
        ApiStandIn.unreachable();
        Screens.tapDrawerRow(main, "Juniori");
        AccountSteps.generalErrorShown(main.findViewById(R.id.junior_team_progress));
    }
}
