/*
 * Keeps the email typed on the forgot-password screen and, on submit, either passes it to the
 * presenter or shows an alert that it is missing. forgotPassword uses whatever setEmail last
 * stored; before any call that is null, which counts as empty.
 */
package net.teltanex.cfr1907.forgotpassword;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import net.teltanex.cfr1907.R;

/**
 * Holds the typed email of activity_forgot_password and submits it.
 */
public class ForgotPasswordViewModel {

    private ForgotPasswordContract.Presenter presenter;
    private String email;

    ForgotPasswordViewModel(ForgotPasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Sends the request only with an email filled in; otherwise says that it is missing.
     */
    public void forgotPassword(Context context) {
        // TextUtils.isEmpty is true only for null and "", so just those two show the dialog, and a
        // string of spaces is sent as it is.
        if (!TextUtils.isEmpty(email)) {
            presenter.forgotPassword(email);
            // Returning here stops the missing-email dialog from showing after the request has
            // been handed on.
            return;
        }
        // The message joins two string resources, the generic empty-fields text followed by the
        // email-specific one.
        new AlertDialog.Builder(context)
                .setTitle(R.string.title_forgot_password)
                .setMessage(context.getString(R.string.error_empty_fields) + context.getString(R.string.error_empty_email))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
