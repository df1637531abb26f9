/* Replacement of the maker's library and its server: accounts in the app's storage, settings in mintlib.properties. */
package org.mintsoft.mintlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Request {
    static final Properties settings = new Properties();

    static {
        try (InputStream in = Request.class.getResourceAsStream("/mintlib.properties")) {
            settings.load(in);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    final RequestCallback callback;
    Context context;
    SharedPreferences store;

    Request(RequestCallback callback) {
        this.callback = callback;
    }

    static SharedPreferences store(Context context) {
        return context.getSharedPreferences("mintlib", Context.MODE_PRIVATE);
    }

    /** A String or a HashMap goes to onSuccess; a rule refuses with IllegalArgumentException (-1). */
    abstract Object run() throws Exception;

    JSONObject account(String code) throws JSONException {
        String json = store.getString("a." + code, null);
        return json == null ? null : new JSONObject(json);
    }

    JSONObject session() throws Exception {
        JSONObject account = account(store.getString("session", ""));
        if (account == null) {
            throw new IllegalStateException("Not signed in");
        }
        return account;
    }

    JSONObject find(String provider, String identity) throws JSONException {
        return account(store.getString("i." + provider + ":" + identity, ""));
    }

    JSONObject create(String provider, String identity, String pass) throws JSONException {
        String code = String.valueOf(100000 + new Random().nextInt(900000));
        while (store.contains("a." + code)) {
            code = String.valueOf(Integer.parseInt(code) + 1);
        }
        JSONObject account = new JSONObject().put("code", code).put("name", identity.split("@")[0])
                .put("email", identity.contains("@") ? identity : "").put("cc", Locale.getDefault().getCountry())
                .put("avatar", Uri.fromFile(new File(context.getFilesDir(), "avatar")).toString())
                .put("inv", "-none-").put("pass", pass).put("bal", 0).put("id", "i." + provider + ":" + identity);
        store.edit().putString(account.getString("id"), code).apply();
        save(account);
        return account;
    }

    void save(JSONObject account) throws JSONException {
        store.edit().putString("a." + account.getString("code"), account.toString()).apply();
    }

    String signIn(JSONObject account) throws JSONException {
        store.edit().putString("session", account.getString("code")).apply();
        return account.getString("code");
    }
}
