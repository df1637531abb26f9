/* Replacement of the maker's library: runs requests. */
package org.mintsoft.mintlib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class Requests {
    /** Answers on the main thread after this call returns. */
    public static void execute(Context context, Request request) {
        RequestCallback callback = request.callback;
        request.context = context.getApplicationContext();
        request.store = Request.store(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                callback.onError(-9, "No internet connection");
                return;
            }
            Object answer;
            try {
                answer = request.run();
            } catch (Exception e) {
                callback.onError(e instanceof IllegalArgumentException ? -1 : -3, e.getMessage());
                return;
            }
            if (answer instanceof HashMap) {
                callback.onSuccess((HashMap<String, String>) answer);
            } else {
                callback.onSuccess((String) answer);
            }
        });
    }

    /** A setting; with auth, the account's "bal" or "history" (who entered its code). */
    public static void fetchValue(Context context, String key, boolean auth, RequestCallback callback) {
        execute(context, new Request(callback) {
            @Override Object run() throws Exception {
                return auth ? session().optString(key) : settings.getProperty(key);
            }
        });
    }

    public static void logout(Context context) {
        Request.store(context).edit().remove("session").apply();
    }
}
