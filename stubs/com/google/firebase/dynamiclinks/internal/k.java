/* Replacement for the gone link service: its API and client (a). */
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class k {
    public final k a = this;

    public Task<Uri> doWrite(h request) {
        return Tasks.call(request);
    }
}
