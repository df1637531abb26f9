/*
 * Action 3 checks the length of a new Profile password and sends it as a profile update; action 4
 * copies the Refs referral code.
 */
package app.common.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.elbevel.app1259102.R;
import com.elbevel.app1259102.account.Profile;
import com.elbevel.app1259102.account.Refs;

public final class ButtonClickHandler extends ClickHandler<Object> {
    public ButtonClickHandler(Object owner, int action) {
        super(owner, action);
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 3:
                Profile profile = (Profile) owner;
                String pass = profile.newPassInput.getText().toString();
                // Accepts 8 to 20 characters inclusive: 7 characters shows pass_min, 21 shows
                // pass_max, and a 9-character "password9" is sent.
                if (pass.length() < 8 || pass.length() > 20) {
                    Toast.makeText(profile, pass.length() < 8 ? R.string.pass_min : R.string.pass_max, Toast.LENGTH_LONG).show();
                } else {
                    // Field code 4 is stored on the Profile before the update call, as 1, 2 and 3
                    // are elsewhere for avatar, name and invitation code.
                    profile.updateField = 4;
                    profile.updateProfileField(pass);
                }
                break;
            case 4:
                Refs refs = (Refs) owner;
                refs.copyText(refs.refCode);
                break;
        }
    }
}
