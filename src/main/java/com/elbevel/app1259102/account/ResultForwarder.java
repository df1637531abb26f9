package com.elbevel.app1259102.account;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

/** Login's Google sign-in result (handed on as request 235), and the failure of Refs' link request. */
public final class ResultForwarder implements ActivityResultCallback<ActivityResult>, OnFailureListener {
    private final Object owner;

    public ResultForwarder(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ((Login) owner).onActivityResult(235, result.getResultCode(), result.getData());
    }

    @Override
    public void onFailure(Exception e) {
        ((OnFailureListener) owner).onFailure(e);
    }
}
