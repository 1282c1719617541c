/*
 * Exercises the dashboard against ApiStandIn, which each test starts, sometimes with a resource
 * file. It reads the match area's visible texts for the upcoming, none, suspended and live cases.
 * It also checks the five-second score poll and that it stops when the view is destroyed, and the
 * vote button with and without a token. The news pager is checked for its starting order, for
 * opening an article, for its content per login type, and for loading page two when the user lands
 * five pages from an end. Logins go through ApiStandIn.login, and a fresh AppStart.fromLauncher is
 * needed afterwards so the new token is read when the screen starts.
 */
package net.teltanex.cfr1907.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.News;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.newsdetail.NewsDetailActivity;
import net.teltanex.cfr1907.utils.TokenUtils;
import net.teltanex.cfr1907.vote.VoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import clubapi.ClubApiServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * The vote button's label, shown both before voting and in the live match block.
     */
    private static final String VOTE = "Votează jucătorul meciului";

    /** The texts shown in the dashboard's match area. */
    private static List<String> matchBlock(MainActivity activity) {
        // The match area is taken as the parent of its progress view, so the texts cover only that
        // block and not the news pager.
        return AppStart.visibleTexts((View) activity.findViewById(R.id.dashboard_match_detail_progress).getParent());
    }

    private static ImageView logo(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static NewsPagerAdapter pager(MainActivity activity) {
        return (NewsPagerAdapter) ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.dashboard_news_pager)).getAdapter();
    }

    /**
     * Articles are compared by id so that order checks do not depend on News equality.
     */
    private static List<Long> ids(List<News> news) {
        List<Long> ids = new ArrayList<>();
        for (News article : news)
            ids.add(article.getId());
        return ids;
    }

    @Test
    public void nextMatchShowsLogosDateAndATickingCountdownElseTheNoMatchOrSuspendedText() {
        // Brackets the server start so that the expected countdown and start date can be bounded
        // on both sides.
        long before = System.currentTimeMillis();
        ApiStandIn.start("src/test/resources/dashboard/next.json");
        long after = System.currentTimeMillis();
        MainActivity activity = AppStart.fromLauncher();
        // Picasso has not delivered yet: the placeholder shows
        assertEquals(R.drawable.ic_placeholder_gray, shadowOf(logo(activity, R.id.dashboard_first_team_logo).getDrawable()).getCreatedFromResId());

        List<String> block = matchBlock(activity);
        assertEquals(Arrays.asList("Următorul meci", "VS"), block.subList(0, 2));
        // the countdown (days, hours, minutes, seconds) to the start, 1530.5 minutes after the server's start
        long start = 1530 * 60_000L + 30_000L;
        // Folds the four fields back into seconds. For example, 1, 1, 30, 30 gives
        // ((1*24+1)*60+30)*60+30 = 91830.
        long shown = ((Long.parseLong(block.get(2)) * 24 + Long.parseLong(block.get(3))) * 60 + Long.parseLong(block.get(4))) * 60
                + Long.parseLong(block.get(5));
        // The upper bound is 91830 s. The lower bound removes the time that has passed since
        // before, minus 1 s for rounding down.
        assertTrue(block.toString(), shown <= start / 1000 && shown >= (before + start - System.currentTimeMillis()) / 1000 - 1);
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault());
        // The start minute may differ depending on whether it is computed from before or from
        // after, so either formatted date is accepted.
        assertTrue(block.toString(), block.get(6).equals(format.format(new Date(before + start))) || block.get(6).equals(format.format(new Date(after + start))));
        // Waits until the seconds field differs from the first reading, which shows that the
        // countdown ticks.
        Screens.passUntil(() -> !matchBlock(activity).get(5).equals(block.get(5)));
        Screens.passUntil(() -> logo(activity, R.id.dashboard_first_team_logo).getDrawable() instanceof BitmapDrawable
                && logo(activity, R.id.dashboard_second_team_logo).getDrawable() instanceof BitmapDrawable);
        // The second logo's bitmap must be 128 pixels wide once Picasso has delivered it.
        assertEquals(128, ((BitmapDrawable) logo(activity, R.id.dashboard_second_team_logo).getDrawable()).getBitmap().getWidth());

        ApiStandIn.start("src/test/resources/dashboard/none.json");
        // Each ApiStandIn.start with a new file needs a new launch so the dashboard loads that
        // file's match.
        assertEquals(Arrays.asList("Niciun meci programat", "Revino în curând"), matchBlock(AppStart.fromLauncher()));

        ApiStandIn.start("src/test/resources/dashboard/suspended.json");
        assertEquals(Arrays.asList("Meciul a fost amanat"), matchBlock(AppStart.fromLauncher()));
    }

    @Test
    public void liveMatchShowsOnOpenAndEveryFiveSecondsTheServersNewScoreAndVote() {
        ApiStandIn.start("src/test/resources/dashboard/live.json");
        MainActivity activity = AppStart.fromLauncher();
        assertEquals(Arrays.asList("LIVE", "0", "-", "0", VOTE), matchBlock(activity));

        // the server's match moves on: a goal, and this user (now logged in) votes
        ClubApiServer server = ApiStandIn.startFresh("src/test/resources/dashboard/live-goal.json");
        ApiStandIn.login(activity, "ana@example.com", "Parola1907", TokenUtils.LOGIN_TYPE_PREMIUM);
        // The vote is sent straight through the match service with the new token and waits for the
        // answer, so the next poll sees it.
        DataManager.getInstance().getMatchService().votePlayer("Bearer " + TokenUtils.getInstance(activity).getToken().getAccessToken(), 7L, 1L)
                .toBlocking().first();

        // 4900 ms is just under the five-second poll, so the block must still show the state from
        // the first load.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        ApiStandIn.settle();
        assertEquals(Arrays.asList("LIVE", "0", "-", "0", VOTE), matchBlock(activity));
        // The last 100 ms reach five seconds, so the poll fires and brings the goal and the vote.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ApiStandIn.waitUntil(() -> matchBlock(activity).contains("VOTAT: Dan Suciu"));
        assertEquals(Arrays.asList("LIVE", "0", "-", "1", "VOTAT: Dan Suciu"), matchBlock(activity));
        server.stop();
    }

    @Test
    public void aDestroyedDashboardViewNeitherPollsNorTakesAnswersAndANewViewStartsAgain() {
        ApiStandIn.start("src/test/resources/dashboard/live.json");
        MainActivity activity = AppStart.fromLauncher();
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment dashboard = manager.findFragmentById(R.id.main_container);
        // the view goes while the fragment stays (as on a back stack): first with the score poll
        // pending, then right after a new view sent its score and news requests
        manager.beginTransaction().detach(dashboard).commitNow();
        manager.beginTransaction().attach(dashboard).commitNow();
        View block = (View) dashboard.getView().findViewById(R.id.dashboard_match_detail_progress).getParent();
        List<String> shown = AppStart.visibleTexts(block);
        // Detaches again right after the new view has sent its requests, so their answers arrive
        // after the view is gone.
        manager.beginTransaction().detach(dashboard).commitNow();
        // A full five seconds would trigger a poll if it were still scheduled.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        ApiStandIn.settle();
        // The detached view's texts must stay exactly as they were, because no poll ran and no
        // answer was applied to it.
        assertEquals(shown, AppStart.visibleTexts(block));

        manager.beginTransaction().attach(dashboard).commitNow();
        // Reattaching builds a new view, which must load the match again.
        ApiStandIn.waitUntil(() -> matchBlock(activity).contains("LIVE"));
    }

    @Test
    public void voteButtonAsksToLogInWithoutATokenAndOpensTheVoteWithOne() {
        ApiStandIn.start();
        MainActivity activity = AppStart.fromLauncher();
        AppStart.withText(activity.findViewById(R.id.main_container), VOTE).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Trebuie sa fi logat pentru a vota.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Without a token, the button only shows the dialog and starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        ApiStandIn.login(activity, "suporter@example.com", "Parola1907", TokenUtils.LOGIN_TYPE_PREMIUM);
        // Relaunches after login because the token is read when the dashboard starts.
        activity = AppStart.fromLauncher();
        AppStart.withText(activity.findViewById(R.id.main_container), VOTE).performClick();
        assertEquals(VoteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsPagerStartsOnTheNewestArticleOpensTheOneTappedAndAsksForTheLoggedInAudience() {
        ApiStandIn.start();
        MainActivity activity = AppStart.fromLauncher();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.dashboard_news_pager);
        // The pager opens on position 24, which holds the newest article.
        assertEquals(24, pager.getCurrentItem());
        News newest = pager(activity).getData().get(24);
        View page = null;
        // Pages are matched by tag identity with the article, since the pager keeps only some
        // pages as children.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getTag() == newest)
                page = pager.getChildAt(i);
        assertEquals("Victorie importanta in deplasare", AppStart.visibleTexts(page).get(0));
        page.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        // -1 is only the default for a missing extra, so a missing id fails the check.
        assertEquals(newest.getId().longValue(), article.getLongExtra(NewsDetailActivity.FLAG_NEWS_ARTICLE_ID, -1));

        ApiStandIn.login(activity, "suporter@example.com", "Parola1907", TokenUtils.LOGIN_TYPE_PREMIUM);
        // After a premium login, position 25 holds the supporters-only article.
        assertEquals("Exclusiv suporteri: intalnire cu jucatorii", pager(AppStart.fromLauncher()).getData().get(25).getTitle());
        // The premium token is removed first so that the press login's token is the one used.
        TokenUtils.getInstance(activity).removeToken();
        ApiStandIn.login(activity, "presa@example.com", "Presa1907", TokenUtils.LOGIN_TYPE_PRESS);
        List<String> titles = new ArrayList<>();
        for (News news : pager(AppStart.fromLauncher()).getData())
            titles.add(news.getTitle());
        assertTrue(titles.contains("Acreditari de presa pentru meciul de duminica"));
        // The press audience gets the press article but not the supporters-only one.
        assertFalse(titles.contains("Exclusiv suporteri: intalnire cu jucatorii"));
    }

    @Test
    public void pagerSpreadsThePageAroundPosition24AndLandingFivePagesFromAnEndLoadsTheNextPageThere() {
        ApiStandIn.start();
        // Both pages of 50 are fetched directly, to build the expected order and the expected
        // appended or prepended items.
        List<News> first = DataManager.getInstance().getNewsService().getNewsArticles(null, 1, 50, null, null).toBlocking().first();
        List<News> second = DataManager.getInstance().getNewsService().getNewsArticles(null, 2, 50, null, null).toBlocking().first();
        List<Long> spread = new ArrayList<>();
        // Even indices from 48 down to 0 fill positions 0 to 24, and odd indices from 1 to 49 fill
        // positions 25 to 49. So first[0] sits at 24, first[2] at 23, first[1] at 25 and first[48]
        // at 0.
        for (int i = 48; i >= 0; i -= 2)
            spread.add(first.get(i).getId());
        for (int i = 1; i < 50; i += 2)
            spread.add(first.get(i).getId());

        MainActivity activity = AppStart.fromLauncher();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.dashboard_news_pager);
        assertEquals(spread, ids(pager(activity).getData()));
        // Position 44 is five pages before the last index 49, which loads page two after the first
        // 50 items.
        pager.setCurrentItem(44);
        ApiStandIn.waitUntil(() -> pager(activity).getCount() == 50 + second.size());
        assertEquals(ids(second), ids(pager(activity).getData().subList(50, 50 + second.size())));
        // Appending at the end must not move the current item.
        assertEquals(44, pager.getCurrentItem());

        MainActivity other = AppStart.fromLauncher();
        androidx.viewpager.widget.ViewPager otherPager = other.findViewById(R.id.dashboard_news_pager);
        // Saved so that after page two is inserted in front, the test can check that the same
        // article is still shown.
        News landed = pager(other).getData().get(5);
        // Position 5 is five pages from the start, so page two is inserted before the existing
        // items.
        otherPager.setCurrentItem(5);
        ApiStandIn.waitUntil(() -> pager(other).getCount() == 50 + second.size());
        assertEquals(ids(second), ids(pager(other).getData().subList(0, second.size())));
        // After the insert, the current item shifts by second.size() so that it still points at
        // the article the user landed on.
        assertEquals(landed, pager(other).getData().get(otherPager.getCurrentItem()));
    }
}
