package net.teltanex.cfr1907;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper that plays the host's part: starts SplashActivity with the given intent (as the
 * launcher or a notification does), lets its 2 s delay pass and starts the MainActivity it asks
 * for. A test points the app at the API stand-in first (ApiStandIn.start).
 */
public final class AppStart {

    private AppStart() {
    }

    public static MainActivity fromSplash(Intent splashIntent) {
        startProviders();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent main = shadowOf(splash.get()).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ApiStandIn.settle();
        return activity;
    }

    /**
     * Robolectric does not install the manifest's content providers at process start as the
     * system does, so this plays that part (the Facebook and Firebase init providers set their
     * SDKs up there).
     */
    public static void startProviders() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers)
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static MainActivity fromLauncher() {
        return fromSplash(new Intent(Intent.ACTION_MAIN));
    }

    /**
     * Plays the display's part for the given time: Robolectric draws no frames, so view
     * animations driven from draw (the drawer's slide) only move when the window is drawn.
     */
    public static void frames(Activity activity, long millis) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps the toolbar's menu icon and lets the drawer slide open. */
    public static void openDrawer(MainActivity activity) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        frames(activity, 1000);
    }

    /**
     * Opens the drawer as a user does, taps the row at the position, lets the fragment switch and
     * its requests answer, and returns the fragment shown then.
     */
    public static Fragment openDrawerRow(MainActivity activity, int position) {
        openDrawer(activity);
        RecyclerView list = activity.findViewById(R.id.main_drawer_list);
        list.scrollToPosition(position);
        frames(activity, 100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        frames(activity, 1000);
        ApiStandIn.settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The visible TextView under the view that shows the text, or null. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
