/*
 * Opens drawer row 15 and checks that the About fragment is shown with the title "Despre". It also
 * checks that the version text is built from the manifest's versionName and versionCode.
 */
package net.teltanex.cfr1907.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.main.Drawer;
import net.teltanex.cfr1907.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsTheManifestVersion() {
        ApiStandIn.start();
        MainActivity activity = AppStart.fromLauncher();
        // Row 15 is a position in the drawer list, so reordering the drawer moves the About entry
        // away from it.
        AppStart.openDrawerRow(activity, 15);
        assertTrue(Drawer.shown(activity) instanceof AboutFragment);
        assertEquals("Despre", Drawer.title(activity));
        // the manifest's versionName 1.0 and versionCode 1
        assertEquals("Version 1.0 (1)", ((TextView) activity.findViewById(R.id.about_version)).getText().toString());
    }
}
