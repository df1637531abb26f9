/* Stand-in for Facebook Login's callback manager. */
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import java.util.function.Consumer;

import signin.SignInActivity;

public final class d {
    private final Consumer<String> onToken;

    public d(Consumer<String> onToken) {
        this.onToken = onToken;
    }

    public void logIn(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SignInActivity.class), 64206);
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        if (requestCode != 64206 || resultCode != Activity.RESULT_OK) {
            return false;
        }
        onToken.accept(data.getStringExtra("token"));
        return true;
    }
}
