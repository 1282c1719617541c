/*
 * Robolectric tests of press account registration, opened from the press login form. Robolectric
 * only records start requests, so each test builds PressRegisterActivity from the intent that
 * MainActivity sent. The form's ten children run from two name fields, email, password and its
 * confirmation, through a date field and a gender group, to two text fields and the submit button
 * at child 9. The tests cover a full registration with one network failure and retry, the
 * missing-field messages, and leaving the screen right after the request ends. A press
 * registration ends with a result and a confirmation dialog but stores no token.
 */
package net.teltanex.cfr1907.pressregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.TimeUnit;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PressRegisterTest {

    /**
     * Child 4 of the press login container opens registration. nextStarted returns the intent sent
     * to start PressRegisterActivity.
     */
    private static Intent openPressRegister(MainActivity activity) {
        View login = AppStart.openDrawerRow(activity, 3).getView();
        ((ViewGroup) login.findViewById(R.id.login_main_container)).getChildAt(4).performClick();
        return AccountSteps.nextStarted(activity, PressRegisterActivity.class);
    }

    @Test
    public void aRegisteredPressAccountIsConfirmedWithTheServersDescription() {
        ApiStandIn.start();
        MainActivity activity = AccountSteps.startApp();
        Intent intent = openPressRegister(activity);
        PressRegisterActivity register = Robolectric.buildActivity(PressRegisterActivity.class, intent).setup().get();
        ViewGroup form = AccountSteps.form(register.findViewById(R.id.register_progress));
        // The nanoTime suffix gives each run an email address it has not registered before.
        String email = "reporter." + System.nanoTime() + "@example.com";
        AccountSteps.type(form.getChildAt(0), "Ionescu");
        AccountSteps.type(form.getChildAt(1), "Maria");
        AccountSteps.type(form.getChildAt(2), email);
        AccountSteps.type(form.getChildAt(3), "Presa77");
        AccountSteps.type(form.getChildAt(4), "Presa77");
        form.getChildAt(5).performClick();
        // pickDate takes a zero-based month, so (1988, 0, 5) fills in "1988-01-05".
        AccountSteps.pickDate(1988, 0, 5);
        assertEquals("1988-01-05", AccountSteps.text(form.getChildAt(5)));
        ViewGroup gender = (ViewGroup) form.getChildAt(6);
        // Tapping the second option after the first must leave only the second selected. The main
        // looper is idled so any posted selection updates run before the check.
        gender.getChildAt(0).performClick();
        gender.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(gender.getChildAt(0).isSelected());
        assertTrue(gender.getChildAt(1).isSelected());
        AccountSteps.type(form.getChildAt(7), "Radio Cluj");
        AccountSteps.type(form.getChildAt(8), "Redactor sport");

        // unreachable returns a value that reachable takes back later to restore the same API.
        String api = ApiStandIn.unreachable();
        form.getChildAt(9).performClick();
        AccountSteps.generalErrorShown(register.findViewById(R.id.register_progress));
        AccountSteps.tapDialogOk();
        ApiStandIn.reachable(api);
        form.getChildAt(9).performClick();
        View progress = register.findViewById(R.id.register_progress);
        // The hidden progress marks the end of the request, and the one-second idle lets the
        // confirmation dialog appear before it is read.
        ApiStandIn.waitUntil(() -> progress.getVisibility() == View.GONE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The server's description of the new account includes the registered email.
        assertEquals("Contul de presa pentru " + email + " a fost creat. Te poti autentifica in sectiunea Presa.",
                AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        assertTrue(register.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        // Passes the result to MainActivity, which starts a new instance. That instance has no
        // token, because press registration does not log in.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        MainActivity main = AccountSteps.nextMainActivity(activity);
        assertFalse(TokenUtils.getInstance(main).hasToken());
    }

    @Test
    public void everyFieldIsRequired() {
        ApiStandIn.start();
        MainActivity activity = AccountSteps.startApp();
        PressRegisterActivity register = Robolectric.buildActivity(PressRegisterActivity.class, openPressRegister(activity)).setup().get();
        ViewGroup form = AccountSteps.form(register.findViewById(R.id.register_progress));
        View submit = form.getChildAt(9);

        submit.performClick();
        // With every field empty the message names no field; once the email is filled in, the rest
        // are named in the order shown next.
        assertEquals("Completați câmpurile obligatorii.\n", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        AccountSteps.type(form.getChildAt(2), "a@example.com");
        submit.performClick();
        assertEquals("Completați câmpurile obligatorii.\nparola, confirmarea parolei, prenumele, numele, data nașterii, sexul, "
                + "instituția media, funcția în redacție", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        AccountSteps.type(form.getChildAt(0), "Ionescu");
        AccountSteps.type(form.getChildAt(1), "Maria");
        AccountSteps.type(form.getChildAt(3), "Presa77");
        AccountSteps.type(form.getChildAt(4), "Presa77");
        form.getChildAt(5).performClick();
        AccountSteps.pickDate(1988, 0, 5);
        ((ViewGroup) form.getChildAt(6)).getChildAt(1).performClick();
        submit.performClick();
        assertEquals("Completați câmpurile obligatorii.\ninstituția media, funcția în redacție", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        // The screen stays open after the API settles, because no request was sent.
        ApiStandIn.settle();
        assertFalse(register.isFinishing());
    }

    @Test
    public void leavingRightAfterRegisteringShowsNoDialogOnTheClosedScreen() {
        ApiStandIn.start();
        MainActivity activity = AccountSteps.startApp();
        ActivityController<PressRegisterActivity> register = Robolectric.buildActivity(PressRegisterActivity.class, openPressRegister(activity)).setup();
        ViewGroup form = AccountSteps.form(register.get().findViewById(R.id.register_progress));
        String[] fields = {"Ionescu", "Maria", "reporter." + System.nanoTime() + "@example.com", "Presa77", "Presa77"};
        for (int i = 0; i < fields.length; i++)
            AccountSteps.type(form.getChildAt(i), fields[i]);
        form.getChildAt(5).performClick();
        AccountSteps.pickDate(1988, 0, 5);
        ((ViewGroup) form.getChildAt(6)).getChildAt(1).performClick();
        AccountSteps.type(form.getChildAt(7), "Radio Cluj");
        AccountSteps.type(form.getChildAt(8), "Redactor sport");
        form.getChildAt(9).performClick();
        View progress = register.get().findViewById(R.id.register_progress);
        // Waits until the registration request has finished before leaving the screen.
        ApiStandIn.waitUntil(() -> progress.getVisibility() == View.GONE);
        register.get().onBackPressed();
        // Drives the activity through the rest of its lifecycle, so anything it posted after the
        // request runs on a destroyed screen during the idle below.
        register.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // No AlertDialog appears once the screen has closed.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
