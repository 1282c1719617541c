package net.teltanex.cfr1907.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.Set;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /** Whether the server refuses the access token (as it does once the session has ended). */
    private static boolean refused(String accessToken) {
        // A 401 from the user call counts as refused and a success counts as accepted; any other
        // HTTP status is rethrown and fails the test.
        try {
            DataManager.getInstance().getUserService().getUser("Bearer " + accessToken).toBlocking().first();
            return false;
        } catch (HttpException e) {
            return e.code() == 401;
        }
    }

    @Test
    public void logoutEndsTheTokenAndRestartsMainActivityWithoutPremium() {
        ApiStandIn.start();
        MainActivity main = AccountSteps.loginAsSupporter(AccountSteps.startApp(), "suporter@example.com", "Parola1907");
        String access = TokenUtils.getInstance(main).getToken().getAccessToken();
        ViewGroup form = AccountSteps.openSettings(main);
        // A filled e-mail field is the sign that the profile request has answered before the form
        // is used.
        ApiStandIn.waitUntil(() -> AccountSteps.text(form.getChildAt(2)).length() > 0);
        assertFalse(refused(access));

        form.getChildAt(7).performClick();
        assertFalse(TokenUtils.getInstance(main).hasToken());
        assertEquals(TokenUtils.LOGIN_TYPE_NONE, TokenUtils.getInstance(main).getLoginType());
        // The server side of the logout may lag behind the local clearing, so this polls until the
        // old token gets a 401 instead of asserting once.
        ApiStandIn.waitUntil(() -> refused(access));

        MainActivity out = AccountSteps.nextMainActivity(main);
        assertTrue(main.isFinishing());
        // After logout the new main screen uses the default colorPrimary again, and its drawer
        // lists Cont Premium and Presă but not Setări.
        assertEquals(ContextCompat.getColor(out, R.color.colorPrimary), AccountSteps.colorPrimary(out));
        Set<String> drawer = AccountSteps.drawerEntries(out);
        assertTrue(drawer.toString(), drawer.contains("Cont Premium") && drawer.contains("Presă"));
        assertFalse(drawer.toString(), drawer.contains("Setări"));
    }
}
