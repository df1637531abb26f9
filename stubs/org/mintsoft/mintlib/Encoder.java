/* Replacement of the maker's library: encodes; nothing decodes. */
package org.mintsoft.mintlib;

import android.util.Base64;

public final class Encoder {
    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
    }
}
