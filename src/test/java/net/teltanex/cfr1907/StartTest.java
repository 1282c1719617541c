/*
 * Starts ApiStandIn and launches through AppStart.fromLauncher. It then checks that the main
 * container holds a DashboardFragment showing "LIVE" and that the drawer's first four rows come in
 * this order.
 */
package net.teltanex.cfr1907;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.teltanex.cfr1907.dashboard.DashboardFragment;
import net.teltanex.cfr1907.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainActivityWithTheDrawerAndTheDashboard() {
        ApiStandIn.start();
        MainActivity activity = AppStart.fromLauncher();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof DashboardFragment);

        List<String> screen = AppStart.visibleTexts(activity.findViewById(R.id.main_container));
        assertTrue(screen.toString(), screen.contains("LIVE"));

        AppStart.openDrawer(activity);
        // Only the first four rows are compared, and fewer than four rows would throw from
        // subList.
        assertEquals(Arrays.asList("Acasă", "Cont Premium", "Presă", "Prima echipă"),
                AppStart.visibleTexts(activity.findViewById(R.id.main_drawer_list)).subList(0, 4));
    }
}
