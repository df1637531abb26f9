package com.facebook.login;

import android.content.SharedPreferences;

import androidx.core.view.inputmethod.b;

import com.google.android.gms.tasks.OnSuccessListener;

/** Refs' short link: cached as "rwlink", then handed to the link callback. */
public final class j implements OnSuccessListener<Object> {
    private final SharedPreferences prefs;
    private final b linkCallback;

    public j(SharedPreferences prefs, b linkCallback) {
        this.prefs = prefs;
        this.linkCallback = linkCallback;
    }

    @Override
    public void onSuccess(Object shortLink) {
        prefs.edit().putString("rwlink", shortLink.toString()).apply();
        linkCallback.onSuccess(shortLink.toString());
    }
}
