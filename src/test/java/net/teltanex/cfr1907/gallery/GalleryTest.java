/*
 * Opens the gallery from drawer row 9 and reads its RecyclerView row by row: each section is a
 * header row, an empty row and then its albums with their image counts. The test then waits for
 * one album's preview, loaded by Picasso, and checks the MediaActivity intent that a tap on it
 * starts. The second test makes the API unreachable before opening the gallery and expects the
 * general error dialog with the progress bar gone.
 */
package net.teltanex.cfr1907.gallery;

import static net.teltanex.cfr1907.screens.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.dashboard.Screens;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.media.MediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void galleryShowsSectionsByAlbumWithPreviewAndCountAndATapOpensTheMedia() {
        ApiStandIn.start();
        MainActivity activity = AppStart.fromLauncher();
        AppStart.openDrawerRow(activity, 9);
        RecyclerView list = activity.findViewById(R.id.gallery_list);
        assertEquals(13, list.getAdapter().getItemCount());
        List<String> rows = new ArrayList<>();
        for (int position = 0; position < 13; position++) {
            rows.add(String.join(" | ", AppStart.visibleTexts(row(list, position))));
        }
        // Three sections with 3, 2 and 2 albums: 3 headers plus 3 empty rows plus 7 albums gives
        // the 13 rows counted above; the "" entries are rows with no visible text.
        assertEquals(Arrays.asList("Meciuri", "", "Etapa 10: CFR 1907 - Sportul Carpati | 24 images",
                "Etapa 9: Recolta Campiei - CFR 1907 | 18 images", "Etapa 8: CFR 1907 - Viitorul Olt | 21 images",
                "Antrenamente", "", "Cantonamentul de iarna | 28 images", "Antrenament deschis | 17 images",
                "Evenimente", "", "Prezentarea echipei | 16 images", "Gala juniorilor | 12 images"), rows);

        row(list, 0);
        View cell = row(list, 2);
        // The preview counts as loaded once the cell's ImageView holds a BitmapDrawable; passUntil
        // moves the main looper's clock along with the wall clock, since Picasso's results are
        // delivered on that looper.
        Screens.passUntil(() -> ((ImageView) cell.findViewById(R.id.gallery_child_image)).getDrawable() instanceof BitmapDrawable);
        cell.performClick();
        Intent media = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), media.getComponent().getClassName());
        // The tap passes the album's id, 1 for the first album, and its name to MediaActivity; the
        // default of -1 keeps a missing extra from matching.
        assertEquals(1L, media.getLongExtra(MediaActivity.FLAG_GALLERY_ID, -1));
        assertEquals("Etapa 10: CFR 1907 - Sportul Carpati", media.getStringExtra(MediaActivity.FLAG_GALLERY_NAME));
    }

    @Test
    public void aNetworkFailureShowsTheGeneralErrorInsteadOfTheProgress() {
        ApiStandIn.start();
        MainActivity activity = AppStart.fromLauncher();
        // The API is cut off after the app has started but before the gallery asks for its albums.
        ApiStandIn.unreachable();
        AppStart.openDrawerRow(activity, 9);
        AccountSteps.generalErrorShown(activity.findViewById(R.id.gallery_progress));
    }
}
