/* Replacement of the maker's library: sign-in requests. */
package org.mintsoft.mintlib;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;

/** "e" signs in and "r" registers with "email\npassword"; "f" asks a new password; others' token names the account. */
public final class LoginRequest extends Request {
    private final String provider;
    private final HashMap<String, String> postData;

    public LoginRequest(Context context, String provider, HashMap<String, String> postData, RequestCallback callback) {
        super(callback);
        this.provider = provider;
        this.postData = postData;
    }

    @Override Object run() throws Exception {
        String token = postData.get("t");
        String[] emailPass = token.split("\n", 2);
        JSONObject account = find("e", emailPass[0]);
        switch (provider) {
            case "e":
                if (account == null || !account.getString("pass").equals(emailPass[1])) {
                    throw new IllegalArgumentException("Wrong email or password");
                }
                return signIn(account);
            case "r":
                if (account != null) {
                    throw new IllegalArgumentException("This email is already registered");
                }
                return signIn(create("e", emailPass[0], emailPass[1]));
            case "f":
                if (account == null) {
                    throw new IllegalArgumentException("No account has this email");
                }
                return "A new password was sent to " + token;
            default:
                account = find(provider, token);
                return signIn(account != null ? account : create(provider, token, ""));
        }
    }
}
