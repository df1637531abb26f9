/*
 * Runs one of four screen actions chosen by the action number, casting the untyped owner to the
 * screen that number needs. Action 2 starts phone sign-in on a Login and signs in as "p" with the
 * returned token. Actions 4 and 5 show the delete dialog on a Profile or copy its code, and 6
 * shares the Refs link to one messaging app. Any other number does nothing, and an owner of the
 * wrong type throws ClassCastException.
 */
package app.common.ui.handlers;

import android.view.View;

import com.elbevel.app1259102.account.Login;
import com.elbevel.app1259102.account.Profile;
import com.elbevel.app1259102.account.Refs;

import signin.PhoneSignIn;

public final class ActionClickHandler extends ClickHandler<Object> {
    public ActionClickHandler(Object owner, int action) {
        super(owner, action);
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 2:
                Login login = (Login) owner;
                PhoneSignIn.start(login, token -> login.loginWithCredentials("p", token));
                break;
            case 4:
                Profile.showDeleteDialog((Profile) owner);
                break;
            case 5:
                Profile profile = (Profile) owner;
                profile.copyText(profile.codeView.getText().toString());
                break;
            case 6:
                Refs refs = (Refs) owner;
                refs.shareTo("com.facebook.katana", refs.refLink);
                break;
        }
    }
}
