/* Replacement of the maker's library: the profile. */
package org.mintsoft.mintlib;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;

public final class ProfileRequest extends Request {
    public ProfileRequest(Context context, RequestCallback callback) {
        super(callback);
    }

    @Override Object run() throws Exception {
        JSONObject account = session();
        HashMap<String, String> record = new HashMap<>();
        for (String key : new String[]{"avatar", "name", "email", "code", "cc", "inv"}) {
            record.put(key, account.getString(key));
        }
        return record;
    }
}
