/* Replacement: the answer callback of org.mintsoft.mintlib. */
package org.mintsoft.mintlib;

import java.util.HashMap;

public abstract class RequestCallback {
    public void onSuccess(String data) {
    }

    /** -9: no connection; -1: refused by a rule. */
    public void onError(int errorCode, String errorMessage) {
    }

    public void onSuccess(HashMap<String, String> output) {
    }
}
