/*
 * Follows the app's device-token registration as FCM's NEW_TOKEN events reach the messaging
 * service through PushNotificationTest.deliver. The server's answers are read back from the log
 * lines written under the service's TAG, so the number of lines tells how many requests have
 * completed. The "device-token-saved" preference records whether a first registration reached the
 * server. One test shows a set followed by an update that carries the logged-in user's Bearer; the
 * other shows that a first set which failed is made again when the next token arrives.
 */
package net.teltanex.cfr1907.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import java.util.List;
import java.util.stream.Collectors;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class DeviceTokenTest {

    /** What the service reported of the server's answers. */
    private static List<String> results() {
        // Every log message under CFRFirebaseInstanceIDService.TAG, in the order written;
        // ShadowLog keeps them for the whole test, so the list only grows.
        return ShadowLog.getLogsForTag(CFRFirebaseInstanceIDService.TAG).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void theFirstTokenIsSetAndLaterOnesUpdatedWithTheUsersBearer() throws Exception {
        // a server of its own: it keeps the device tokens
        ApiStandIn.startFresh("stubs/server/data.json");
        MainActivity activity = AccountSteps.startApp();

        // a new token, as FCM hands it to the app
        PushNotificationTest.deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        // One answer so far: the first token was set, the preference is now true and the message
        // says "salvat".
        ApiStandIn.waitUntil(() -> results().size() == 1);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("device-token-saved", false));
        assertEquals("Status Device token salvat pentru dispozitivul 1.", results().get(0));

        AccountSteps.loginAsSupporter(activity, "suporter@example.com", "Parola1907");
        PushNotificationTest.deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2"));
        // After the login, the second token gives the "actualizat" answer for the same device 1
        // rather than registering a second device.
        ApiStandIn.waitUntil(() -> results().size() == 2);
        assertEquals("Status Device token actualizat pentru dispozitivul 1.", results().get(1));

        // the update carried the user's Bearer: the device is now the user's, so an anonymous
        // caller may not remove it
        try {
            // The call passes null as its last argument, as an anonymous caller would; the
            // expected 403 shows that the earlier update tied the device to the user.
            DataManager.getInstance().getFcmService().deleteDeviceToken("1", "token-2", "android", null).toBlocking().first();
            throw new AssertionError("an anonymous caller removed the user's device");
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
    }

    @Test
    public void aFirstTokenThatDidNotReachTheServerIsSetAgain() throws Exception {
        ApiStandIn.startFresh("stubs/server/data.json");
        MainActivity activity = AccountSteps.startApp();
        // A fresh server that is stopped at once, so the first set finds no server and the
        // preference stays false.
        ApiStandIn.startFresh("stubs/server/data.json").stop();
        PushNotificationTest.deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        ApiStandIn.settle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("device-token-saved", false));

        // With a server running again, the same token is delivered once more, and the first logged
        // answer is "salvat", a set rather than an update.
        ApiStandIn.startFresh("stubs/server/data.json");
        PushNotificationTest.deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        ApiStandIn.waitUntil(() -> results().size() == 1);
        assertEquals("Status Device token salvat pentru dispozitivul 1.", results().get(0));
    }
}
