/*
 * Opens ImageViewerActivity the two ways the app does, from a news article's image and from a
 * media grid cell, and checks what the viewer shows and what its download button does. open taps a
 * view, reads the intent the app started and builds the viewer from it, so each viewer gets
 * exactly the extras the app put in. AppStart.frames gives each screen time to lay out before its
 * views are tapped. The download test runs first with the storage permissions granted, then with
 * them denied, and checks the file under cfr-images or the toast each time.
 */
package net.teltanex.cfr1907.imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.dashboard.Screens;
import net.teltanex.cfr1907.media.MediaActivity;
import net.teltanex.cfr1907.newsdetail.NewsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    /** The host's part: the manifest's content providers start with the process. */
    @Before
    public void startProviders() {
        AppStart.startProviders();
    }

    /**
     * Both storage permissions are granted or denied together, in the same order as the two
     * results passed to onRequestPermissionsResult.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Taps the view and starts the image viewer it asks for, as the host does. */
    private static ImageViewerActivity open(Activity from, View tapped) {
        tapped.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
    }

    /** The media grid's cell at the position. */
    private static View cell(MediaActivity media, int position) {
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out, so the grid
        // must have had its frames before this is called.
        return ((RecyclerView) media.findViewById(R.id.media_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void viewerShowsTheArticlesImageZoomableAndBackClosesIt() {
        ApiStandIn.start("src/test/resources/news/news.json");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra(NewsDetailActivity.FLAG_NEWS_ARTICLE_ID, 1L);
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        ApiStandIn.settle();
        // After the article has loaded, drawing frames lays it out so that its image can be
        // tapped.
        AppStart.frames(article, 100);

        ImageViewerActivity viewer = open(article, article.findViewById(R.id.news_detail_image));
        ImageViewTouch image = viewer.findViewById(R.id.image_viewer_image);
        Screens.passUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(320, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // The download button is hidden for an article's image and shown for a media cell, as the
        // next test checks.
        assertEquals(View.GONE, viewer.findViewById(R.id.image_viewer_download).getVisibility());
        viewer.findViewById(R.id.image_viewer_back).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void downloadSavesTheImageUnderCfrImagesOrSaysItFailedAndADeniedPermissionShowsItsToast() throws Exception {
        ApiStandIn.start("src/test/resources/media/download.json");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaActivity.class)
                .putExtra(MediaActivity.FLAG_GALLERY_ID, 1L)
                .putExtra(MediaActivity.FLAG_GALLERY_NAME, "Antrenament deschis");
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
        ApiStandIn.settle();
        AppStart.frames(media, 100);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ImageViewerActivity viewer = open(media, cell(media, 0));
        View download = viewer.findViewById(R.id.image_viewer_download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // The toast is what signals that the download finished; the saved file is then checked
        // only for being non-empty.
        ApiStandIn.waitUntil(() -> "Download completed".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Environment.getExternalStorageDirectory(), "cfr-images/media-11-orig.png");
        assertTrue(saved.length() > 0);

        // a file of that name saved before stays as it was when the server answers an error
        File kept = new File(saved.getParentFile(), "media-12-orig.png");
        // Three bytes written beforehand: a length still of 3 after the failed download shows that
        // the file was neither overwritten nor emptied.
        Files.write(kept.toPath(), new byte[]{1, 2, 3});
        ImageViewerActivity gone = open(media, cell(media, 1));
        gone.findViewById(R.id.image_viewer_download).performClick();
        ApiStandIn.waitUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, kept.length());
        // its image failed to load as well: the viewer's postponed enter transition runs all the same
        Screens.passUntil(() -> !(Boolean) ReflectionHelpers.getField(ReflectionHelpers.getField(gone, "mActivityTransitionState"), "mIsEnterPostponed"));

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        viewer = open(media, cell(media, 0));
        viewer.findViewById(R.id.image_viewer_download).performClick();
        // the system's permission dialog, answered "deny"
        assertEquals(0, shadowOf(viewer).getLastRequestedPermission().requestCode);
        viewer.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permissions are needed to download this image!", ShadowToast.getTextOfLatestToast());
    }
}
