/*
 * Checks BaseActivity.onError with an HTTP 400 error. When the JSON body holds error_description,
 * that text is what the alert dialog shows. A body that is not JSON shows the
 * error_general_message string instead.
 */
package net.teltanex.cfr1907.base;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import net.teltanex.cfr1907.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Empty subclass so that Robolectric can build and start a BaseActivity.
     */
    public static class PlainActivity extends BaseActivity {
    }

    /**
     * Builds a fresh activity for each call, so the latest dialog belongs to this error.
     */
    private static String errorDialogMessage(String body) {
        PlainActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();
        activity.onError(new HttpException(Response.error(400,
                ResponseBody.create(MediaType.parse("application/json"), body))));
        // Runs pending main-looper work so the dialog is up before ShadowDialog is asked for it.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void onErrorShowsTheServersDescriptionOrTheGeneralMessage() {
        assertEquals("Parola este greșită",
                errorDialogMessage("{\"code\":401,\"error_description\":\"Parola este greșită\"}"));
        String general = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.error_general_message);
        // An HTML body cannot be parsed for error_description, so the fallback string from
        // resources is expected.
        assertEquals(general, errorDialogMessage("<html>not json</html>"));
    }
}
