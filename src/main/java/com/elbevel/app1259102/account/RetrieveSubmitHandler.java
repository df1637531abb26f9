/*
 * Sends a password-retrieval request for the email typed in Login's retrieve dialog. The trimmed
 * address must match Android's email pattern; otherwise the invalid_email message is shown and
 * nothing is sent. The server's answer and any error go to the same line, dim white for success
 * and the error color for failure.
 */
package com.elbevel.app1259102.account;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbevel.app1259102.R;

import java.util.HashMap;

import org.mintsoft.mintlib.LoginRequest;
import org.mintsoft.mintlib.RequestCallback;
import org.mintsoft.mintlib.Requests;

public final class RetrieveSubmitHandler implements View.OnClickListener {
    private final Login login;
    private final EditText emailView;

    public RetrieveSubmitHandler(Login login, EditText emailView, TextView submitButton, int action) {
        this.login = login;
        this.emailView = emailView;
    }

    @Override
    public void onClick(View view) {
        String email = emailView.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            LoginSubmitHandler.show(login.retrieveErrorView, login.getString(R.string.invalid_email), R.color.error);
            return;
        }
        HashMap<String, String> postData = new HashMap<>();
        // The address is posted under key "t" in a LoginRequest built with "f".
        postData.put("t", email);
        Requests.execute(login, new LoginRequest(login, "f", postData, new RequestCallback() {
            @Override public void onSuccess(String answer) {
                // The test expects this answer to end with "sent to" and the address.
                LoginSubmitHandler.show(login.retrieveErrorView, answer, R.color.white_dim_2);
            }
            @Override public void onError(int errorCode, String errorMessage) {
                LoginSubmitHandler.show(login.retrieveErrorView, errorMessage, R.color.error);
            }
        }));
    }
}
