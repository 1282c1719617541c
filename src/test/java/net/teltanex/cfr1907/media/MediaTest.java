/*
 * Robolectric tests of the media grid screen, which shows a gallery's items in two columns and
 * loads further pages as the user scrolls. The first test opens the screen for a gallery and
 * checks the toolbar title and the grid layout. It then scrolls to the end again and again until a
 * page comes back empty, and taps the first cell to check what the image viewer is given. The
 * second test makes the API unreachable before launch and expects the general error dialog. Paging
 * state is read through endLoaders, which counts the grid's endless-scroll listeners.
 */
package net.teltanex.cfr1907.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.dashboard.Screens;
import net.teltanex.cfr1907.imageviewer.ImageViewerActivity;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.utils.EndlessRecyclerOnScrollListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /** The host's part: the manifest's content providers start with the process. */
    @Before
    public void startProviders() {
        AppStart.startProviders();
    }

    /**
     * Counts EndlessRecyclerOnScrollListener instances on the grid by reading RecyclerView's
     * private mScrollListeners field, because RecyclerView can add and remove scroll listeners but
     * has no getter for them. A count of 1 means the grid can still ask for pages, and 0 means
     * paging has stopped.
     */
    private static int endLoaders(RecyclerView grid) throws Exception {
        Field field = RecyclerView.class.getDeclaredField("mScrollListeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(grid);
        int count = 0;
        // The field stays null until a scroll listener is first added, so null counts as zero
        // listeners instead of throwing.
        for (Object listener : listeners == null ? new ArrayList<>() : listeners)
            if (listener instanceof EndlessRecyclerOnScrollListener)
                count++;
        return count;
    }

    @Test
    public void mediaGridLoadsPagesOfFifteenAtTheEndUntilAnEmptyPageAndOpensTheViewerWithDownload() throws Exception {
        // Removes "/api/" from the server URL to get its base, which then prefixes the expected
        // image path, giving base + "/img/media-1-1-orig.png".
        String server = ApiStandIn.start().url().replace("/api/", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaActivity.class)
                .putExtra(MediaActivity.FLAG_GALLERY_ID, 1L)
                .putExtra(MediaActivity.FLAG_GALLERY_NAME, "Etapa 10: CFR 1907 - Sportul Carpati");
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
        // Waits for the first page request to finish, so the counts below see loaded data.
        ApiStandIn.settle();
        assertEquals("Etapa 10: CFR 1907 - Sportul Carpati", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView grid = activity.findViewById(R.id.media_list);
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(15, grid.getAdapter().getItemCount());

        assertEquals(1, endLoaders(grid));
        // Runs layout frames so the grid has measured children before it is scrolled.
        AppStart.frames(activity, 100);
        // Scrolling far past the end makes the listener ask for page 2. The wait for 24 items
        // means page 2 adds 9 items to the first 15.
        grid.scrollBy(0, 100_000);
        ApiStandIn.waitUntil(() -> grid.getAdapter().getItemCount() == 24);
        // The first of these scrolls asks for page 3, which comes back empty. The second shows
        // that no further page adds items.
        grid.scrollBy(0, 100_000);
        ApiStandIn.settle();
        grid.scrollBy(0, 100_000);
        ApiStandIn.settle();
        assertEquals(24, grid.getAdapter().getItemCount());
        // page 3 came back empty: the grid no longer asks for pages
        assertEquals(0, endLoaders(grid));

        // Only laid-out positions have a view holder, so the grid goes back to the top before cell
        // 0 is looked up.
        grid.scrollToPosition(0);
        AppStart.frames(activity, 100);
        ImageView cell = (ImageView) grid.findViewHolderForAdapterPosition(0).itemView;
        // The cell is clicked only once its image has loaded as a bitmap.
        Screens.passUntil(() -> cell.getDrawable() instanceof BitmapDrawable);
        cell.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the original-size image and is allowed to offer a download.
        assertEquals(server + "/img/media-1-1-orig.png", viewer.getStringExtra(ImageViewerActivity.FLAG_IMAGE_URL));
        assertTrue(viewer.getBooleanExtra(ImageViewerActivity.FLAG_ALLOW_DOWNLOAD, false));
    }

    @Test
    public void aNetworkFailureShowsTheGeneralErrorInsteadOfTheProgress() {
        ApiStandIn.start();
        ApiStandIn.unreachable();
        // No gallery name is passed here, because only the error path is checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaActivity.class).putExtra(MediaActivity.FLAG_GALLERY_ID, 1L);
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
        AccountSteps.generalErrorShown(activity.findViewById(R.id.media_progress));
    }
}
