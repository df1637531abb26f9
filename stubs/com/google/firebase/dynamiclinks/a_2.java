/* Replacement for the gone link service: a link builder. */
package com.google.firebase.dynamiclinks;

import android.os.Bundle;

import com.google.firebase.dynamiclinks.internal.k;

public final class a_2 {
    public final k a = new k();
    public final Bundle b = new Bundle();
    public final Bundle c = new Bundle();

    a_2() {
        b.putString("apiKey", "stand-in-api-key");
        b.putBundle("parameters", c);
    }
}
