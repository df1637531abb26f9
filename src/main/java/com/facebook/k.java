package com.facebook;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.squareup.picasso.Picasso;
import com.elbevel.app1259102.account.Profile;

/** Profile's picked image: shown and saved as the avatar. */
public final class k implements ActivityResultCallback<ActivityResult> {
    private final Profile profile;

    public k(Profile profile, int action) {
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
