/*
 * Opens the shop from drawer row 12 and checks the WebView's URL and settings. It then drives the
 * fragment's WebViewClient by hand in place of the web engine: finishing the page hides the
 * loading view, and an untrusted certificate raises a warning whose OK button cancels the load.
 * The answer helper checks the latest AlertDialog's title, message and button label, clicks the
 * button and idles the main looper, so the effects of the click are in place before the caller
 * asserts.
 */
package net.teltanex.cfr1907.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.main.Drawer;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @SuppressWarnings("deprecation")
    @Test
    public void shopPageLoadsAndAnSslErrorCancelsTheLoad() {
        ApiStandIn.start();
        MainActivity activity = AppStart.fromLauncher();
        AppStart.openDrawerRow(activity, 12);
        assertTrue(Drawer.shown(activity) instanceof ShopFragment);
        assertEquals("Magazin", Drawer.title(activity));

        WebView web = activity.findViewById(R.id.shop_container);
        // Robolectric's WebView shadow records the URL it was asked to load instead of fetching
        // it.
        assertEquals("https://club.example/shop/", shadowOf(web).getLastLoadedUrl());
        WebSettings settings = web.getSettings();
        assertTrue(settings.getLoadWithOverviewMode() && settings.getUseWideViewPort() && settings.getBuiltInZoomControls()
                && settings.getJavaScriptEnabled());
        assertEquals("Android", settings.getUserAgentString());
        View loading = activity.findViewById(R.id.shop_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());

        // the web engine's part: the page finishing, then an invalid certificate
        WebViewClient client = shadowOf(web).getWebViewClient();
        List<String> answers = new ArrayList<>();
        // The handler only records each call, so the test can see which answer the fragment gave.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        SslError error = new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("club.example", "?", "", ""), ShopFragment.URL_SHOP);

        // The page finishing is the step that hides the loading view shown above.
        client.onPageFinished(web, ShopFragment.URL_SHOP);
        assertEquals(View.GONE, loading.getVisibility());

        // the page is not opened past the invalid certificate
        client.onReceivedSslError(web, handler, error);
        answer(DialogInterface.BUTTON_POSITIVE, "OK");
        // The list holds exactly cancel: proceed was not called, and cancel was called once, after
        // OK.
        assertEquals(List.of("cancel"), answers);
    }

    private static void answer(int button, String label) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Avertisment", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Certificatul de securitate al acestui site nu este valid, deci pagina nu poate fi deschisă.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(label, dialog.getButton(button).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
