/*
 * Checks that MainActivity, reached through SplashActivity with notification-style extras or given
 * a new intent, opens the drawer screen the extras name and then starts the detail activity for
 * the object id. It covers match, news and media targets as well as unknown ones, first without
 * and then with a stored token. The stored token matters because the drawer rows differ between
 * the two states. The helpers chain: next waits for a started intent of a class and consumes it,
 * open builds the activity that intent names, and texts collects what is visible, so each step's
 * intent feeds the next.
 */
package net.teltanex.cfr1907.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.util.List;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.dashboard.DashboardFragment;
import net.teltanex.cfr1907.gallery.GalleryFragment;
import net.teltanex.cfr1907.imageviewer.ImageViewerActivity;
import net.teltanex.cfr1907.matchdetail.MatchDetailActivity;
import net.teltanex.cfr1907.matchhistory.MatchHistoryFragment;
import net.teltanex.cfr1907.media.MediaActivity;
import net.teltanex.cfr1907.news.NewsFragment;
import net.teltanex.cfr1907.newsdetail.NewsDetailActivity;
import net.teltanex.cfr1907.splash.SplashActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void extrasOpenTheNamedScreenAndThenTheObject() {
        ApiStandIn.start();

        // without a token, from a notification's extras: the matches, then the match in play (11)
        MainActivity main = AppStart.fromSplash(splash("match", "0"));
        assertEquals(MatchHistoryFragment.class, Drawer.shown(main).getClass());
        assertEquals("Meciuri", Drawer.title(main));
        Intent detail = next(main, MatchDetailActivity.class);
        // The object id "0" does not select match 0: the detail receives match 11, the one being
        // played.
        assertEquals(11L, detail.getLongExtra(MatchDetailActivity.FLAG_MATCH_ID, -1));
        assertTrue(texts(open(detail)).contains("Sportul Carpati"));

        // an unknown type opens the dashboard
        assertEquals(DashboardFragment.class, Drawer.shown(AppStart.fromSplash(splash("video", "3"))).getClass());

        // with a stored token: the news list, then article 4
        ApiStandIn.login(RuntimeEnvironment.getApplication(), "suporter@example.com", "Parola1907", TokenUtils.LOGIN_TYPE_PREMIUM);
        // From here on a token is stored, so the same kind of extras lands in a drawer without the
        // premium and press rows.
        main = AppStart.fromSplash(splash("news", "4"));
        assertEquals(NewsFragment.class, Drawer.shown(main).getClass());
        assertEquals("Știri", Drawer.title(main));
        Intent article = next(main, NewsDetailActivity.class);
        assertEquals(4L, article.getLongExtra(NewsDetailActivity.FLAG_NEWS_ARTICLE_ID, -1));
        assertTrue(texts(open(article)).contains("Un nou jucator in lot"));

        // a new intent to the running activity: the gallery, then gallery 4's media and its first image
        main.onNewIntent(navigate(MainActivity.MEDIA, 4));
        // The running activity handles the new intent in place, and settling lets its loading
        // finish before the drawer and title are read.
        ApiStandIn.settle();
        assertEquals(GalleryFragment.class, Drawer.shown(main).getClass());
        assertEquals("Galerie", Drawer.title(main));
        Intent media = next(main, MediaActivity.class);
        assertEquals(4L, media.getLongExtra(MediaActivity.FLAG_GALLERY_ID, -1));
        // The media screen, opened from the intent it was given, starts the viewer for its first
        // image: gallery 4, image 1, in the original size file.
        Intent viewer = next(open(media), ImageViewerActivity.class);
        assertTrue(viewer.getStringExtra(ImageViewerActivity.FLAG_IMAGE_URL).endsWith("/img/media-4-1-orig.png"));
        Activity viewing = open(viewer);
        ImageView image = viewing.findViewById(R.id.image_viewer_image);
        // Picasso batches its results on its own thread with a delay: the display's time must pass
        ApiStandIn.waitUntil(() -> {
            // Each round lets the viewer's frames pass, so Picasso's delayed delivery can land as
            // a decoded BitmapDrawable.
            AppStart.frames(viewing, 100);
            return image.getDrawable() instanceof BitmapDrawable;
        });

        // a new intent without a known screen goes back to the dashboard
        main.onNewIntent(navigate(-1, -1));
        ApiStandIn.settle();
        assertEquals(DashboardFragment.class, Drawer.shown(main).getClass());
        assertEquals("", Drawer.title(main));
    }

    /**
     * Builds the splash intent the way a notification would, with the event type and the object id
     * both passed as strings.
     */
    private static Intent splash(String eventType, String objectId) {
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("event_type", eventType).putExtra("object_id", objectId);
    }

    /**
     * Unlike the splash extras, these carry one of MainActivity's target constants as an int and
     * the object id as a long.
     */
    private static Intent navigate(int to, long id) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.FLAG_NAVIGATE_TO, to).putExtra(MainActivity.FLAG_OBJECT_ID, id);
    }

    /** Waits until the activity starts one of the class and returns its intent. */
    static Intent next(Activity activity, Class<? extends Activity> type) {
        // Peeking leaves the queue untouched until its head is of the wanted class. Only then is
        // the intent taken off, so the next call sees the following start.
        ApiStandIn.waitUntil(() -> {
            Intent started = shadowOf(activity).peekNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(type.getName());
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Plays the host's part: starts the activity the intent names. */
    static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Settling lets the new activity load its content before callers read its texts.
            ApiStandIn.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> texts(Activity activity) {
        // Reading from the decor view covers every view of the window, header and content alike.
        return AppStart.visibleTexts(activity.getWindow().getDecorView());
    }
}
