/*
 * Action 0 opens a dialog to rename the user; any other action deletes the account. Deletion
 * closes the confirm dialog and posts an update request. On success it reuses MenuClickHandler's
 * action 6 to log out and return to Login; on failure it only shows a toast.
 */
package com.elbevel.app1259102.account;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.common.ui.handlers.ClickHandler;
import app.common.ui.handlers.MenuClickHandler;

import java.util.HashMap;

import org.mintsoft.mintlib.RequestCallback;
import org.mintsoft.mintlib.Requests;
import org.mintsoft.mintlib.UpdateRequest;
import org.mintsoft.mintlib.Vars;

public final class ProfileActionHandler extends ClickHandler<Profile> {
    public ProfileActionHandler(Profile profile, int action) {
        super(profile, action);
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            // A fresh input and dialog are built on each click and kept on Profile, where the Save
            // action and the tests reach them.
            owner.nameInput = new EditText(owner);
            owner.changeDialog = new AlertDialog.Builder(owner).setView(owner.nameInput)
                    .setPositiveButton("Save", (dialog, which) -> {
                        owner.updateField = 2;
                        // The trimmed name goes out as field 2.
                        owner.updateProfileField(owner.nameInput.getText().toString().trim());
                    }).show();
        } else {
            owner.deleteDialog.dismiss();
            HashMap<String, String> postData = new HashMap<>();
            // Both request keys are taken from the library's string table; the values sent with
            // them are fixed.
            postData.put(Vars.strings[32], "");
            postData.put(Vars.strings[31], "5");
            Requests.execute(owner, new UpdateRequest(owner, postData, new RequestCallback() {
                @Override public void onSuccess(String dataString) {
                    new MenuClickHandler(owner, 6).onClick(view);
                }
                @Override public void onError(int errorCode, String errorMessage) {
                    Toast.makeText(owner, errorMessage, Toast.LENGTH_LONG).show();
                }
            }));
        }
    }
}
