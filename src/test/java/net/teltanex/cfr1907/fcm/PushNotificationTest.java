/*
 * Delivers FCM messages to the app the way the Firebase library does, then checks the notification
 * that results and the screen its tap leads to. deliver resolves the MESSAGING_EVENT service
 * declared in the manifest, creates it with Robolectric and registers its binder with the shadow
 * application, so that the library's bind reaches it. It then hands the raw intent to
 * FcmBroadcastProcessor. AppStart.startProviders runs before each test so that the manifest's
 * content providers exist, as they would in a started process. DeviceTokenTest reuses deliver for
 * NEW_TOKEN events.
 */
package net.teltanex.cfr1907.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.FcmBroadcastProcessor;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.matchdetail.MatchDetailActivity;
import net.teltanex.cfr1907.matchhistory.MatchHistoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /** The host's part: the manifest's content providers start with the process. */
    @Before
    public void startProviders() {
        AppStart.startProviders();
    }

    /**
     * FCM's part: its library hands the event on as it does for the app (a bind to the
     * MESSAGING_EVENT service); the host's part: the service that the package manager resolves
     * for that action is created and bound.
     */
    static void deliver(Intent event) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent action = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // resolveService looks up the service the manifest declares for this action in the app's
        // package; if none is declared it returns null and this line throws.
        ServiceInfo info = app.getPackageManager().resolveService(action, 0).serviceInfo;
        // The class is loaded by the name found in the manifest, so the test follows whatever
        // service the manifest declares; it is created with the same action intent that will be
        // bound.
        Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), action).create().get();
        // Binds for this action then resolve to the created service and the binder it returned, so
        // the bind made while the event is processed reaches the app's service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(action, new ComponentName(app, info.name), service.onBind(action));
        // reset drops state that the processor keeps statically between calls, so each delivery
        // binds afresh to the service registered above.
        FcmBroadcastProcessor.reset();
        new FcmBroadcastProcessor(app).process(event);
    }

    @Test
    public void aMessageIsShownAndItsTapOpensTheNamedScreen() throws Exception {
        ApiStandIn.start();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ApiStandIn.settle();

        // the message as FCM hands it to the app in the foreground
        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "1907")
                .putExtra("google.message_id", "0:1907")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "Gol!")
                .putExtra("gcm.n.body", "CFR 1907 conduce")
                .putExtra("event_type", "match")
                .putExtra("object_id", "11"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ApiStandIn.waitUntil(() -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification's channel id must name a channel the app created, otherwise
        // getNotificationChannel returns null and this check fails.
        assertNotNull("channel " + notification.getChannelId(), manager.getNotificationChannel(notification.getChannelId()));
        assertEquals("Gol!", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("CFR 1907 conduce", notification.extras.getString(Notification.EXTRA_TEXT));

        // the user taps it: MainActivity is on top (single top), so it gets the intent
        notification.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // newIntent hands the tap to the existing MainActivity, as single top does; the intent
        // then switches the container to match history with the "Meciuri" title and afterwards
        // starts MatchDetailActivity.
        main.newIntent(tap);
        ApiStandIn.settle();
        assertEquals(MatchHistoryFragment.class, main.get().getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
        assertEquals("Meciuri", ((Toolbar) main.get().findViewById(R.id.toolbar)).getTitle().toString());
        // The detail screen starts later than the fragment switch, so its start is waited for
        // instead of being checked at once.
        ApiStandIn.waitUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        assertEquals(MatchDetailActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessageShowsNothingAndOneWithoutAnEventTypeOpensTheDashboard() throws Exception {
        ApiStandIn.start();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Uncaught exceptions from any thread are collected instead of ending the run, so a crash
        // while handling either message fails the empty-list check below.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "1907");
        // A data-only message with no gcm.n.e: no notification is expected, and the app receives
        // event_type "news" without any object_id.
        deliver(new Intent(message).putExtra("google.message_id", "0:1").putExtra("event_type", "news"));
        // A notification message with a title but no event_type; since exactly one notification is
        // expected, it must be this one.
        deliver(new Intent(message).putExtra("google.message_id", "0:2").putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "CFR 1907"));
        ApiStandIn.waitUntil(() -> shadowOf(manager).size() == 1);
        ApiStandIn.settle();
        // The earlier handler is put back before the assertions, so a failing assertion does not
        // leave the collecting handler installed.
        Thread.setDefaultUncaughtExceptionHandler(host);
        assertEquals(List.of(), crashes);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("CFR 1907", notification.extras.getString(Notification.EXTRA_TITLE));
        // The tap's intent carries -1 in FLAG_NAVIGATE_TO for a message without an event type,
        // which per the test name opens the dashboard; the default of 0 tells a missing extra
        // apart from -1.
        assertEquals(-1, shadowOf(notification.contentIntent).getSavedIntent().getIntExtra(MainActivity.FLAG_NAVIGATE_TO, 0));
    }
}
