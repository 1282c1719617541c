/*
 * Checks the sponsors screen before and after its request runs. With the request held, the screen
 * shows progress and an empty list. After release it shows two rows and a loaded image, and
 * tapping the second row starts a view intent for the sponsor's page. The request is held by
 * swapping the RxJava IO scheduler for one that queues runnables in heldRequests. The @After reset
 * restores the default schedulers even when the test fails before its own reset.
 */
package net.teltanex.cfr1907.sponsors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.screens.Screens;
import net.teltanex.cfr1907.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SponsorsTest {

    /**
     * Runnables meant for the IO scheduler, queued while the hook is set and later run by hand on
     * the test thread.
     */
    private final List<Runnable> heldRequests = new ArrayList<>();

    @After
    public void releaseRequests() {
        RxJavaHooks.reset();
    }

    @Test
    public void progressGoesWhenTheSponsorsArriveAndASponsorOpensItsPage() {
        ApiStandIn.start(Screens.DATA);
        MainActivity main = AppStart.fromLauncher();
        // the sponsors' request waits until the test lets it go, so the screen can be read first
        Executor held = heldRequests::add;
        // The hook is set after the app has started, so only requests made from here on are held.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(held));
        Screens.tapDrawerRow(main, "Sponsori");
        View progress = main.findViewById(R.id.sponsors_progress);
        RecyclerView list = Screens.list(main.findViewById(R.id.main_container));
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());

        // The hook is reset before the held work runs, so anything that work schedules on IO
        // afterwards runs normally.
        RxJavaHooks.reset();
        heldRequests.forEach(Runnable::run);
        ApiStandIn.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        AppStart.frames(main, 100);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        Screens.imageLoaded(Screens.row(list, 0).findViewById(R.id.sponsor_image));

        Screens.row(list, 1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://energia.example.com/", intent.getDataString());
    }
}
