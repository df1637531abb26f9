/*
 * Handles three app buttons by action number: 3 opens the login dialog on a Login, 5 finishes a
 * Profile, and 6 copies the Refs referral link. The owner is cast separately in each case, so a
 * mismatched owner and number throws ClassCastException.
 */
package com.elbevel.app1259102;

import android.view.View;

import app.common.ui.handlers.ClickHandler;

import com.elbevel.app1259102.account.Login;
import com.elbevel.app1259102.account.Profile;
import com.elbevel.app1259102.account.Refs;

public final class AppClickHandler extends ClickHandler<Object> {
    public AppClickHandler(Object owner, int action) {
        super(owner, action);
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 3:
                ((Login) owner).showLoginDialog();
                break;
            case 5:
                ((Profile) owner).finish();
                break;
            case 6:
                Refs refs = (Refs) owner;
                refs.copyText(refs.refLink);
                break;
        }
    }
}
