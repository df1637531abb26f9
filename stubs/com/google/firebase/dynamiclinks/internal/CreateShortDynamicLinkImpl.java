/* Replacement for the gone link service: shortens the link. */
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;
import android.os.Bundle;

import java.util.concurrent.Callable;

public final class CreateShortDynamicLinkImpl implements Callable<Uri> {
    private final Bundle builderParams;

    public CreateShortDynamicLinkImpl(Bundle builderParams) {
        this.builderParams = builderParams;
    }

    @Override
    public Uri call() {
        Uri link = builderParams.getBundle("parameters").getParcelable("link");
        // Shortens locally from the link's hash, where Firebase's asks its server.
        String hash = Integer.toString(link.toString().hashCode() & Integer.MAX_VALUE, 36);
        return Uri.parse(builderParams.getString("domainUriPrefix") + "/" + hash);
    }
}
