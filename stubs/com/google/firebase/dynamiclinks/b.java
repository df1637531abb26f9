/* Replacement for the gone link service. */
package com.google.firebase.dynamiclinks;

public final class b {
    public static b c() {
        return new b();
    }

    public a_2 a() {
        return new a_2();
    }
}
