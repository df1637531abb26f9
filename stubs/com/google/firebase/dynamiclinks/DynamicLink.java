/* Replacement for the gone link service: a link builder. */
package com.google.firebase.dynamiclinks;

import android.os.Bundle;

import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

public final class DynamicLink {
    /**
     * Exposes bare fields; Firebase's builder has setters and build methods instead.
     */
    public static final class Builder {
        public final FirebaseDynamicLinksImpl linksApi = new FirebaseDynamicLinksImpl();
        public final Bundle builderParams = new Bundle();
        public final Bundle linkParams = new Bundle();

        Builder() {
            builderParams.putString("apiKey", "stand-in-api-key");
            builderParams.putBundle("parameters", linkParams);
        }
    }
}
