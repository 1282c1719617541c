/*
 * Data-binding model for the press login layout. It holds the typed email and password and turns
 * button actions into presenter calls or screen changes. loginUser checks both fields, then shows
 * the fragment's progress bar and asks the presenter to log in. If a field is empty, it instead
 * shows a dialog naming the empty fields. The register screen is started through the fragment, so
 * its result returns to PressLoginFragment.onActivityResult.
 */
package net.teltanex.cfr1907.presslogin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.forgotpassword.ForgotPasswordActivity;
import net.teltanex.cfr1907.pressregister.PressRegisterActivity;

public class PressLoginViewModel {

    /**
     * Null until setEmail is called, and TextUtils.isEmpty treats null as empty.
     */
    private String email;
    private String password;
    private PressLoginContract.Presenter presenter;
    private PressLoginFragment loginFragment;

    PressLoginViewModel(
            PressLoginContract.Presenter presenter,
            final PressLoginFragment fragment
    ) {
        this.presenter = presenter;
        this.loginFragment = fragment;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The progress bar is hidden again only by handleLoginResponse. Nothing in this file hides it
     * on failure.
     */
    public void loginUser() {
        // Validare campuri
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            // Afisez progresul si trimit cererea catre server
            loginFragment.getProgress().setVisibility(View.VISIBLE);
            presenter.loginUser(email, password);
        } else {
            // Afisez un mesaj de eroare in functie de ce anume lipseste
            String extras = "";
            // Example: with both fields empty, extras becomes the email message, then ", ", then
            // the password message. With only the email empty, extras holds just the email
            // message.
            if (TextUtils.isEmpty(email)) {
                extras = loginFragment.getContext().getString(R.string.error_empty_email);
            }
            // An empty extras here means the email was present, so the password must be the
            // missing field.
            if (TextUtils.isEmpty(extras)) {
                extras = loginFragment.getContext().getString(R.string.error_empty_password);
            } else if (TextUtils.isEmpty(password)) {
                extras += ", " + loginFragment.getContext().getString(R.string.error_empty_password);
            }

            // The dialog text is the general empty-fields message followed directly by extras,
            // with no separator added.
            new AlertDialog.Builder(loginFragment.getContext())
                    .setTitle(R.string.title_premium)
                    .setMessage(loginFragment.getContext().getString(R.string.error_empty_fields) + extras)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
    }

    public void openForgotPasswordScreen(Context context) {
        context.startActivity(new Intent(context, ForgotPasswordActivity.class));
    }

    public void openRegisterScreen(Context context) {
        // Started from the fragment rather than from the context, so the result is delivered to
        // PressLoginFragment.onActivityResult with REQUEST_REGISTER.
        loginFragment.startActivityForResult(
                new Intent(context, PressRegisterActivity.class),
                PressLoginFragment.REQUEST_REGISTER
        );
    }
}
