/*
 * Shows the signed-in user's profile and sends single-field updates to the server. onCreate binds
 * the views, creates the loading dialog, shows the balance from Home's static fields and registers
 * the image-pick launcher. onAttachedToWindow then calls loadProfile, which needs those views to
 * be bound already, and wires the action handlers. Callers set updateField before calling
 * updateProfileField, which sends that field code together with the new value. A
 * storage-permission grant for request 131 opens the image picker.
 */
package com.elbevel.app1259102.account;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.ui.handlers.ActionClickHandler;
import app.common.ui.handlers.ButtonClickHandler;
import app.common.ui.handlers.MenuClickHandler;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.elbevel.app1259102.AppClickHandler;
import com.elbevel.app1259102.Home;
import com.elbevel.app1259102.R;
import com.elbevel.app1259102.helper.BaseActivity;
import com.elbevel.app1259102.helper.DialogUtils;

import java.util.HashMap;

import org.mintsoft.mintlib.ProfileRequest;
import org.mintsoft.mintlib.RequestCallback;
import org.mintsoft.mintlib.Requests;
import org.mintsoft.mintlib.UpdateRequest;
import org.mintsoft.mintlib.Vars;

public class Profile extends BaseActivity {

    public static final int RESULT_NONE = 0;
    public TextView nameView, emailView, codeView, invitedByView, countryView;
    public EditText newPassInput, nameInput, passInput;
    public ImageView avatarView;
    public Dialog loadingDialog,
            changeDialog,
            confirmDialog,
            retryDialog,
            deleteDialog;
    public LinearLayout codeHolder, invitedByHolder;
    public EditText codeInput;
    /**
     * Chooses the field that updateProfileField changes. On success, 2 sets nameView, 3 swaps the
     * code-entry row for the invited-by row, and 4 clears the new-password input and finishes the
     * activity.
     */
    public int updateField;
    public androidx.activity.result.ActivityResultLauncher<Intent> pickImageLauncher;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadProfile();

        findViewById(R.id.profile_avatarNew).setOnClickListener(new ProfileClickHandler(this, 0));

        nameView.setOnClickListener(new ProfileActionHandler(this, 0));

        View deleteBtn = findViewById(R.id.profile_go_delete);
        deleteBtn.setOnClickListener(new ActionClickHandler(this, 4));

        findViewById(R.id.profile_go_logout).setOnClickListener(new MenuClickHandler(this, 6));

