/*
 * Reads the login dialog's email and password and validates them through Login. It then either
 * shows the error on Login's error line or closes the dialog and signs in. A plain click uses "e";
 * LoginButtonHandler calls submit with "r".
 */
package com.elbevel.app1259102.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elbevel.app1259102.R;

public final class LoginSubmitHandler implements View.OnClickListener {
    private final Login login;
    private final EditText emailView, passView;

    public LoginSubmitHandler(Login login, EditText emailView, EditText passView, TextView submitButton) {
        this.login = login;
        this.emailView = emailView;
        this.passView = passView;
    }

    @Override
    public void onClick(View view) {
        submit("e");
    }

    /**
     * Also used by RetrieveSubmitHandler; color is a resource id resolved against the line's own
     * context.
     */
    static void show(TextView line, String text, int color) {
        line.setText(text);
        line.setTextColor(ContextCompat.getColor(line.getContext(), color));
    }

    /** Signs in ("e") or registers ("r"). */
    public void submit(String provider) {
        String email = emailView.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces count toward it.
        String pass = passView.getText().toString();
        String error = login.validateCredentials(email, pass);
        if (error != null) {
            show(login.loginErrorView, error, R.color.error);
        } else {
            login.loginDialog.dismiss();
            login.loginWithCredentials(provider, email + "\n" + pass);
        }
    }
}
