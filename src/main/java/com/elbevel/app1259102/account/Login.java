/*
 * Runs the sign-in screen and hands off to Home or Tos once a login succeeds. onCreate loads the
 * default preferences into the static prefs, shows a progress dialog and fetches a "devkey" value
 * that may start AppsFlyer with a ConversionDataListener. onAttachedToWindow wires the provider
 * buttons to handler objects that are told which action to run by an integer. A Google account
 * that comes back through onActivityResult, like any other provider token, goes into
 * loginWithCredentials. That method posts the token, and on success navigateAfterLogin picks the
 * next screen from the "tos" flag. The login and forget dialogs are built on first use and reused
 * after that.
 */
package com.elbevel.app1259102.account;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.common.ui.handlers.ActionClickHandler;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.elbevel.app1259102.AppClickHandler;
import com.elbevel.app1259102.Home;
import com.elbevel.app1259102.R;
import com.elbevel.app1259102.Tos;
import com.elbevel.app1259102.helper.BaseActivity;
import com.elbevel.app1259102.helper.DialogUtils;

import java.util.HashMap;

import org.mintsoft.mintlib.Encoder;
import org.mintsoft.mintlib.LoginRequest;
import org.mintsoft.mintlib.RequestCallback;
import org.mintsoft.mintlib.Requests;
import org.mintsoft.mintlib.Vars;

public class Login extends BaseActivity {

    /**
     * Static so that other classes, such as ConversionDataListener, can write to it; it is
     * assigned in onCreate and is null before then.
     */
    public static SharedPreferences prefs;
    public Dialog progressDialog,
            forgetDialog,
            loginDialog,
            networkErrorDialog;
    public boolean loggingIn;
    public TextView loginErrorView,
            retrieveErrorView;
    public com.facebook.CallbackManager callbackManager;
    public androidx.activity.result.ActivityResultLauncher<Intent> googleSignInLauncher;

    /**
     * Starts Home when the "tos" preference is true and Tos otherwise. The dismiss and finish are
     * posted 2000 ms later, so the loading dialog stays up while the next activity opens. new
     * Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
     * such as the main thread.
     */
    public static void navigateAfterLogin(Login activity, Dialog loadingDialog) {
        if (prefs.getBoolean("tos", false)) {
            activity.startActivity(new Intent(activity, Home.class));
        } else {
            activity.startActivity(new Intent(activity, Tos.class));
        }
        new Handler().postDelayed(() -> {
            loadingDialog.dismiss();
            activity.finish();
        }, 2000);
    }

    /**
     * Shows progressDialog, posts the provider name and token through a LoginRequest, and reports
     * the outcome through the callback below.
     */
    public final void loginWithCredentials(final String provider, final String token) {
        progressDialog.show();

        RequestCallback callback = new RequestCallback() {
            @Override public void onSuccess(String dataString) {
                navigateAfterLogin(Login.this, progressDialog);
            }
            @Override public void onError(int errorCode, final String errorMessage) {
                progressDialog.dismiss();
                // Error code -9 opens a retry dialog whose action calls this method again with the
                // same provider and token. Any other error dismisses the dialog and shows the
                // server message as a toast.
                if (errorCode == -9) {
                    // showRetryDialog receives the previous dialog and returns the one it used, so
                    // storing the result lets later failures reuse it.
                    networkErrorDialog = DialogUtils.showRetryDialog(networkErrorDialog, Login.this, () -> loginWithCredentials(provider, token));
                } else {
                    Toast.makeText(Login.this, errorMessage, Toast.LENGTH_LONG).show();
                }
            }
        };

        // "t" carries the token. The other keys and values come from the shared Vars.strings
        // table. The two preference reads fall back to table entries when the preference is
        // absent.
        HashMap<String, String> postData = new HashMap<>();
        postData.put("t", token);
        String[] strings = Vars.strings;
        postData.put(strings[42], Vars.getClientId(this));
        postData.put(strings[6], Encoder.encode(strings[14]));
        postData.put(strings[17], prefs.getString(strings[18], strings[8]));
        postData.put(strings[28], prefs.getString(strings[23], strings[3]));

        LoginRequest helper = new LoginRequest(Login.this, provider, postData, callback);
        Requests.execute(Login.this, helper);
    }

    /**
     * The first call builds the dialog, sizes it to the full display in pixels and wires the
     * submit, forgotten-password and register handlers. Later calls only reset the error view to
     * the dimmed "login to continue" prompt, so a message from an earlier attempt does not
     * reappear when the dialog is reopened.
     */
    public final void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = DialogUtils.createDialog(this, R.layout.dialog_login, 0.5f);
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            loginDialog.getWindow().setLayout(width, height);
            loginDialog.setCancelable(true);