        findViewById(R.id.profile_close).setOnClickListener(new AppClickHandler(this, 5));
    }

    /**
     * Builds the confirmation dialog once and reuses it on later calls. The confirm button is
     * tinted red with white text only on API 21 and up, because setBackgroundTintList first
     * appeared there.
     */
    public static void showDeleteDialog(Profile profile) {
        if (profile.deleteDialog == null) {
            profile.deleteDialog = DialogUtils.createDialog(profile, R.layout.dialog_quit, 0.8f);
            TextView msgView = profile.deleteDialog.findViewById(R.id.dialog_quit_desc);
            msgView.setText(profile.getString(R.string.delete_acc_desc));
            profile.deleteDialog.findViewById(R.id.dialog_quit_no).setOnClickListener(new ProfileClickHandler(profile, 1));
            Button yesButton = profile.deleteDialog.findViewById(R.id.dialog_quit_yes);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                yesButton.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                yesButton.setTextColor(Color.WHITE);
            }
            yesButton.setOnClickListener(new ProfileActionHandler(profile, 1));
        }
        profile.deleteDialog.show();
    }

    /**
     * Shows the loading dialog, fetches the profile through a ProfileRequest and fills the views
     * from the map the callback returns.
     */
    public final void loadProfile() {
        loadingDialog.show();
        RequestCallback callback = new RequestCallback() {
            @Override public void onSuccess(HashMap<String, String> output) {
                loadingDialog.dismiss();
                Picasso loader = Picasso.get();
                // Picasso shows the loading animation while the avatar URL loads and falls back to
                // the user icon when the load fails.
                RequestCreator avatarReq = loader.load(output.get("avatar"));
                avatarReq.placeholder(R.drawable.anim_loading);
                avatarReq.error(R.drawable.icon_menu_user);
                avatarReq.into(avatarView, null);
                nameView.setText(output.get("name"));
                emailView.setText(output.get("email"));
                codeView.setText(output.get("code"));
                countryView.setText(output.get("cc"));
                codeView.setOnClickListener(new ActionClickHandler(Profile.this, 5));
                String inv = output.get("inv");
                // A present "inv" other than "-none-" means an inviter is on record, so the
                // inviter is shown and code entry is hidden. Otherwise code entry stays visible
                // and its button is wired.
                if (inv != null && !inv.equals("-none-")) {
                    invitedByView.setText(inv);
                    invitedByHolder.setVisibility(View.VISIBLE);
                    codeHolder.setVisibility(View.GONE);
                }
                else {
                    View codeBtn = findViewById(R.id.profile_codeBtn);
                    codeBtn.setOnClickListener(new MenuClickHandler(Profile.this, 7));
                }
            }
            @Override public void onError(int errorCode, final String errorMessage) {
                loadingDialog.dismiss();
                if (errorCode == -9) {
                    // Error -9 offers a retry that repeats the whole load. Any other error shows
                    // the message as a toast.
                    retryDialog = DialogUtils.showRetryDialog(retryDialog, Profile.this, () -> loadProfile());
                } else {
                    Toast.makeText(Profile.this, errorMessage, Toast.LENGTH_LONG).show();
                }
            }
        };

        ProfileRequest helper = new ProfileRequest(this, callback);
        Requests.execute(this, helper);
    }

    /**
     * The loading dialog is shown only when it is not already up, so a call made while it is
     * visible does not show it twice.
     */
    public final void updateProfileField(final String value) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The field code is captured when the call is made and is the one sent in the request.
        final int fType = updateField;
        RequestCallback callback = new RequestCallback() {
            @Override public void onSuccess(String dataString) {
                loadingDialog.dismiss();
                if (updateField == 2) {
                    nameView.setText(value);
                } else if (updateField == 3) {
                    codeHolder.setVisibility(View.GONE);
                    invitedByView.setText(dataString);
                    invitedByHolder.setVisibility(View.VISIBLE);
                } else if (updateField == 4) {
                    newPassInput.setText("");
                }
                Toast.makeText(Profile.this, "Update successful", Toast.LENGTH_LONG).show();
                if (updateField == 4) {
                    // Result code 9 is returned to the activity that started this screen, and then
                    // the screen closes.
                    setResult(9);
                    finish();
                }
            }
            @Override public void onError(int errorCode, final String errorMessage) {
                loadingDialog.dismiss();
                // Error -9 retries with the same value, -1 shows the message in a dialog, and any
                // other code shows it as a toast.
                if (errorCode == -9) {
                    retryDialog = DialogUtils.showRetryDialog(retryDialog, Profile.this, () -> updateProfileField(value));
                } else if (errorCode == -1) {
                    DialogUtils.showMessage(Profile.this, errorMessage, false);
                } else {
                    Toast.makeText(Profile.this, errorMessage, Toast.LENGTH_LONG).show();
                }
            }
        };

        HashMap<String, String> postData = new HashMap<>();
        String[] strings = Vars.strings;
        postData.put(strings[32], value);
        // The field code is sent as text; for example, updateField 2 is posted as "2".
        postData.put(strings[31], String.valueOf(fType));
        UpdateRequest helper = new UpdateRequest(this, postData, callback);
        Requests.execute(this, helper);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);

        loadingDialog = DialogUtils.createLoadingDialog(this);
        avatarView = findViewById(R.id.profile_avatarView);
        nameView = findViewById(R.id.profile_nameView);
        countryView = findViewById(R.id.profile_countryView);
        emailView = findViewById(R.id.profile_emailView);
        codeView = findViewById(R.id.profile_codeView);
        codeHolder = findViewById(R.id.profile_codeHolder);
        invitedByHolder = findViewById(R.id.profile_invitedByHolder);
        invitedByView = findViewById(R.id.profile_invitedByView);
        codeInput = findViewById(R.id.profile_codeInput);
        newPassInput = findViewById(R.id.profile_new_passInput);
        TextView balView = findViewById(R.id.profile_balanceView);
        // Reads Home's static fields; for example, currencyName "Coin" and balance 50 display "My
        // coins: 50".
        balView.setText("My " + Home.currencyName.toLowerCase() + "s: " + Home.balance);

        View updatePassBtn = findViewById(R.id.profile_new_passBtn);
        updatePassBtn.setOnClickListener(new ButtonClickHandler(this, 3));

        // Picked images arrive at AvatarPickCallback, which is created with action code 4.
        pickImageLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new AvatarPickCallback(this, 4));
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only for request 131 when the first result is a grant; it accepts any
        // image type.
        if (requestCode == 131 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            pickImageLauncher.launch(intent);
        }
    }
}
