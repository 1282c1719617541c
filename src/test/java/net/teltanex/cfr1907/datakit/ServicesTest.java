/*
 * Drives the user, news and token calls through DataManager's services against the server that
 * ApiStandIn starts, blocking on each call with toBlocking().first() so that results and HTTP
 * failures surface on the test thread. Failures arrive as Retrofit's HttpException, whose status
 * code is checked directly, or whose dialog text is checked after an activity's onError turns it
 * into a dialog. The token test shortens the token lifetime to walk through expiry, a 401, a
 * refresh and a retry, with TokenUtils carrying the token between calls.
 */
package net.teltanex.cfr1907.datakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.base.BaseActivityTest;
import net.teltanex.cfr1907.datakit.rest.response.News;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.HttpException;

/**
 * The app's services (DataManager -> service -> ApiService) against the API stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void loginWithTheRightPasswordGivesATokenAndWithAWrongOneTheServersMessage() {
        ApiStandIn.start();
        Token token = DataManager.getInstance().getUserService().loginUser("suporter@example.com", "Parola1907").toBlocking().first();
        assertFalse(token.getAccessToken().isEmpty());
        assertTrue(token.getExpiresIn() > 0);

        try {
            DataManager.getInstance().getUserService().loginUser("suporter@example.com", "gresit").toBlocking().first();
            fail();
        } catch (HttpException e) {
            // A plain activity turns the HttpException into the error dialog, and idling the main
            // looper lets that dialog show before ShadowDialog is read; the expected message is
            // the server's own text, not the general error.
            BaseActivityTest.PlainActivity activity = Robolectric.buildActivity(BaseActivityTest.PlainActivity.class).setup().get();
            activity.onError(e);
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Email, utilizator sau parola gresita.",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        }
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRetriedCallSucceeds() throws Exception {
        // A fresh server whose tokens live 300 ms, so the 400 ms sleep below outlasts the saved
        // token; the data file comes from the cfr.data.file system property and falls back to the
        // stubs file.
        ApiStandIn.startFresh(System.getProperty("cfr.data.file", "stubs/server/data.json")).setTokenLifetimeMillis(300);
        TokenUtils tokens = TokenUtils.getInstance(RuntimeEnvironment.getApplication());
        // Logs in with the user name, not the email; the getUser call later returns the email,
        // which shows that both name the same account.
        tokens.saveToken(DataManager.getInstance().getUserService().loginUser("suporter", "Parola1907").toBlocking().first());
        Thread.sleep(400);

        assertFalse(tokens.isTokenValid());
        try {
            DataManager.getInstance().getUserService().getUser("Bearer " + tokens.getToken().getAccessToken()).toBlocking().first();
            fail();
        } catch (HttpException expired) {
            assertEquals(401, expired.code());
        }
        // The refresh token still works after the access token has expired, and the new token must
        // be saved before the retry because getToken() is read again to build the Bearer header.
        tokens.saveToken(DataManager.getInstance().getUserService().refreshToken(tokens.getToken().getRefreshToken()).toBlocking().first());
        assertEquals("suporter@example.com", DataManager.getInstance().getUserService()
                .getUser("Bearer " + tokens.getToken().getAccessToken()).toBlocking().first().getEmail());
    }

    @Test
    public void newsPageTwoDiffersFromPageOne() {
        ApiStandIn.start();
        List<News> first = DataManager.getInstance().getNewsService().getNewsArticles(null, 1, 10, null, null).toBlocking().first();
        List<News> second = DataManager.getInstance().getNewsService().getNewsArticles(null, 2, 10, null, null).toBlocking().first();
        assertEquals(10, first.size());
        assertEquals(10, second.size());
        // Both pages of 10 are full, and their different first ids show that the page number
        // reaches the server.
        assertNotEquals(first.get(0).getId(), second.get(0).getId());
    }
}
