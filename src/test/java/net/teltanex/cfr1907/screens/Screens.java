package net.teltanex.cfr1907.screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.main.DrawerListAdapter;
import net.teltanex.cfr1907.main.MainActivity;

import org.robolectric.Robolectric;

/**
 * Test helper for the screens: the app started from the launcher against their data file, a drawer
 * row tapped as a user does, the activities the app starts, and the rows a list shows.
 */
public final class Screens {

    public static final String DATA = "src/test/resources/screens/data.json";

    private Screens() {
    }

    /** Starts the app and opens the drawer row with the given title. */
    public static MainActivity openFromDrawer(String rowTitle) {
        ApiStandIn.start(DATA);
        MainActivity activity = AppStart.fromLauncher();
        tapDrawerRow(activity, rowTitle);
        ApiStandIn.waitUntil(() -> list(activity.findViewById(R.id.main_container)).getAdapter().getItemCount() > 0);
        AppStart.frames(activity, 100);
        return activity;
    }

    /** Opens the drawer and taps the row with the title; the drawer closes and the fragment switches. */
    public static void tapDrawerRow(MainActivity activity, String rowTitle) {
        RecyclerView list = activity.findViewById(R.id.main_drawer_list);
        int position = 0;
        while (!rowTitle.equals(((DrawerListAdapter) list.getAdapter()).getData().get(position).getDrawerItemTitle()))
            position++;
        AppStart.openDrawerRow(activity, position);
    }

    /** The activity the given one started, set up by the host. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A activity = Robolectric.buildActivity(type, intent).setup().get();
            AppStart.frames(activity, 200);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until Picasso has put an image into the view: its dispatcher batches completions on a
     * delay, which only passes as the (paused) clock moves, so frames are played while waiting.
     */
    public static void imageLoaded(ImageView image) {
        long end = System.currentTimeMillis() + 5000;
        while (!(image.getDrawable() instanceof BitmapDrawable)) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("no image within 5 s");
            AppStart.frames((Activity) image.getContext(), 48);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity's progress bar has gone (its request answered), then plays frames. */
    public static void loaded(Activity activity, int progressId) {
        ApiStandIn.waitUntil(() -> activity.findViewById(progressId).getVisibility() != View.VISIBLE);
        AppStart.frames(activity, 100);
    }

    /** The first RecyclerView under the view. */
    public static RecyclerView list(View view) {
        if (view instanceof RecyclerView)
            return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = list(((ViewGroup) view).getChildAt(i));
                if (list != null)
                    return list;
            }
        return null;
    }

    /** Each row of the list, scrolled into view in turn, as the texts it shows joined by "|". */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            rows.add(String.join("|", AppStart.visibleTexts(row(list, i))));
        return rows;
    }

    /**
     * The row at the position, scrolled into view until the list shows it: an image arriving
     * relayouts the list, which drops a zero-height ghost header that sits on the bottom edge.
     */
    public static View row(RecyclerView list, int position) {
        ApiStandIn.waitUntil(() -> {
            list.scrollToPosition(position);
            AppStart.frames((Activity) list.getContext(), 32);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
