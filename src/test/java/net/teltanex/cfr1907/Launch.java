package net.teltanex.cfr1907;

import androidx.appcompat.widget.Toolbar;

import net.teltanex.cfr1907.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): launches the app in its host, Robolectric, against the API
 * stand-in, and prints what the screen shows. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        ApiStandIn.start();
        MainActivity activity = AppStart.fromLauncher();
        System.out.println("API stand-in: " + ApiStandIn.start().url());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Toolbar: " + toolbar.getTitle());
        System.out.println("Screen: " + AppStart.visibleTexts(activity.findViewById(R.id.main_container)));
        AppStart.openDrawer(activity);
        System.out.println("Drawer: " + AppStart.visibleTexts(activity.findViewById(R.id.main_drawer_list)));
    }
}
