/* Replacement of the maker's library: changes the account. */
package org.mintsoft.mintlib;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;

import org.json.JSONObject;

/** Type under Vars.strings[31]: 1 avatar (an image's uri), 2 name, 3 invitation code, 4 password, 5 delete. */
public final class UpdateRequest extends Request {
    private final HashMap<String, String> postData;

    public UpdateRequest(Context context, HashMap<String, String> postData, RequestCallback callback) {
        super(callback);
        this.postData = postData;
    }

    @Override Object run() throws Exception {
        JSONObject account = session();
        String value = postData.get(Vars.strings[32]);
        switch (Integer.parseInt(postData.get(Vars.strings[31]))) {
            case 1:
                File avatar = new File(context.getFilesDir(), "avatar" + System.currentTimeMillis());
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(value))) {
                    Files.copy(in, avatar.toPath());
                }
                account.put("avatar", value = Uri.fromFile(avatar).toString());
                break;
            case 2:
                account.put("name", value);
                break;
            case 3:
                JSONObject inviter = account(value);
                if (inviter == null || value.equals(account.getString("code")) || !account.getString("inv").equals("-none-")) {
                    throw new IllegalArgumentException("Invalid invitation code");
                }
                value = inviter.getString("name");
                account.put("inv", value).put("bal", account.getInt("bal") + Integer.parseInt(settings.getProperty("reward_user")));
                inviter.put("history", (inviter.optString("history") + "\n" + account.getString("name")).trim());
                save(inviter.put("bal", inviter.getInt("bal") + Integer.parseInt(settings.getProperty("reward_ref"))));
                break;
            case 4:
                if (value.length() < 8 || value.length() > 20) {
                    throw new IllegalArgumentException("A password has 8 to 20 characters");
                }
                account.put("pass", value);
                break;
            case 5:
                store.edit().remove("a." + account.getString("code")).remove(account.getString("id")).remove("session").apply();
                return "";
            default:
                throw new IllegalStateException("Unknown field");
        }
        save(account);
        return value;
    }
}
