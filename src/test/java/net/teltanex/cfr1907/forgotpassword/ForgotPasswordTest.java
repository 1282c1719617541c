/*
 * Walks the forgot-password screen, reached from the press login screen, through four outcomes: an
 * empty field, an unknown email, a network failure and a known email. The form's children are
 * reached by index, with child 0 as the email field and child 1 as the send button, so reordering
 * the layout breaks these steps. Each failure shows a dialog that is closed with OK before the
 * next attempt. Only the success finishes the screen, and it shows the server's text in a toast.
 */
package net.teltanex.cfr1907.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void aKnownEmailGetsTheServersTextAndGoesBackAnUnknownOneTheError() {
        ApiStandIn.start();
        MainActivity activity = AccountSteps.startApp();
        // from the press login screen (the premium one opens the same screen)
        View login = AppStart.openDrawerRow(activity, 3).getView();
        ((ViewGroup) login.findViewById(R.id.login_main_container)).getChildAt(3).performClick();
        // nextStarted skips any other recorded starts until it finds the forgot-password one.
        Intent intent = AccountSteps.nextStarted(activity, ForgotPasswordActivity.class);
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        ViewGroup form = screen.findViewById(R.id.forgot_password_input_container);

        form.getChildAt(1).performClick();
        assertEquals("Completați câmpurile obligatorii.\nadresa de e-mail", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        // Resetting ShadowDialog makes the next dialogMessage wait for a new dialog instead of
        // reading the one already closed.
        AccountSteps.clearDialogs();

        AccountSteps.type(form.getChildAt(0), "nimeni@example.com");
        form.getChildAt(1).performClick();
        assertEquals("Nu exista niciun cont cu adresa nimeni@example.com.", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        assertFalse(screen.isFinishing());

        // The value that unreachable returns is handed back to reachable below to restore the
        // server once the failure has been seen.
        String api = ApiStandIn.unreachable();
        form.getChildAt(1).performClick();
        assertEquals(AccountSteps.GENERAL_ERROR, AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        ApiStandIn.reachable(api);

        AccountSteps.type(form.getChildAt(0), "suporter@example.com");
        form.getChildAt(1).performClick();
        // The reset request is asynchronous, so the screen's finish is waited for before the toast
        // is read.
        ApiStandIn.waitUntil(screen::isFinishing);
        assertEquals("Am trimis instructiunile de resetare a parolei la suporter@example.com.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
