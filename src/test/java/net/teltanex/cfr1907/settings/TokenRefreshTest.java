/*
 * Checks calls made with an expired access token. While the refresh token still works, the
 * settings profile loads under a new access token. Once the server has ended the session, the
 * session-expired dialog shows and the form stays empty. Both tests log in through the drawer's
 * login form while the server issues 1.5 s tokens. They then sleep past that lifetime and move to
 * the next main activity before opening settings.
 */
package net.teltanex.cfr1907.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.ViewGroup;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import clubapi.ClubApiServer;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    /** Logs in with a token the server gives 1.5 s of life; returns its access token. */
    private static String loginWithAShortLivedToken(ClubApiServer server, MainActivity activity) {
        // Only the login token gets the short lifetime. Going back to one hour once the token
        // arrives keeps any refreshed token valid for the rest of the test.
        server.setTokenLifetimeMillis(1500);
        // The login form is found under drawer row 2; its children 0, 1 and 2 take the e-mail, the
        // password and the submit click.
        ViewGroup form = AppStart.openDrawerRow(activity, 2).getView().findViewById(R.id.login_main_container);
        AccountSteps.type(form.getChildAt(0), "suporter@example.com");
        AccountSteps.type(form.getChildAt(1), "Parola1907");
        form.getChildAt(2).performClick();
        ApiStandIn.waitUntil(() -> TokenUtils.getInstance(activity).hasToken());
        server.setTokenLifetimeMillis(3600_000);
        return TokenUtils.getInstance(activity).getToken().getAccessToken();
    }

    private static void letItExpire() {
        try {
            // 1600 ms is just past the 1500 ms lifetime set at login, so the next call finds the
            // token expired.
            Thread.sleep(1600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aCallWithAnExpiredTokenRefreshesItFirst() {
        ClubApiServer server = ApiStandIn.startFresh("stubs/server/data.json");
        MainActivity activity = AccountSteps.startApp();
        String first = loginWithAShortLivedToken(server, activity);
        letItExpire();
        MainActivity main = AccountSteps.nextMainActivity(activity);

        ViewGroup form = AccountSteps.openSettings(main);
        ApiStandIn.waitUntil(() -> AccountSteps.text(form.getChildAt(2)).length() > 0);
        assertEquals("suporter@example.com", AccountSteps.text(form.getChildAt(2)));
        // A different access token shows that the profile call was preceded by a refresh.
        assertNotEquals(first, TokenUtils.getInstance(main).getToken().getAccessToken());
    }

    @Test
    public void aRefusedRefreshEndsInTheErrorDialog() {
        ClubApiServer server = ApiStandIn.startFresh("stubs/server/data.json");
        MainActivity activity = AccountSteps.startApp();
        String first = loginWithAShortLivedToken(server, activity);
        // the session ends elsewhere, so its refresh token is refused
        DataManager.getInstance().getUserService().logoutUser(first).toBlocking().first();
        letItExpire();
        MainActivity main = AccountSteps.nextMainActivity(activity);

        // Earlier dialogs are cleared so that dialogMessage reads the one raised by the refused
        // refresh.
        AccountSteps.clearDialogs();
        ViewGroup form = AccountSteps.openSettings(main);
        assertEquals("Sesiunea a expirat. Autentifica-te din nou.", AccountSteps.dialogMessage());
        // The e-mail field stays empty because the profile never loaded.
        assertEquals("", AccountSteps.text(form.getChildAt(2)));
    }
}
