package net.teltanex.cfr1907.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper for the account screens: the user's steps through the drawer, forms and dialogs.
 */
public final class AccountSteps {

    private AccountSteps() {
    }

    /** The general error dialog's text, shown for a failure without an HTTP response. */
    public static final String GENERAL_ERROR = "A apărut o eroare. Vă rugăm să încercați din nou.";

    /** Starts the app from the launcher. */
    public static MainActivity startApp() {
        return AppStart.fromLauncher();
    }

    /** Logs in through the premium login screen and returns the MainActivity it restarts. */
    public static MainActivity loginAsSupporter(MainActivity activity, String email, String password) {
        ViewGroup form = AppStart.openDrawerRow(activity, 2).getView().findViewById(R.id.login_main_container);
        type(form.getChildAt(0), email);
        type(form.getChildAt(1), password);
        form.getChildAt(2).performClick();
        ApiStandIn.waitUntil(() -> TokenUtils.getInstance(activity).hasToken());
        return nextMainActivity(activity);
    }

    /** Opens Settings, the drawer's last entry with a token, and waits for the profile to load. */
    public static ViewGroup openSettings(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.main_drawer_list);
        View view = AppStart.openDrawerRow(activity, list.getAdapter().getItemCount() - 1).getView();
        View progress = view.findViewById(R.id.settings_progress);
        return form(progress);
    }

    /** The drawer's entries as the user sees them, scrolling from the top to the bottom. */
    public static Set<String> drawerEntries(MainActivity activity) {
        AppStart.openDrawer(activity);
        RecyclerView list = activity.findViewById(R.id.main_drawer_list);
        Set<String> texts = new LinkedHashSet<>(AppStart.visibleTexts(list));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStart.frames(activity, 100);
        texts.addAll(AppStart.visibleTexts(list));
        return texts;
    }

    /** Waits for the screen's 1 s delay after a login and starts the MainActivity it asks for. */
    public static MainActivity nextMainActivity(Activity from) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !MainActivity.class.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("MainActivity not started: " + intent);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ApiStandIn.settle();
        return activity;
    }

    /** The colorPrimary of the activity's theme. */
    public static int colorPrimary(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /** The message of the dialog on the screen (waits for it to appear). */
    public static String dialogMessage() {
        ApiStandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for the general error dialog and checks that the screen's progress bar has gone. */
    public static void generalErrorShown(View progress) {
        org.junit.Assert.assertEquals(GENERAL_ERROR, dialogMessage());
        org.junit.Assert.assertEquals(View.GONE, progress.getVisibility());
    }

    /** Taps the dialog's OK button. */
    public static void tapDialogOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Dismisses whatever dialog the previous step left on the screen. */
    public static void clearDialogs() {
        ShadowDialog.reset();
    }

    /** The next activity of the given class that the app started (as the host records it). */
    public static Intent nextStarted(Activity from, Class<? extends Activity> started) {
        while (true) {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next == null)
                throw new AssertionError(started.getSimpleName() + " not started");
            if (started.getName().equals(next.intent.getComponent().getClassName()))
                return next.intent;
        }
    }

    /** The form of an account screen: the layout in the ScrollView next to its progress bar. */
    public static ViewGroup form(View progress) {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) progress.getParent()).getChildAt(0)).getChildAt(0);
    }

    /** Picks the date in the date picker on the screen and taps OK (month from 0, as the picker). */
    public static void pickDate(int year, int month, int day) {
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String text(View field) {
        return ((TextView) field).getText().toString();
    }

    public static void type(View field, String text) {
        ((TextView) field).setText(text);
    }
}
