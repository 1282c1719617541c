/*
 * Base for the app's activities. It picks the theme based on whether a token is stored, sets up
 * toolbars with white title text and keeps a lazily created list of progress bars. onError hides
 * those bars and shows a non-cancelable dialog with the server's error description, falling back
 * to a general message.
 */
package net.teltanex.cfr1907.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.rest.response.ErrorResponse;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

public abstract class BaseActivity extends AppCompatActivity {

    private List<ProgressBar> progressBars;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate so that the chosen theme applies to the views
        // the activity creates.
        setTheme(TokenUtils.getInstance(this).hasToken() ? R.style.AppThemePremium : R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    /**
     * The two overloads differ only in whether the title is a string resource or a literal string.
     */
    public void setToolbar(Toolbar toolbar, int titleResource, int navigationRes) {
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(titleResource);
        toolbar.setNavigationIcon(navigationRes);

        setSupportActionBar(toolbar);
    }

    public void setToolbar(Toolbar toolbar, String title, int navigationRes) {
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(navigationRes);

        setSupportActionBar(toolbar);
    }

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
        // A null exception (a failure without an HTTP response) gets the generic error dialog.
        hideProgressBars();
        try {
            // The error body is read as JSON into ErrorResponse; a missing body, malformed JSON or
            // a body that parses to null throws here and falls to the generic dialog.
            ErrorResponse response = new Gson().fromJson(e.response().errorBody().string(), ErrorResponse.class);
            new AlertDialog.Builder(this)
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
            new AlertDialog.Builder(this)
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
