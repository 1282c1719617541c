/*
 * A Robolectric test of one news article's screen. It opens the screen directly for article 1,
 * with article data from news.json, and checks the visible texts, the HTML given to the WebView,
 * and an image pager with a single decoded image. It then taps the share menu item and checks that
 * Facebook's feed dialog is started with the article's link. Finally it taps the toolbar's buttons
 * and expects the screen to finish.
 */
package net.teltanex.cfr1907.newsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.dashboard.Screens;

import com.facebook.FacebookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    @Test
    public void articleShowsTitleDateContentAndImagesSharesItsLinkAndClosesByTheToolbar() {
        // the host's part: INTERNET (a normal permission) is granted at install, and at process
        // start the manifest's content providers run (FacebookInitProvider sets the SDK up)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // The providers must run before the activity starts, so the Facebook SDK is set up by the
        // time share is tapped.
        AppStart.startProviders();
        ApiStandIn.start("src/test/resources/news/news.json");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra(NewsDetailActivity.FLAG_NEWS_ARTICLE_ID, 1L);
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // Waits for the article request, so texts and images are in place before the checks.
        ApiStandIn.settle();

        // This screen uses a two-digit day ("dd"), while the news list uses "d". The default
        // locale keeps the expected text in step with the app.
        String date = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault()).format(new Date(1797499800000L));
        // Visible texts in view order: the toolbar title, the share menu item, then the article
        // title and date.
        assertEquals(Arrays.asList("Știre", "Distribuie", "Victorie importanta in deplasare", date), AppStart.visibleTexts(activity.getWindow().getDecorView()));
        assertEquals(View.GONE, activity.findViewById(R.id.news_detail_progress).getVisibility());
        // Reads the HTML last passed to loadDataWithBaseURL through the Robolectric shadow. The
        // assertion message prints the whole HTML if the body is missing.
        String html = shadowOf((WebView) activity.findViewById(R.id.news_details_web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<body><p>Trei puncte pretioase.</p></body>"));
        // The image pager is the first child of the content container.
        ViewPager images = (ViewPager) ((android.view.ViewGroup) activity.findViewById(R.id.news_detail_content)).getChildAt(0);
        assertEquals(1, images.getAdapter().getCount());
        ImageView image = images.findViewById(R.id.news_detail_image);
        Screens.passUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        // A width of 320 shows that the bitmap was decoded from the served image.
        assertEquals(320, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        shadowOf(activity).clickMenuItem(R.id.news_detail_share);
        // Facebook's feed dialog (FacebookActivity) gets the article's link; Facebook is not here
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), share.getComponent().getClassName());
        // The feed dialog's arguments travel in a bundle under Facebook's platform protocol key,
        // with the link inside the nested "params" bundle.
        Bundle args = share.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        assertEquals("feed", args.getString("action"));
        assertEquals("https://stiri.example.com/1", args.getBundle("params").getString("link"));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicks each ImageButton child of the toolbar, such as its navigation button, and expects
        // that to finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
        assertTrue(activity.isFinishing());
    }
}
