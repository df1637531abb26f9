/*
 * Action 0 launches Google sign-in through Login's result launcher. Any other action reads the
 * email and password fields of the login dialog and submits them as a registration ("r"). The
 * clicked view is cast to TextView, so the handler must be attached to one.
 */
package com.elbevel.app1259102.account;

import android.view.View;
import android.widget.TextView;

import app.common.ui.handlers.ClickHandler;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.elbevel.app1259102.R;

public final class LoginButtonHandler extends ClickHandler<Login> {
    public LoginButtonHandler(Login login, int action) {
        super(login, action);
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            owner.googleSignInLauncher.launch(GoogleSignIn.getSignInIntent(owner));
        } else {
            new LoginSubmitHandler(owner, owner.loginDialog.findViewById(R.id.dialog_login_emailView),
                    owner.loginDialog.findViewById(R.id.dialog_login_passView), (TextView) view).submit("r");
        }
    }
}
