/*
 * Robolectric tests of the press login form in the main drawer. A successful press login stores a
 * token and restarts MainActivity with the press login type and the premium colour. The new
 * activity's dashboard pager and news list then include a press-only article, and its drawer drops
 * the account entries. The second test checks the missing-field messages, the server's message for
 * a wrong password, and the general error when the network is down.
 */
package net.teltanex.cfr1907.presslogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.HashSet;
import java.util.Set;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PressLoginTest {

    /**
     * The title of the press-only article that both the dashboard and the news list must show.
     */
    private static final String PRESS_NEWS = "Acreditari de presa pentru meciul de duminica";

    /**
     * Without a login, drawer row 3 opens the press login. In its container, child 0 is the email
     * field, child 1 the password field and child 2 the login button.
     */
    private static ViewGroup openPressLogin(MainActivity activity) {
        PressLoginFragment fragment = (PressLoginFragment) AppStart.openDrawerRow(activity, 3);
        return fragment.getView().findViewById(R.id.login_main_container);
    }

    @Test
    public void pressLoginRestartsMainActivityWhoseDashboardAndNewsShowPressNews() {
        ApiStandIn.start();
        MainActivity activity = AccountSteps.startApp();
        ViewGroup form = openPressLogin(activity);
        AccountSteps.type(form.getChildAt(0), "presa@example.com");
        AccountSteps.type(form.getChildAt(1), "Presa1907");
        form.getChildAt(2).performClick();
        // A stored token shows that the login request has finished.
        ApiStandIn.waitUntil(() -> TokenUtils.getInstance(activity).hasToken());

        // The login finishes the current MainActivity and starts a new one.
        MainActivity press = AccountSteps.nextMainActivity(activity);
        assertTrue(activity.isFinishing());
        assertEquals(TokenUtils.LOGIN_TYPE_PRESS, TokenUtils.getInstance(press).getLoginType());
        assertEquals(ContextCompat.getColor(press, R.color.colorPrimaryPremium), AccountSteps.colorPrimary(press));
        // the eighth article for a press account is a press-only one; the dashboard spreads the
        // first articles around page 24
        ViewPager pager = press.findViewById(R.id.dashboard_news_pager);
        Set<String> pages = new HashSet<>();
        // Moves through pages 18 to 30 without animation and gathers every visible text, so the
        // check does not depend on which exact page holds the press article.
        for (int page = 18; page <= 30; page++) {
            pager.setCurrentItem(page, false);
            AppStart.frames(press, 50);
            pages.addAll(AppStart.visibleTexts(pager));
        }
        assertTrue(pages.toString(), pages.contains(PRESS_NEWS));

        Set<String> drawer = AccountSteps.drawerEntries(press);
        assertTrue(drawer.toString(), drawer.contains("Setări"));
        // A press account no longer sees the premium or press entries.
        assertFalse(drawer.toString(), drawer.contains("Cont Premium") || drawer.contains("Presă"));
        // For a press account, the news list is drawer row 6.
        View news = AppStart.openDrawerRow(press, 6).getView();
        RecyclerView list = news.findViewById(R.id.news_list);
        // Position 7 is the eighth article, counting from zero.
        list.scrollToPosition(7);
        AppStart.frames(press, 100);
        assertTrue(AppStart.visibleTexts(list).toString(), AppStart.visibleTexts(list).contains(PRESS_NEWS));
    }

    @Test
    public void emptyFieldsAreNamedAndAWrongPasswordShowsTheServersError() {
        ApiStandIn.start();
        MainActivity activity = AccountSteps.startApp();
        ViewGroup form = openPressLogin(activity);
        View login = form.getChildAt(2);

        login.performClick();
        // Missing fields are named in form order: email first, then password.
        assertEquals("Completați câmpurile obligatorii.\nadresa de e-mail, parola", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        AccountSteps.type(form.getChildAt(0), "presa@example.com");
        login.performClick();
        assertEquals("Completați câmpurile obligatorii.\nparola", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        // Typing an empty string clears the email field.
        AccountSteps.type(form.getChildAt(0), "");
        AccountSteps.type(form.getChildAt(1), "Presa1907");
        login.performClick();
        assertEquals("Completați câmpurile obligatorii.\nadresa de e-mail", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();

        AccountSteps.clearDialogs();
        AccountSteps.type(form.getChildAt(0), "presa@example.com");
        AccountSteps.type(form.getChildAt(1), "gresita");
        login.performClick();
        // The server's message for a wrong password is shown, and no token is stored.
        assertEquals("Email, utilizator sau parola gresita.", AccountSteps.dialogMessage());
        assertFalse(TokenUtils.getInstance(activity).hasToken());

        AccountSteps.tapDialogOk();
        // The same form is sent again with the network down, which shows the general error in
        // place of the progress.
        ApiStandIn.unreachable();
        login.performClick();
        AccountSteps.generalErrorShown(activity.findViewById(R.id.login_progress));
    }
}
