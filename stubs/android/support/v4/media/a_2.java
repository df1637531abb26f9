/* Replacement: the answer callback of org.mintsoft.mintlib. */
package android.support.v4.media;

import java.util.HashMap;

public abstract class a_2 {
    public void onSuccess(String data) {
    }

    /** -9: no connection; -1: refused by a rule. */
    public void onError(int errorCode, String errorMessage) {
    }

    public void b(HashMap<String, String> output) {
    }
}
