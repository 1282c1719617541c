/*
 * Drives the Facebook sign-in path of the login screen under Robolectric. The test opens the login
 * screen from drawer row 2 and taps the Facebook button, and signInWithFacebook then answers the
 * SDK's FacebookActivity request directly with either an error or a token result. The failed
 * attempt must show the error dialog and leave no stored token. The successful one must store a
 * token and lead to a new MainActivity whose login type is premium. The error case runs first, so
 * its token check starts from a state where no token exists.
 */
package net.teltanex.cfr1907.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {

    /**
     * Taps the Facebook button and plays Facebook's sign-in screen, which is not on this machine:
     * it answers the request the SDK started with the given result.
     */
    private static void signInWithFacebook(MainActivity activity, LoginButton button, boolean success) {
        button.performClick();
        ShadowActivity.IntentForResult started;
        // The click can start other activities for result before the Facebook one, so queued
        // entries are taken off until the one aimed at FacebookActivity is reached.
        do
            started = shadowOf(activity).getNextStartedActivityForResult();
        while (!FacebookActivity.class.getName().equals(started.intent.getComponent().getClassName()));
        // The request the SDK packed into the intent is read back so that the result answers that
        // exact request, and its application id is reused in the token.
        LoginClient.Request request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        LoginClient.Result result;
        if (success) {
            // The token string is made unique with nanoTime. The token and its data access both
            // expire one hour (3,600,000 ms) from now, and it was last refreshed now.
            AccessToken token = new AccessToken("fb-token-" + System.nanoTime(), request.getApplicationId(), "1907",
                    Arrays.asList("email", "public_profile", "openid"), Collections.emptyList(), Collections.emptyList(),
                    AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(System.currentTimeMillis() + 3600_000L), new Date(), new Date(System.currentTimeMillis() + 3600_000L));
            result = LoginClient.Result.createTokenResult(request, token);
        } else {
            result = LoginClient.Result.createErrorResult(request, "Conectarea la Facebook a eșuat.", null);
        }
        // Both outcomes return RESULT_OK. Whether the sign-in worked travels in the extra under
        // the LoginFragment result key that the SDK reads back.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", result));
    }

    @Test
    public void aFacebookTokenLogsInAndAFacebookErrorShowsTheDialog() {
        ApiStandIn.start();
        MainActivity activity = AccountSteps.startApp();
        // Row 2 is the premium login screen, as the cast to LoginFragment requires.
        LoginFragment fragment = (LoginFragment) AppStart.openDrawerRow(activity, 2);
        LoginButton button = fragment.getView().findViewById(R.id.facebook_login_button);
        assertTrue(button.isShown());

        signInWithFacebook(activity, button, false);
        assertEquals("Conectarea la Facebook a eșuat.", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        // Tapping OK on the error leaves nothing stored, so the next attempt starts without a
        // token.
        assertFalse(TokenUtils.getInstance(activity).hasToken());

        signInWithFacebook(activity, button, true);
        // The token is saved only after the app handles the result, so the test waits for it
        // before looking for the restarted activity.
        ApiStandIn.waitUntil(() -> TokenUtils.getInstance(activity).hasToken());
        MainActivity premium = AccountSteps.nextMainActivity(activity);
        // The login type is read through the new activity, the one the app switched to.
        assertEquals(TokenUtils.LOGIN_TYPE_PREMIUM, TokenUtils.getInstance(premium).getLoginType());
    }
}
