/*
 * Receives the image picker's result for Profile. On RESULT_OK it loads the picked Uri into the
 * avatar view with Picasso, then sends the Uri string as profile field 1. A cancelled or failed
 * pick changes nothing.
 */
package com.elbevel.app1259102.account;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.squareup.picasso.Picasso;

/** Profile's picked image: shown and saved as the avatar. */
public final class AvatarPickCallback implements ActivityResultCallback<ActivityResult> {
    private final Profile profile;

    public AvatarPickCallback(Profile profile, int action) {
        this.profile = profile;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Uri image = result.getData().getData();
            Picasso.get().load(image).into(profile.avatarView);
            profile.updateField = 1;
            profile.updateProfileField(image.toString());
        }
    }
}
