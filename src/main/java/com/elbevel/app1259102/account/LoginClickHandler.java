/*
 * Shows the login dialog; with action 1 it first dismisses the password-retrieval dialog, so the
 * user steps back from that dialog to login.
 */
package com.elbevel.app1259102.account;

import android.view.View;

import app.common.ui.handlers.ClickHandler;

public final class LoginClickHandler extends ClickHandler<Login> {
    public LoginClickHandler(Login login, int action) {
        super(login, action);
    }

    @Override
    public void onClick(View view) {
        if (action == 1) {
            owner.forgetDialog.dismiss();
        }
        owner.showLoginDialog();
    }
}
