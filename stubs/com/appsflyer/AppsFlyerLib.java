/* Stand-in for the attribution SDK: start hands on the attribution it holds. */
package com.appsflyer;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    /** Organic, unless a test sets another. */
    public final Map<String, Object> conversionData = new HashMap<>(Map.of("af_status", "Organic"));
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        listener.onConversionDataSuccess(conversionData);
    }
}
