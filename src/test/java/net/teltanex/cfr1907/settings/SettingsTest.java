/*
 * Exercises the settings form for a logged-in supporter: the profile loading, an update that first
 * fails and then succeeds, the general error when the profile cannot be fetched, and the check for
 * required fields. Form children are addressed by index, as the assertions show: 0 and 1 the
 * names, 2 the e-mail, 3 the password, 4 the birth date, 5 the gender group and 6 the update
 * button. The first test uses startFresh because the update changes the account stored on the
 * server.
 */
package net.teltanex.cfr1907.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void theProfileLoadsAndAnUpdateShowsWhatTheServerSaved() {
        // a server of its own: the update changes the account
        ApiStandIn.startFresh("stubs/server/data.json");
        MainActivity main = AccountSteps.loginAsSupporter(AccountSteps.startApp(), "suporter@example.com", "Parola1907");
        ViewGroup form = AccountSteps.openSettings(main);
        // A filled e-mail field is the sign that the profile request has answered, so the
        // assertions below read loaded values.
        ApiStandIn.waitUntil(() -> AccountSteps.text(form.getChildAt(2)).length() > 0);
        ViewGroup gender = (ViewGroup) form.getChildAt(5);
        assertEquals("Pop", AccountSteps.text(form.getChildAt(0)));
        assertEquals("Ana", AccountSteps.text(form.getChildAt(1)));
        assertEquals("suporter@example.com", AccountSteps.text(form.getChildAt(2)));
        assertEquals("1990-03-05", AccountSteps.text(form.getChildAt(4)));
        // The stored profile has gender child 1 selected; the update below switches the selection
        // to child 0.
        assertTrue(gender.getChildAt(1).isSelected());
        assertFalse(gender.getChildAt(0).isSelected());

        AccountSteps.type(form.getChildAt(0), "Pop-Ionescu");
        AccountSteps.type(form.getChildAt(1), "Anca");
        AccountSteps.type(form.getChildAt(2), "anca@example.com");
        AccountSteps.type(form.getChildAt(3), "Noua1907");
        form.getChildAt(4).performClick();
        // The month is zero-based, as in Android's date picker: 1991, 3, 6 becomes 1991-04-06 in
        // the check below.
        AccountSteps.pickDate(1991, 3, 6);
        gender.getChildAt(0).performClick();
        View progress = main.findViewById(R.id.settings_progress);
        // The first update is sent while the API is unreachable so that the general error appears;
        // reachable(api) restores the saved address before the same click is repeated.
        String api = ApiStandIn.unreachable();
        form.getChildAt(6).performClick();
        AccountSteps.generalErrorShown(progress);
        AccountSteps.tapDialogOk();
        ApiStandIn.reachable(api);
        form.getChildAt(6).performClick();
        // The progress going GONE marks the second update as answered; the fields then show what
        // the server saved.
        ApiStandIn.waitUntil(() -> progress.getVisibility() == View.GONE);

        assertEquals("Pop-Ionescu", AccountSteps.text(form.getChildAt(0)));
        assertEquals("Anca", AccountSteps.text(form.getChildAt(1)));
        assertEquals("anca@example.com", AccountSteps.text(form.getChildAt(2)));
        assertEquals("1991-04-06", AccountSteps.text(form.getChildAt(4)));
        assertTrue(gender.getChildAt(0).isSelected());
        assertFalse(gender.getChildAt(1).isSelected());
    }

    @Test
    public void aProfileThatCannotBeFetchedShowsTheGeneralError() {
        ApiStandIn.start();
        MainActivity main = AccountSteps.loginAsSupporter(AccountSteps.startApp(), "suporter@example.com", "Parola1907");
        // Dialogs left over from the login are cleared, so the error checked below can only come
        // from opening settings.
        AccountSteps.clearDialogs();
        ApiStandIn.unreachable();
        AccountSteps.openSettings(main);
        AccountSteps.generalErrorShown(main.findViewById(R.id.settings_progress));
    }

    @Test
    public void anUpdateRequiresEveryField() {
        ApiStandIn.start();
        MainActivity main = AccountSteps.loginAsSupporter(AccountSteps.startApp(), "suporter@example.com", "Parola1907");
        ViewGroup form = AccountSteps.openSettings(main);
        ApiStandIn.waitUntil(() -> AccountSteps.text(form.getChildAt(2)).length() > 0);
        View update = form.getChildAt(6);

        update.performClick();
        // With the profile loaded, only the password is empty, so it is the only field listed.
        assertEquals("Completați câmpurile obligatorii.\nparola", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        AccountSteps.type(form.getChildAt(0), "");
        AccountSteps.type(form.getChildAt(2), "");
        update.performClick();
        // After the e-mail field and field 0 are cleared, they join the list. The message orders
        // the fields as e-mail, password, name, which is not the form order.
        assertEquals("Completați câmpurile obligatorii.\nadresa de e-mail, parola, numele", AccountSteps.dialogMessage());
        AccountSteps.tapDialogOk();
        // Idling lets any posted work run first, so the check sees that the failed validation
        // leaves the progress hidden.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.findViewById(R.id.settings_progress).getVisibility());
    }
}
