package net.teltanex.cfr1907.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.RemoteMessage;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.matchdetail.MatchDetailActivity;
import net.teltanex.cfr1907.matchhistory.MatchHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void aMessageIsShownAndItsTapOpensTheNamedScreen() throws Exception {
        ApiStandIn.start();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ApiStandIn.settle();

        // FCM's part: the message as it hands it to the app in the foreground
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Gol!");
        message.putString("gcm.n.body", "CFR 1907 conduce");
        message.putString("event_type", "match");
        message.putString("object_id", "11");
        Robolectric.buildService(CFRMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertNotNull("channel " + notification.getChannelId(), manager.getNotificationChannel(notification.getChannelId()));
        assertEquals("Gol!", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("CFR 1907 conduce", notification.extras.getString(Notification.EXTRA_TEXT));

        // the user taps it: MainActivity is on top (single top), so it gets the intent
        notification.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        main.newIntent(tap);
        ApiStandIn.settle();
        assertEquals(MatchHistoryFragment.class, main.get().getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
        assertEquals("Meciuri", ((Toolbar) main.get().findViewById(R.id.toolbar)).getTitle().toString());
        ApiStandIn.waitUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        assertEquals(MatchDetailActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