            // let the dialog take focus so the soft keyboard can show
            int UI_OPTIONS = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
            loginDialog.getWindow().clearFlags(UI_OPTIONS);
            EditText emailView = loginDialog.findViewById(R.id.dialog_login_emailView);
            EditText passView = loginDialog.findViewById(R.id.dialog_login_passView);
            loginErrorView = loginDialog.findViewById(R.id.dialog_login_errorView);
            TextView loginBtn = loginDialog.findViewById(R.id.dialog_login_submit);
            // The handler gets both inputs and the button itself, so it can read the fields and
            // act on the button when tapped.
            loginBtn.setOnClickListener(new LoginSubmitHandler(this, emailView, passView, loginBtn));
            loginDialog.findViewById(R.id.dialog_login_fpassView).setOnClickListener(new LoginLinkHandler(this, 1));
            loginDialog.findViewById(R.id.dialog_login_registerBtn).setOnClickListener(new LoginButtonHandler(this, 1));

        } else {
            loginErrorView.setText(getString(R.string.login_to_continue));
            loginErrorView.setTextColor(ContextCompat.getColor(Login.this, R.color.white_dim_2));
            loginErrorView.setVisibility(View.VISIBLE);
        }
        loginDialog.show();
    }

    /**
     * Follows the same build-once pattern as showLoginDialog. Reopening it only restores the
     * retrieve prompt in retrieveErrorView.
     */
    public final void showForgetDialog() {
        if (forgetDialog == null) {
            forgetDialog = DialogUtils.createDialog(this, R.layout.dialog_forget, 0.5f);
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            forgetDialog.getWindow().setLayout(width, height);
            forgetDialog.setCancelable(true);

            // let the dialog take focus so the soft keyboard can show
            int UI_OPTIONS = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
            forgetDialog.getWindow().clearFlags(UI_OPTIONS);
            EditText emailView = forgetDialog.findViewById(R.id.dialog_retrieve_emailView);
            retrieveErrorView = forgetDialog.findViewById(R.id.dialog_retrieve_errorView);
            TextView retrieveBtn = forgetDialog.findViewById(R.id.dialog_retrieve_submit);
            retrieveBtn.setOnClickListener(new RetrieveSubmitHandler(this, emailView, retrieveBtn, 0));
            forgetDialog.findViewById(R.id.dialog_retrieve_cancel).setOnClickListener(new LoginClickHandler(this, 1));
        } else {
            retrieveErrorView.setText(getString(R.string.enter_email_to_retrieve));
            retrieveErrorView.setTextColor(ContextCompat.getColor(Login.this, R.color.white_dim_2));
            retrieveErrorView.setVisibility(View.VISIBLE);
        }
        forgetDialog.show();
    }

    public final String validateCredentials(String email, String password) {
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return getString(R.string.invalid_email);
        } else if (password.isEmpty()) {
            return getString(R.string.enter_pass);
        } else if (password.length() < 8) {
            return getString(R.string.pass_min);
        } else if (password.length() > 20) {
            return getString(R.string.pass_max);
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 235 carries the Google sign-in result. A null account is ignored without
        // dismissing anything. An ApiException dismisses progressDialog and shows the login error
        // with its status code.
        if (requestCode == 235) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount acct = task.getResult(ApiException.class);
                if (acct != null) {
                    loginWithCredentials("g", acct.getIdToken());
                }
            } catch (ApiException e) {
                progressDialog.dismiss();
                String errorTxt = getString(R.string.login_error) + ": " + e.getStatusCode();
                Toast.makeText(Login.this, errorTxt, Toast.LENGTH_LONG).show();
            }
        } else if (data != null && callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data); //fb
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        View fbBtn = findViewById(R.id.login_fb_btn);
        fbBtn.setOnClickListener(new LoginLinkHandler(this, 0));
        View googBtn = findViewById(R.id.login_goog_btn);
        googBtn.setOnClickListener(new LoginButtonHandler(this, 0));

        findViewById(R.id.login_ph_btn).setOnClickListener(new ActionClickHandler(this, 2));
        findViewById(R.id.login_go_register).setOnClickListener(new LoginClickHandler(this, 0));
        findViewById(R.id.login_go_login).setOnClickListener(new AppClickHandler(this, 3));

        final View tosBtn = findViewById(R.id.login_tos_btn);
        tosBtn.setOnClickListener(new LoginTermsHandler(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); //status bar
        setContentView(R.layout.login);

        // This must be assigned before any code reads prefs, including navigateAfterLogin and
        // ConversionDataListener callbacks.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Every creation of this activity clears the stored "rwlink" value in the default
        // preferences.
        prefs.edit().remove("rwlink").apply();

        progressDialog = DialogUtils.createLoadingDialog(this);
        googleSignInLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ResultForwarder(this));

        // Both outcomes dismiss the progress dialog. AppsFlyer is initialised and started only for
        // a non-null, non-empty key other than "none". An error leaves attribution off without
        // telling the user.
        RequestCallback devkeyCallback = new RequestCallback() {
            @Override public void onSuccess(String devKey) {
                progressDialog.dismiss();
                if (devKey != null && !devKey.isEmpty()) {
                    if (!devKey.equals("none")) {
                        AppsFlyerLib.getInstance().init(devKey, new ConversionDataListener(devKey), Login.this);
                        AppsFlyerLib.getInstance().start(Login.this);
                    }
                }
            }
            @Override public void onError(int errorCode, final String errorMessage) {
                progressDialog.dismiss();
            }
        };
        progressDialog.show();
        // The dialog is shown first, so the screen stays covered until fetchValue calls back.
        Requests.fetchValue(this, "devkey", false, devkeyCallback);
    }

    @Override
    public final void onDestroy() {
        // Clearing the manager makes a late onActivityResult skip the Facebook forwarding branch.
        callbackManager = null;
        super.onDestroy();
    }
}
