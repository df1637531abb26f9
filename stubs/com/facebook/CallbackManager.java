/* Stand-in for Facebook Login's callback manager. */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.function.Consumer;

import signin.SignInActivity;

/**
 * Facebook's is an interface; this one also starts sign-in and passes tokens.
 */
public final class CallbackManager {
    private final Consumer<String> onToken;

    public CallbackManager(Consumer<String> onToken) {
        this.onToken = onToken;
    }

    public void logIn(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SignInActivity.class), 64206);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 64206 || resultCode != Activity.RESULT_OK) {
            return false;
        }
        onToken.accept(data.getStringExtra("token"));
        return true;
    }
}
