/*
 * Opens Contact from drawer row 14 and works through the screen in one test. It checks the map's
 * single pin and the camera, which the zoom button brings back after a move. It checks the
 * directions and info-window intents for the maps app, the call dialog that dials each number, the
 * web intent, and the toggle that collapses and restores the info panel. Each started intent is
 * read with getNextStartedActivity, which takes it off the queue, so the steps must stay in this
 * order.
 */
package net.teltanex.cfr1907.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.main.Drawer;
import net.teltanex.cfr1907.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /**
     * The exact maps URI expected from both the directions button and the info-window tap, label
     * included.
     */
    private static final String MAPS = "http://maps.google.com/maps?q=loc:46.78025,23.579152 (Stadionul clubului)";

    @Test
    public void mapPinCallDirectionsWebAndPanel() {
        ApiStandIn.start();
        MainActivity activity = AppStart.fromLauncher();
        AppStart.openDrawerRow(activity, 14);
        ContactFragment contact = (ContactFragment) Drawer.shown(activity);
        assertEquals("Contact", Drawer.title(activity));

        // the map: the pin with title and address, the camera on it at zoom 14
        SupportMapFragment mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentByTag("SupportMapFragment");
        // One-element array so that the getMapAsync callback can hand the map out of the lambda.
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        // getMapAsync delivers the map later, so this waits until the callback has run.
        ApiStandIn.waitUntil(() -> map[0] != null);
        assertEquals(1, map[0].getMarkers().size());
        Marker pin = map[0].getMarkers().get(0);
        assertEquals("Stadionul clubului", pin.getTitle());
        assertEquals("Str. Exemplu nr. 1, Cluj-Napoca", pin.getSnippet());
        assertCameraOnThePin(map[0].getCameraPosition());

        // the user moves the map away; the zoom button brings the camera back
        map[0].animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(44.4, 26.1), 6));
        // The camera was just moved to another place at zoom 6, so this button must restore both
        // the target and zoom 14.
        activity.findViewById(R.id.contact_zoom_to_pin).performClick();
        assertCameraOnThePin(map[0].getCameraPosition());

        // directions and a tap on the pin's info window open the maps app
        activity.findViewById(R.id.contact_directions).performClick();
        // getNextStartedActivity removes the intent it returns, so the info-window check below
        // sees only its own intent.
        assertMaps(shadowOf(activity).getNextStartedActivity());
        // Calls the fragment's listener directly rather than tapping the info window.
        contact.onInfoWindowClick(pin);
        assertMaps(shadowOf(activity).getNextStartedActivity());

        // call: the dialog with both numbers, each one dialled
        String[] numbers = {"+ 40 200 00 00 01", "+ 40 200 00 00 02"};
        // Index i pairs the first number with the positive button and the second with the negative
        // button.
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.contact_call).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(numbers[i], dialog.getButton(buttons[i]).getText().toString());
            dialog.getButton(buttons[i]).performClick();
            // Lets the button click's posted work run so that the dial intent has been started
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent dial = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + numbers[i], dial.getData().toString());
        }

        // web: the club's site
        activity.findViewById(R.id.contact_web).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://football-club.example/", web.getData().toString());

        // the toggle collapses and expands the info panel, switching its icon
        View panel = activity.findViewById(R.id.contact_info_container);
        ImageView icon = activity.findViewById(R.id.contact_toggle_icon);
        // Saved before toggling so the expanded height can be compared after the round trip; it
        // must be positive, or the check would prove nothing.
        int height = panel.getHeight();
        assertTrue(height > 0);
        activity.findViewById(R.id.contact_toggle_bottom_info).performClick();
        // Advances 1000 ms of frames so the collapse animation ends before the panel and icon are
        // checked.
        AppStart.frames(activity, 1000);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(R.drawable.ic_show_more, shadowOf(icon.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.contact_toggle_bottom_info).performClick();
        AppStart.frames(activity, 1000);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(height, panel.getHeight());
        assertEquals(R.drawable.ic_hide_details, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private static void assertCameraOnThePin(CameraPosition camera) {
        assertNotNull(camera);
        // Coordinates are compared to within 1e-9 and the zoom exactly, so any rounding in how the
        // screen builds the position would fail.
        assertEquals(46.780250, camera.target.latitude, 1e-9);
        assertEquals(23.579152, camera.target.longitude, 1e-9);
        assertEquals(14f, camera.zoom, 0f);
    }

    private static void assertMaps(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(MAPS, intent.getData().toString());
        // The intent names an explicit component, so it is aimed at the maps app rather than any
        // viewer of the URI.
        assertEquals("com.google.android.apps.maps", intent.getComponent().getPackageName());
        assertEquals("com.google.android.maps.MapsActivity", intent.getComponent().getClassName());
    }
}
