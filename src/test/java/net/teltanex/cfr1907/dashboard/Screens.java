package net.teltanex.cfr1907.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper for issue 6's tests: time passing, the drawer as a user opens it, a view by its
 * text and a stored login.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Lets time pass on the wall clock and the main looper's clock together until the condition
     * holds (ten seconds at most): Picasso and the app's handlers wait on the looper's clock.
     */
    public static void passUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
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

    /** Opens the drawer by its toolbar button, taps the row at the position and lets the fragment switch. */
    public static void openDrawerRow(MainActivity activity, int position) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        AppStart.frames(activity, 1000);
        RecyclerView list = activity.findViewById(R.id.main_drawer_list);
        list.scrollToPosition(position);
        AppStart.frames(activity, 100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppStart.frames(activity, 1000);
    }

    /** Logs in through the app's user service and stores the token and login type as the login screens do. */
    public static void login(Context context, String email, String password, int loginType) {
        TokenUtils.getInstance(context).saveToken(DataManager.getInstance().getUserService()
                .loginUser(email, password).toBlocking().first());
        TokenUtils.getInstance(context).saveLoginType(loginType);
    }
}
