/*
 * Shared base for screens: it holds a DrawerNavigation reference supplied from outside, collects
 * progress bars so one call can hide them all, and turns a Retrofit HttpException into a modal
 * error dialog. onError hides whatever bars were registered through addProgressBar beforehand. It
 * then reads the server's JSON error body into an ErrorResponse for the message, and falls back to
 * a generic text when that fails.
 */
package net.teltanex.cfr1907.base;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.rest.response.ErrorResponse;
import net.teltanex.cfr1907.main.DrawerNavigation;

import retrofit2.HttpException;

/**
 * Base of the screens shown in MainActivity's container.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Null until setDrawerNavigation is called, so subclasses cannot assume it is set.
     */
    protected DrawerNavigation drawerNavigation;

    private List<ProgressBar> progressBars;

    public void setDrawerNavigation(DrawerNavigation drawerNavigation) {
        this.drawerNavigation = drawerNavigation;
    }

    /**
     * Called by MainActivity on back. Returns true when the screen handled it itself.
     */
    public boolean handleOnBackPressed() {
        // The default leaves back handling to the caller; a screen overrides this to consume the
        // press.
        return false;
    }

    /**
     * Bars are only ever added, duplicates included, and stay referenced for the fragment's
     * lifetime.
     */
    public void addProgressBar(ProgressBar progressBar) {
        if (progressBars == null)
            progressBars = new ArrayList<>();

        progressBars.add(progressBar);
    }

    public void hideProgressBars() {
        // the list is created lazily on the first addProgressBar call
        if (progressBars == null)
            return;

        for (ProgressBar bar : progressBars)
            bar.setVisibility(View.GONE);
    }

    public void onError(HttpException e) {
        // A detached fragment has nowhere to show a dialog; a null exception (a failure without an
        // HTTP response) gets the generic one.
        if (getContext() == null) return;
        hideProgressBars();
        try {
            // Any failure here drops into the catch and shows the generic dialog: a missing
            // response or body, JSON that cannot be parsed, or a null result. The body string can
            // be read only once.
            ErrorResponse response = new Gson().fromJson(e.response().errorBody().string(), ErrorResponse.class);
            // Not cancelable, so only the OK button dismisses it.
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.error_title)
                    .setMessage(response.getErrorDescription())
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception ex) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.error_title)
                    .setMessage(R.string.error_general_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }
}
