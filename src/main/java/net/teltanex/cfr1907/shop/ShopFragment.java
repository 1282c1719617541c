/*
 * Hosts the web shop in a fragment. onCreateView sets up a WebView with JavaScript, a wide
 * viewport and zoom, loads URL_SHOP, and leaves a loading overlay showing. The WebViewClient hides
 * the overlay when a page finishes loading. The WebChromeClient hides it earlier, once progress
 * passes 75, so hideLoading can run more than once per page. Back presses step through the WebView
 * history before reaching the base fragment. An SSL error stops the load once the user dismisses a
 * warning dialog that can't be cancelled.
 */
package net.teltanex.cfr1907.shop;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;

@SuppressLint("SetJavaScriptEnabled")
public class ShopFragment extends BaseFragment {

    public static final String URL_SHOP = "https://club.example/shop/";

    private WebView shopContainer;

    private RelativeLayout loading;

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_shop, container, false);

        shopContainer = root.findViewById(R.id.shop_container);
        shopContainer.setWebViewClient(new WebClient());
        shopContainer.setWebChromeClient(new ChromeClient());
        shopContainer.getSettings().setLoadWithOverviewMode(true);
        shopContainer.getSettings().setUseWideViewPort(true);
        shopContainer.getSettings().setBuiltInZoomControls(true);

        shopContainer.getSettings().setJavaScriptEnabled(true);
        // The user agent is replaced outright with the literal "Android", so the server sees that
        // string instead of the default WebView agent.
        shopContainer.getSettings().setUserAgentString("Android");

        shopContainer.loadUrl(URL_SHOP);

        // Client callbacks reach the main thread only after onCreateView returns, so loading is
        // assigned before hideLoading can touch it.
        loading = root.findViewById(R.id.shop_loading);

        return root;
    }

    @Override
    public boolean handleOnBackPressed() {

        // Returning true consumes the press, so the fragment stays open while there is page
        // history to go back through.
        if(shopContainer.canGoBack()) {
            shopContainer.goBack();
            return true;
        }

        return super.handleOnBackPressed();
    }

    class WebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoading();
        }

        @SuppressLint("SwitchIntDef")
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The only button calls handler.cancel, so the page with the certificate error is
            // never loaded. setCancelable(false) makes the user press that button, which also
            // clears the overlay.
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.warning_title)
                    .setMessage(R.string.warning_ssl)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                            hideLoading();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // For example, progress 80 hides the overlay before onPageFinished fires, and a later
            // 100 simply hides it again.
            if(newProgress > 75) {
                hideLoading();
            }
        }
    }

    void hideLoading() {
        // GONE takes the overlay out of the layout, so repeated calls have no further effect.
        loading.setVisibility(View.GONE);
    }
}
