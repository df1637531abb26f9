/*
 * Stores a received link on Refs before calling bindRefLink, so the binding sees the new value. A
 * failure leaves refLink as it was and shows the exception's message in a toast.
 */
package com.elbevel.app1259102.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/** Refs' referral link: binds the link, or shows why there is none. */
public final class RefLinkCallback implements OnSuccessListener<String>, OnFailureListener {
    private final Refs refs;

    public RefLinkCallback(Refs refs, int action) {
        this.refs = refs;
    }

    @Override
    public void onSuccess(String link) {
        refs.refLink = link;
        refs.bindRefLink();
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(refs, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
