/* Replacement of the maker's library: its own keys and ids. */
package org.mintsoft.mintlib;

import android.content.Context;
import android.provider.Settings;

public final class Vars {
    public static final String[] strings = new String[43];

    static {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "k" + i;
        }
    }

    public static String getClientId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUserCode(Context context) {
        return Request.store(context).getString("session", null);
    }
}
