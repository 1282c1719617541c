/*
 * Robolectric tests of supporter registration, opened from the login form in drawer row 2. A full
 * registration, with one network failure and retry, logs the new account in with the premium type
 * and returns RESULT_OK. The values typed in then show up in the settings form of the restarted
 * MainActivity. The date is picked under a locale with Arabic digits, and the field must still
 * hold ASCII digits. The other tests cover the missing-field messages and leaving the screen right
 * after registering. The form's children are two name fields, email, password and its
 * confirmation, the date field, the gender group, and the submit button at child 7.
 */
package net.teltanex.cfr1907.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.settings.SettingsFragment;
import net.teltanex.cfr1907.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Child 5 of the login container opens registration, and nextStarted returns the intent that
     * was sent.
     */
    private static Intent openRegister(MainActivity activity) {
        View login = AppStart.openDrawerRow(activity, 2).getView();
        ((ViewGroup) login.findViewById(R.id.login_main_container)).getChildAt(5).performClick();
        return AccountSteps.nextStarted(activity, RegisterActivity.class);
    }

    @Test
    public void aRegisteredSupporterIsLoggedInAndSettingsShowsWhatWasRegistered() {
        ApiStandIn.start();
        MainActivity activity = AccountSteps.startApp();
        Intent intent = openRegister(activity);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ViewGroup form = AccountSteps.form(register.findViewById(R.id.register_progress));
        // The nanoTime suffix gives each run an email address it has not registered before.
        String email = "ion." + System.nanoTime() + "@example.com";
        AccountSteps.type(form.getChildAt(0), "Popescu");
        AccountSteps.type(form.getChildAt(1), "Ion");
        AccountSteps.type(form.getChildAt(2), email);
        AccountSteps.type(form.getChildAt(3), "Parola77");
        AccountSteps.type(form.getChildAt(4), "Parola77");
        // a device whose locale writes numbers in Arabic digits
        Locale device = Locale.getDefault();
        // The locale is switched only around the date picker's click and choice, and restored
        // right after, so later formatting in this run uses the usual locale.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        form.getChildAt(5).performClick();
        AccountSteps.pickDate(1995, 6, 14);
        Locale.setDefault(device);
        // Month 6 is zero-based, so the date is written as July, and in ASCII digits despite the
        // ar-EG locale.
        assertEquals("1995-07-14", AccountSteps.text(form.getChildAt(5)));
        ViewGroup gender = (ViewGroup) form.getChildAt(6);
        // Picking option 1 and then option 0 must leave only option 0 selected, once the looper
        // has run the posted updates.
        gender.getChildAt(1).performClick();
        gender.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(gender.getChildAt(0).isSelected());
        assertFalse(gender.getChildAt(1).isSelected());

        String api = ApiStandIn.unreachable();
        form.getChildAt(7).performClick();
        AccountSteps.generalErrorShown(register.findViewById(R.id.register_progress));
        AccountSteps.tapDialogOk();
        ApiStandIn.reachable(api);
        form.getChildAt(7).performClick();
        // A supporter's registration logs in, so a stored token marks its success.
        ApiStandIn.waitUntil(() -> TokenUtils.getInstance(register).hasToken());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(register.getString(R.string.success_register_message), AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        assertTrue(register.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // A newly registered supporter gets the premium login type.
        assertEquals(TokenUtils.LOGIN_TYPE_PREMIUM, TokenUtils.getInstance(register).getLoginType());

        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        MainActivity main = AccountSteps.nextMainActivity(activity);
        // Settings is the last row of the drawer, so its index is the item count minus one.
        int settingsRow = ((RecyclerView) main.findViewById(R.id.main_drawer_list)).getAdapter().getItemCount() - 1;
        SettingsFragment settings = (SettingsFragment) AppStart.openDrawerRow(main, settingsRow);
        // In the settings form, child 0 is the last name, child 1 the first name, child 2 the
        // email, child 4 the birth date and child 5 the gender group.
        ViewGroup profile = AccountSteps.form(settings.getView().findViewById(R.id.settings_progress));
        assertEquals("Popescu", AccountSteps.text(profile.getChildAt(0)));
        assertEquals("Ion", AccountSteps.text(profile.getChildAt(1)));
        assertEquals(email, AccountSteps.text(profile.getChildAt(2)));
        assertEquals("1995-07-14", AccountSteps.text(profile.getChildAt(4)));
        assertTrue(((ViewGroup) profile.getChildAt(5)).getChildAt(0).isSelected());
        assertFalse(((ViewGroup) profile.getChildAt(5)).getChildAt(1).isSelected());
    }

    @Test
    public void everyFieldIsRequired() {
        ApiStandIn.start();
        MainActivity activity = AccountSteps.startApp();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, openRegister(activity)).setup().get();
        ViewGroup form = AccountSteps.form(register.findViewById(R.id.register_progress));
        View submit = form.getChildAt(7);

        submit.performClick();
        // As with press registration, an empty form names no field until the email is filled in.
        assertEquals("Completați câmpurile obligatorii.\n", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        AccountSteps.type(form.getChildAt(2), "a@example.com");
        submit.performClick();
        assertEquals("Completați câmpurile obligatorii.\nparola, confirmarea parolei, prenumele, numele, data nașterii, sexul",
                AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        AccountSteps.type(form.getChildAt(0), "Popescu");
        AccountSteps.type(form.getChildAt(1), "Ion");
        // The one-character passwords count as filled, which leaves the birth date as the only
        // missing field.
        AccountSteps.type(form.getChildAt(3), "x");
        AccountSteps.type(form.getChildAt(4), "x");
        ((ViewGroup) form.getChildAt(6)).getChildAt(1).performClick();
        submit.performClick();
        assertEquals("Completați câmpurile obligatorii.\ndata nașterii", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        ApiStandIn.settle();
        // After the API settles there is still no token, because validation stopped the request.
        assertFalse(TokenUtils.getInstance(register).hasToken());
    }

    @Test
    public void leavingRightAfterRegisteringShowsNoDialogOnTheClosedScreen() {
        ApiStandIn.start();
        MainActivity activity = AccountSteps.startApp();
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class, openRegister(activity)).setup();
        ViewGroup form = AccountSteps.form(register.get().findViewById(R.id.register_progress));
        String[] fields = {"Popescu", "Ion", "ion." + System.nanoTime() + "@example.com", "Parola77", "Parola77"};
        for (int i = 0; i < fields.length; i++)
            AccountSteps.type(form.getChildAt(i), fields[i]);
        form.getChildAt(5).performClick();
        AccountSteps.pickDate(1995, 6, 14);
        ((ViewGroup) form.getChildAt(6)).getChildAt(0).performClick();
        form.getChildAt(7).performClick();
        // A stored token shows that registration has finished before the screen is left.
        ApiStandIn.waitUntil(() -> TokenUtils.getInstance(activity).hasToken());
        register.get().onBackPressed();
        // Runs the rest of the lifecycle, so any posted success dialog would target a destroyed
        // screen during the idle below.
        register.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // No AlertDialog is shown after the screen has closed.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
