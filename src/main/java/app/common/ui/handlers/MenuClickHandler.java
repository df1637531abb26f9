/*
 * Action 6 logs out of a Profile, 7 sends the invitation code typed on a Profile as field 3, and 8
 * shares the Refs link to one messaging app. The same number means different things in each
 * handler class, so the class and the number together pick the action.
 */
package app.common.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.elbevel.app1259102.account.Login;
import com.elbevel.app1259102.account.Profile;
import com.elbevel.app1259102.account.Refs;

import org.mintsoft.mintlib.Requests;

public final class MenuClickHandler extends ClickHandler<Object> {
    public MenuClickHandler(Object owner, int action) {
        super(owner, action);
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 6:
                Profile profile = (Profile) owner;
                Requests.logout(profile);
                // NEW_TASK with CLEAR_TASK empties the task before Login starts, so Back cannot
                // return to the signed-out screens.
                profile.startActivity(new Intent(profile, Login.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                profile.finish();
                break;
            case 7:
                Profile invited = (Profile) owner;
                invited.updateField = 3;
                invited.updateProfileField(invited.codeInput.getText().toString().trim());
                break;
            case 8:
                Refs refs = (Refs) owner;
                refs.shareTo("com.whatsapp", refs.refLink);
                break;
        }
    }
}
