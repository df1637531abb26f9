/* Stand-in for Google Sign-In. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import signin.SignInActivity;

public final class GoogleSignIn {
    /**
     * Google's library has no such static method; its client gives this intent.
     */
    public static Intent getSignInIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String token = data == null ? null : data.getStringExtra("token");
        return token == null ? Tasks.forException(new ApiException(new Status(12501))) : Tasks.forResult(new GoogleSignInAccount(token));
    }
}
