/*
 * Caches the short link's string form under "rwlink" before passing the same string to
 * RefLinkCallback, so the preference is written even if binding fails. apply writes it in the
 * background.
 */
package com.elbevel.app1259102.account;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

/** Refs' short link: cached as "rwlink", then handed to the link callback. */
public final class ShortLinkCallback implements OnSuccessListener<Object> {
    private final SharedPreferences prefs;
    private final RefLinkCallback linkCallback;

    public ShortLinkCallback(SharedPreferences prefs, RefLinkCallback linkCallback) {
        this.prefs = prefs;
        this.linkCallback = linkCallback;
    }

    @Override
    public void onSuccess(Object shortLink) {
        prefs.edit().putString("rwlink", shortLink.toString()).apply();
        linkCallback.onSuccess(shortLink.toString());
    }
}
