/*
 * Action 0 starts Facebook login with a new CallbackManager on each click and signs in as "fb"
 * with the returned token. Any other action swaps the login dialog for the password-retrieval
 * dialog.
 */
package com.elbevel.app1259102.account;

import android.view.View;

import app.common.ui.handlers.ClickHandler;

public final class LoginLinkHandler extends ClickHandler<Login> {
    public LoginLinkHandler(Login login, int action) {
        super(login, action);
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            owner.callbackManager = new com.facebook.CallbackManager(token -> owner.loginWithCredentials("fb", token));
            owner.callbackManager.logIn(owner);
        } else {
            owner.loginDialog.dismiss();
            owner.showForgetDialog();
        }
    }
}
