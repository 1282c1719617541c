/*
 * Backs the login layout: it holds the typed email and password, checks both before asking the
 * presenter to log in, and opens the forgot-password and register screens.
 */
package net.teltanex.cfr1907.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.forgotpassword.ForgotPasswordActivity;
import net.teltanex.cfr1907.register.RegisterActivity;

public class LoginViewModel {

    private LoginContract.Presenter presenter;
    /**
     * Used for the progress bar, as the Context for strings and dialogs, and to start the register
     * screen so its result comes back to this fragment.
     */
    private LoginFragment loginFragment;
    private String email;
    private String password;

    LoginViewModel(LoginContract.Presenter presenter, LoginFragment loginFragment) {
        this.presenter = presenter;
        this.loginFragment = loginFragment;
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

    public void loginUser() {
        String stringErrorLogin;
        // Both fields must be non-empty, with null and empty treated alike; only then is progress
        // shown and the request sent.
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            loginFragment.getProgress().setVisibility(View.VISIBLE);
            presenter.loginUser(email, password);
        } else {
            // Builds the text naming the missing fields, appended to the error_empty_fields text.
            // An empty email alone gives the email message, an empty password alone gives the
            // password message, and both empty give the email message, a comma and the password
            // message.
            stringErrorLogin = "";
            if (TextUtils.isEmpty(email)) {
                stringErrorLogin = loginFragment.getContext().getString(R.string.error_empty_email);
            }
            // Still empty here means the email was present, which in this branch means only the
            // password is missing.
            if (TextUtils.isEmpty(stringErrorLogin)) {
                stringErrorLogin = loginFragment.getContext().getString(R.string.error_empty_password);
            } else if (TextUtils.isEmpty(password)) {
                stringErrorLogin = stringErrorLogin + ", " + loginFragment.getContext().getString(R.string.error_empty_password);
            }
            new AlertDialog.Builder(loginFragment.getContext())
                    .setTitle(R.string.title_premium)
                    .setMessage(loginFragment.getContext().getString(R.string.error_empty_fields) + stringErrorLogin)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    public void openForgotPasswordScreen(Context context) {
        context.startActivity(new Intent(context, ForgotPasswordActivity.class));
    }

    public void openRegisterScreen(Context context) {
        // Started from the fragment rather than the context so the result arrives in
        // LoginFragment.onActivityResult under REQUEST_REGISTER.
        loginFragment.startActivityForResult(new Intent(context, RegisterActivity.class), LoginFragment.REQUEST_REGISTER);
    }

}
