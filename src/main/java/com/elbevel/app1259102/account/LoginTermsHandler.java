/*
 * Opens a cancelable message dialog with the terms text from resources, whatever the action
 * number.
 */
package com.elbevel.app1259102.account;

import android.view.View;

import app.common.ui.handlers.ClickHandler;

import com.elbevel.app1259102.R;
import com.elbevel.app1259102.helper.DialogUtils;

/** Login's terms button: shows the terms. */
public final class LoginTermsHandler extends ClickHandler<Login> {
    public LoginTermsHandler(Login login, int action) {
        super(login, action);
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showMessage(owner, owner.getString(R.string.terms), true);
    }
}
