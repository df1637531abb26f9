/*
 * Action 0 asks for READ_MEDIA_IMAGES with request code 131, which Profile's permission result
 * must match; any other action just closes the delete dialog.
 */
package com.elbevel.app1259102.account;

import android.Manifest;
import android.view.View;

import app.common.ui.handlers.ClickHandler;

public final class ProfileClickHandler extends ClickHandler<Profile> {
    public ProfileClickHandler(Profile profile, int action) {
        super(profile, action);
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            owner.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 131);
        } else {
            owner.deleteDialog.dismiss();
        }
    }
}
