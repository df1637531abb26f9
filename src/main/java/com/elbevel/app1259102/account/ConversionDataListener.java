/*
 * Receives AppsFlyer attribution results and records them in the shared Login.prefs. Only a
 * successful conversion callback does anything; the open-attribution and failure callbacks are
 * empty.
 */
package com.elbevel.app1259102.account;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;
import java.util.Objects;

public final class ConversionDataListener implements AppsFlyerConversionListener {
    public final String devKey;

    public ConversionDataListener(String key) {
        devKey = key;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> map) {
        // requireNonNull throws NullPointerException when the map has no "af_status" entry. Any
        // status other than "Organic" stores "apf" = true and this listener's dev key under
        // "d_key", so Login.prefs must already be assigned.
        if (!Objects.requireNonNull(map.get("af_status")).toString().equals("Organic")) {
            Login.prefs.edit().putBoolean("apf", true).apply();
            Login.prefs.edit().putString("d_key", devKey).apply();
        }
    }

    @Override
    public void onConversionDataFail(String s) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {
    }

    @Override
    public void onAttributionFailure(String s) {
    }
}
