/* Replacement for the gone link service. */
package com.google.firebase.dynamiclinks;

public final class FirebaseDynamicLinks {
    /**
     * New object each call, unlike Firebase's shared one.
     */
    public static FirebaseDynamicLinks getInstance() {
        return new FirebaseDynamicLinks();
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
