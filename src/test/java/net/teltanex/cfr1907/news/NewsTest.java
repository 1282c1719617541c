/*
 * Robolectric tests of the news list reached from the main drawer. The first test loads the
 * articles from news.json, checks a row's title and formatted date, and waits for its image. It
 * then taps the row to check the article id sent to the detail screen. In the same test it logs
 * in, ends the session on the server, and reopens the list to see the server's refusal in a dialog
 * with the progress hidden. The second test makes the network unreachable after launch and expects
 * the general error.
 */
package net.teltanex.cfr1907.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.dashboard.Screens;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.newsdetail.NewsDetailActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void newsListShowsRowsWithImageAndDateOpensTheTappedArticleAndShowsHttpErrors() {
        // The server answers with the articles in news.json, three of which reach the list.
        ApiStandIn.start("src/test/resources/news/news.json");
        MainActivity activity = AppStart.fromLauncher();
        // Without a login the news list is drawer row 8; after the login below it is row 6.
        AppStart.openDrawerRow(activity, 8);
        RecyclerView list = activity.findViewById(R.id.news_list);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The timestamp is formatted with the default locale and the list's pattern, so the
        // expected text matches the app's output in whatever locale the tests run.
        String date = new SimpleDateFormat("d-MMM-yyyy HH:mm", Locale.getDefault()).format(new Date(1797379200000L));
        assertEquals(Arrays.asList("Bilete pentru meciul de acasa", date), AppStart.visibleTexts(row));
        // The row is tapped only after its image has loaded.
        Screens.passUntil(() -> ((ImageView) row.findViewById(R.id.news_image)).getDrawable() instanceof BitmapDrawable);
        row.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        // The row at position 1 carries article id 2.
        assertEquals(2L, article.getLongExtra(NewsDetailActivity.FLAG_NEWS_ARTICLE_ID, -1));

        // a session the server has ended: the news request is refused
        ApiStandIn.login(activity, "ana@example.com", "Parola1907", TokenUtils.LOGIN_TYPE_PREMIUM);
        MainActivity loggedIn = AppStart.fromLauncher();
        // Logs out on the server with the stored access token, blocking until the call returns.
        // The app keeps a token that the server no longer accepts.
        DataManager.getInstance().getUserService().logoutUser("Bearer " + TokenUtils.getInstance(loggedIn).getToken().getAccessToken())
                .toBlocking().first();
        AppStart.openDrawerRow(loggedIn, 6);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The server's own message for the rejected token is shown, and the progress view is
        // hidden.
        assertEquals("Token de acces invalid.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, loggedIn.findViewById(R.id.news_progress).getVisibility());
    }

    @Test
    public void aNetworkFailureShowsTheGeneralErrorInsteadOfTheProgress() {
        ApiStandIn.start();
        MainActivity activity = AppStart.fromLauncher();
        // The API becomes unreachable only after launch, so startup succeeds and only the news
        // request fails.
        ApiStandIn.unreachable();
        AppStart.openDrawerRow(activity, 8);
        AccountSteps.generalErrorShown(activity.findViewById(R.id.news_progress));
    }
}
