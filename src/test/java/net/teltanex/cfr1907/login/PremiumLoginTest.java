/*
 * Checks the e-mail and password login on the screen behind drawer row 2. The tests address the
 * form's children by position: 0 is the e-mail field, 1 the password and 2 the login button. A
 * good login must store a token, finish the current MainActivity and start a new one with premium
 * colours and the premium drawer. Empty fields, a wrong password and an unreachable server must
 * each show their dialog or the general error and store nothing. Leaving right after a login must
 * not stop the app.
 */
package net.teltanex.cfr1907.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PremiumLoginTest {

    /**
     * Opens the login screen through drawer row 2 and returns its form container, whose child
     * order the tests depend on.
     */
    private static ViewGroup openLogin(MainActivity activity) {
        LoginFragment fragment = (LoginFragment) AppStart.openDrawerRow(activity, 2);
        return fragment.getView().findViewById(R.id.login_main_container);
    }

    @Test
    public void loginSavesTheTokenAndRestartsMainActivityAsPremium() {
        ApiStandIn.start();
        MainActivity activity = AccountSteps.startApp();
        ViewGroup form = openLogin(activity);
        AccountSteps.type(form.getChildAt(0), "suporter@example.com");
        AccountSteps.type(form.getChildAt(1), "Parola1907");
        form.getChildAt(2).performClick();
        // The token appears only once the login request completes, so the test waits for it before
        // checking the activity switch.
        ApiStandIn.waitUntil(() -> TokenUtils.getInstance(activity).hasToken());

        MainActivity premium = AccountSteps.nextMainActivity(activity);
        // The old activity must be finishing, so the premium one replaces it and is not stacked on
        // top of it.
        assertTrue(activity.isFinishing());
        assertEquals(TokenUtils.LOGIN_TYPE_PREMIUM, TokenUtils.getInstance(premium).getLoginType());
        assertEquals(ContextCompat.getColor(premium, R.color.colorPrimaryPremium), AccountSteps.colorPrimary(premium));
        Set<String> drawer = AccountSteps.drawerEntries(premium);
        // The drawer titles are used as the failure message so that a mismatch shows the whole
        // set. With a token, Setări and Prima echipă are present while Cont Premium and Presă are
        // gone, the same as the lists in DrawerPositionsTest.
        assertTrue(drawer.toString(), drawer.contains("Setări") && drawer.contains("Prima echipă"));
        assertFalse(drawer.toString(), drawer.contains("Cont Premium") || drawer.contains("Presă"));
    }

    @Test
    public void emptyFieldsAreNamedAndAWrongPasswordShowsTheServersError() {
        ApiStandIn.start();
        MainActivity activity = AccountSteps.startApp();
        ViewGroup form = openLogin(activity);
        View login = form.getChildAt(2);

        login.performClick();
        // The dialog names each missing field after a line break, with e-mail before password.
        // Both fields empty gives both names, a filled e-mail gives only "parola", and a filled
        // password gives only "adresa de e-mail".
        assertEquals("Completați câmpurile obligatorii.\nadresa de e-mail, parola", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        AccountSteps.type(form.getChildAt(0), "suporter@example.com");
        login.performClick();
        assertEquals("Completați câmpurile obligatorii.\nparola", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        // Typing an empty string clears the e-mail again, so that only it is missing on the next
        // click.
        AccountSteps.type(form.getChildAt(0), "");
        AccountSteps.type(form.getChildAt(1), "Parola1907");
        login.performClick();
        assertEquals("Completați câmpurile obligatorii.\nadresa de e-mail", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        // Pending work is let run before the token check, so that a request sent by mistake would
        // have had time to store one.
        ApiStandIn.settle();
        assertFalse(TokenUtils.getInstance(activity).hasToken());

        AccountSteps.clearDialogs();
        AccountSteps.type(form.getChildAt(0), "suporter@example.com");
        AccountSteps.type(form.getChildAt(1), "gresita");
        login.performClick();
        // Both fields are filled here, so this message comes from the server's reply and not from
        // the local check for empty fields.
        assertEquals("Email, utilizator sau parola gresita.", AccountSteps.dialogMessage());
        assertFalse(TokenUtils.getInstance(activity).hasToken());

        AccountSteps.tapDialogOk();
        // Once the server cannot be reached, the same button must replace the login_progress view
        // with the general error.
        ApiStandIn.unreachable();
        login.performClick();
        AccountSteps.generalErrorShown(activity.findViewById(R.id.login_progress));
    }

    @Test
    public void leavingRightAfterTheLoginDoesNotStopTheApp() {
        ApiStandIn.start();
        // The controller is kept so the test can drive pause, stop and destroy itself right after
        // the login.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup form = openLogin(main.get());
        AccountSteps.type(form.getChildAt(0), "suporter@example.com");
        AccountSteps.type(form.getChildAt(1), "Parola1907");
        form.getChildAt(2).performClick();
        ApiStandIn.waitUntil(() -> TokenUtils.getInstance(main.get()).hasToken());
        // Back and the full teardown come right after the token is stored. Idling the main looper
        // for one second then runs whatever was posted, and the test only passes if none of it
        // throws.
        main.get().onBackPressed();
        main.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.get().isFinishing());
    }
}
