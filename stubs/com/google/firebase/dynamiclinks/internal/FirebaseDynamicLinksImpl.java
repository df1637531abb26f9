/* Replacement for the gone link service: its API and client. */
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinksImpl {
    public final FirebaseDynamicLinksImpl client = this;

    public Task<Uri> doWrite(CreateShortDynamicLinkImpl request) {
        return Tasks.call(request);
    }
}
