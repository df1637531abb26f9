/* Replacement of the maker's library: the rewards. */
package org.mintsoft.mintlib;

import android.content.Context;

import java.util.HashMap;

public final class ReferralsRequest extends Request {
    public ReferralsRequest(Context context, RequestCallback callback) {
        super(callback);
    }

    @Override Object run() throws Exception {
        session();
        HashMap<String, String> record = new HashMap<>();
        record.put("user", settings.getProperty("reward_user"));
        record.put("ref", settings.getProperty("reward_ref"));
        return record;
    }
}
