/*
 * Opens the Arena screen from drawer row 11. It checks three things in turn: the panorama asset
 * reaches the VrPanoramaView's inner ImageView, the server's description replaces the progress
 * view, and tapping the title bar collapses and re-expands the details. The collapse and expand
 * steps run AppStart.frames for 1000 ms so each animation finishes before its icon, visibility and
 * height are read.
 */
package net.teltanex.cfr1907.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.main.Drawer;
import net.teltanex.cfr1907.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArenaTest {

    @Test
    public void panoramaTextAndTheDetailsToggle() throws Exception {
        ApiStandIn.start();
        MainActivity activity = AppStart.fromLauncher();
        AppStart.openDrawerRow(activity, 11);
        assertTrue(Drawer.shown(activity) instanceof ArenaFragment);
        assertEquals("Arena", Drawer.title(activity));

        // the panorama from the app's assets, decoded off the main thread, in the panorama view
        ImageView pano = (ImageView) ((VrPanoramaView) activity.findViewById(R.id.arena_image)).getChildAt(0);
        // The bitmap is decoded off the main thread, so this polls until the drawable becomes a
        // BitmapDrawable rather than reading it at once.
        ApiStandIn.waitUntil(() -> pano.getDrawable() instanceof BitmapDrawable);
        // Decodes the same asset directly so that only the dimensions are compared, not the
        // pixels.
        Bitmap asset = BitmapFactory.decodeStream(activity.getAssets().open("cfr360.jpg"));
        Bitmap shown = ((BitmapDrawable) pano.getDrawable()).getBitmap();
        assertEquals(asset.getWidth() + "x" + asset.getHeight(), shown.getWidth() + "x" + shown.getHeight());

        // the arena text from the server, the progress gone
        TextView description = activity.findViewById(R.id.arena_description);
        // Matches only the start of the server's text, so the rest of the description can change
        // without breaking the test.
        ApiStandIn.waitUntil(() -> description.getText().toString().startsWith("Arena clubului are o capacitate"));
        assertEquals(View.GONE, activity.findViewById(R.id.arena_progress).getVisibility());

        // the title bar collapses the details, then expands them, switching the icon
        View details = activity.findViewById(R.id.arena_details);
        ImageView indicator = activity.findViewById(R.id.arena_detail_indicator);
        activity.findViewById(R.id.arena_title_container).performClick();
        AppStart.frames(activity, 1000);
        assertEquals(R.drawable.ic_show_more, shadowOf(indicator.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, details.getVisibility());
        // Collapsing leaves the view INVISIBLE with zero height, not GONE.
        assertEquals(0, details.getHeight());

        activity.findViewById(R.id.arena_title_container).performClick();
        AppStart.frames(activity, 1000);
        assertEquals(R.drawable.ic_hide_details, shadowOf(indicator.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, details.getVisibility());
        // Expanding returns the height to the height_arena_details dimension, not to a measured
        // content height.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.height_arena_details), details.getHeight());
    }
}
