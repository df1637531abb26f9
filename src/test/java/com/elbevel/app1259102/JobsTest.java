/*
 * Drives the app's screens end to end under Robolectric. Each test opens activities through their
 * lifecycle, clicks real views and runs the main looper, then checks toasts, alert dialogs, the
 * clipboard or the next activity started. The helpers build on each other: submit opens a fresh
 * Login and fills its dialog, and register adds Home and the screen Home starts. invite registers
 * a second user with the first user's code. The login field holds the Login opened most recently
 * by a helper or test.
 */
package com.elbevel.app1259102;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.elbevel.app1259102.account.Login;
import com.elbevel.app1259102.account.Profile;
import com.elbevel.app1259102.account.Refs;
import com.squareup.picasso.PicassoProvider;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mintsoft.mintlib.Vars;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Shared credentials and the two dialog button ids; submit uses the id to pick which dialog it
     * opens.
     */
    static final String ANN = "ann@mail.com", PASS = "password1";
    static final int SUBMIT = R.id.dialog_login_submit, REGISTER = R.id.dialog_login_registerBtn;
    Login login;

    /** The host's part: a device starts the library's provider. */
    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted callbacks and dialogs finish before
        // the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so onResume work such as
        // Home's fetches runs too.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static TextView view(Object screen, int id) {
        // Looks the id up in a Dialog's or an Activity's window; the view must be a TextView, and
        // buttons and inputs both are.
        return (screen instanceof Dialog ? ((Dialog) screen).getWindow() : ((Activity) screen).getWindow()).findViewById(id);
    }

    static void click(Object screen, int id) {
        view(screen, id).performClick();
        idle();
    }

    static String text(Object screen, int id) {
        return view(screen, id).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void ok(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String clip(Activity screen) {
        return screen.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static void assertNext(Activity from, Class<?> to) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so repeated calls see
        // later starts.
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    void submit(String email, String pass, int button) {
        login = open(Login.class, null);
        // REGISTER opens the register dialog; any other button opens the sign-in dialog.
        click(login, button == REGISTER ? R.id.login_go_register : R.id.login_go_login);
        view(login.loginDialog, R.id.dialog_login_emailView).setText(email);
        view(login.loginDialog, R.id.dialog_login_passView).setText(pass);
        click(login.loginDialog, button);
    }

    <T extends Activity> T register(String email, int homeButton, Class<T> screen) {
        submit(email, PASS, REGISTER);
        Home home = open(Home.class, null);
        home.findViewById(homeButton).performClick();
        // The started intent is reused, so the new screen gets whatever extras Home put on it.
        return open(screen, shadowOf(home).getNextStartedActivity());
    }

    Profile profile() {
        return register(ANN, R.id.home_go_profile, Profile.class);
    }

    Refs refs() {
        return register(ANN, R.id.home_go_refs, Refs.class);
    }

    Profile invite() {
        // The first user's invitation code, read off their Profile.
        String code = text(profile(), R.id.profile_codeView);
        Profile profile = register("bob@mail.com", R.id.home_go_profile, Profile.class);
        // The second user types the code and presses the invitation button.
        profile.codeInput.setText(code);
        click(profile, R.id.profile_codeBtn);
        return profile;
    }

    void signIn(int button, Intent result) {
        click(login = open(Login.class, null), button);
        // Feeds back the result of the activity the click started, as if the user finished it with
        // RESULT_OK and the given data.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        idle();
    }

    @Test
    public void start() {
        // Marks the install as non-organic in the attribution library's conversion data before
        // Login starts.
        AppsFlyerLib.getInstance().conversionData.put("af_status", "Non-organic");
        open(Login.class, null);
        // Login is expected to store its dev key under "d_key".
        assertEquals("stand-in-dev-key", Login.prefs.getString("d_key", null));
    }

    @Test
    public void emailSignIn() {
        submit("ann", PASS, SUBMIT);
        // An address without a domain is refused before any request is sent.
        assertEquals(login.getString(R.string.invalid_email), login.loginErrorView.getText().toString());
        submit(ANN, PASS, REGISTER);
        // A new account that has not accepted the terms lands on Tos.
        submit(ANN, PASS, SUBMIT);
        assertNext(login, Tos.class);
    }

    @Test
    public void registration() {
        submit(ANN, PASS, REGISTER);
        assertNext(login, Tos.class);
    }

    @Test
    public void retrievePassword() {
        submit(ANN, PASS, REGISTER);
        click(login.loginDialog, R.id.dialog_login_fpassView);
        view(login.forgetDialog, R.id.dialog_retrieve_emailView).setText(ANN);
        click(login.forgetDialog, R.id.dialog_retrieve_submit);
        // The retrieval line ends with the server's confirmation for the address.
        assertTrue(login.retrieveErrorView.getText().toString().endsWith("sent to " + ANN));
    }

    @Test
    public void googleSignIn() {
        // With no result data, sign-in fails with an error toast carrying the status code.
        signIn(R.id.login_goog_btn, null);
        assertEquals(login.getString(R.string.login_error) + ": 12501", toast());
        signIn(R.id.login_goog_btn, new Intent().putExtra("token", ANN));
        assertNext(login, Tos.class);
    }

    @Test
    public void facebookSignIn() {
        signIn(R.id.login_fb_btn, new Intent().putExtra("token", ANN));
        assertNext(login, Tos.class);
    }

    @Test
    public void phoneSignIn() {
        // The click opens a phone-number alert; its view takes the number, which is confirmed with
        // OK.
        click(login = open(Login.class, null), R.id.login_ph_btn);
        ((TextView) shadowOf(alert()).getView()).setText("+15550100");
        ok(alert());
        assertNext(login, Tos.class);
    }

    @Test
    public void terms() {
        click(login = open(Login.class, null), R.id.login_tos_btn);
        assertEquals(login.getString(R.string.terms), shadowOf(alert()).getMessage());
    }

    @Test
    public void offlineRetry() {
        NetworkInfo network = open(Login.class, null).getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // With the network down, registering shows Login's network error dialog instead of
        // finishing.
        shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        submit(ANN, PASS, REGISTER);
        shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        // Once the network is back, pressing retry completes the registration.
        ok(login.networkErrorDialog);
        assertNext(login, Tos.class);
    }

    @Test
    public void tos() {
        submit(ANN, PASS, REGISTER);
        Tos tos = open(Tos.class, null);
        click(tos, R.id.tos_accept);
        assertNext(tos, Home.class);
        // Once "tos" is stored, signing in skips the terms and opens Home.
        submit(ANN, PASS, SUBMIT);
        assertNext(login, Home.class);
    }

    @Test
    public void home() {
        submit(ANN, PASS, REGISTER);
        Home home = open(Home.class, null);
        // A new account shows balance 0, followed by the lowercased, pluralised currency name.
        assertEquals("0 coins", text(home, R.id.home_balanceView));
    }

    @Test
    public void profileScreen() {
        Profile profile = profile();
        assertEquals("ann", text(profile, R.id.profile_nameView));
        assertEquals("My coins: 0", text(profile, R.id.profile_balanceView));
    }

    @Test
    public void changeName() {
        Profile profile = profile();
        click(profile, R.id.profile_nameView);
        profile.nameInput.setText("Annie");
        ok(profile.changeDialog);
        // A newly opened Profile reads the saved name back.
        assertEquals("Annie", text(open(Profile.class, null), R.id.profile_nameView));
    }

    @Test
    public void changeAvatar() throws Exception {
        Profile profile = profile();
        click(profile, R.id.profile_avatarNew);
        // Code 131 matches ProfileClickHandler's request; a result of 0 equals PERMISSION_GRANTED.
        profile.onRequestPermissionsResult(131, new String[1], new int[1]);
        // An empty temporary file's Uri serves as the picked image.
        Intent picked = new Intent().setData(Uri.fromFile(File.createTempFile("picked", null)));
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        idle();
        // The picked image is expected in the files directory under a name starting with "avatar".
        assertTrue(profile.getFilesDir().list()[0].startsWith("avatar"));
    }

    @Test
    public void changePassword() {
        Profile profile = profile();
        // Nine characters, inside the 8 to 20 range that ButtonClickHandler accepts.
        profile.newPassInput.setText("password9");
        click(profile, R.id.profile_new_passBtn);
        // The Profile is expected to set result code 9 after the change.
        assertEquals(9, shadowOf(profile).getResultCode());
        // The new password then signs in.
        submit(ANN, "password9", SUBMIT);
        assertNext(login, Tos.class);
    }

    @Test
    public void invitationCode() {
        // The invitee's Profile names the inviter, and Home then shows a 10-coin balance.
        assertEquals("ann", invite().invitedByView.getText().toString());
        assertEquals("10 coins", text(open(Home.class, null), R.id.home_balanceView));
    }

    @Test
    public void copyCode() {
        Profile profile = profile();
        click(profile, R.id.profile_codeView);
        assertEquals(Vars.getUserCode(profile), clip(profile));
    }

    @Test
    public void deleteAccount() {
        Profile profile = profile();
        click(profile, R.id.profile_go_delete);
        // Confirming deletion logs out to Login, and the old credentials are then rejected.
        click(profile.deleteDialog, R.id.dialog_quit_yes);
        assertNext(profile, Login.class);
        submit(ANN, PASS, SUBMIT);
        assertEquals("Wrong email or password", toast());
    }

    @Test
    public void logOut() {
        Profile profile = profile();
        click(profile, R.id.profile_go_logout);
        assertNext(profile, Login.class);
        // Logging out clears the stored user code.
        assertNull(Vars.getUserCode(profile));
    }

    @Test
    public void close() {
        Profile profile = profile();
        click(profile, R.id.profile_close);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void refsScreen() {
        Refs refs = refs();
        // The description states both referral rewards.
        assertTrue(text(refs, R.id.refs_descView).contains(" 10 coins and you get 20 coins "));
        // The displayed link equals the one ShortLinkCallback cached under "rwlink".
        assertEquals(Home.prefs.getString("rwlink", null), text(refs, R.id.refs_refUrl_inputView));
    }

    @Test
    public void copyCodeAndLink() {
        Refs refs = refs();
        click(refs, R.id.refs_copyBtn);
        assertEquals(refs.refCode, clip(refs));
        // This button is reached through its Refs field and clicked without running the looper.
        refs.copyLinkBtn.performClick();
        assertEquals(refs.refLink, clip(refs));
    }

    @Test
    public void share() {
        Refs refs = refs();
        int[] buttons = {R.id.refs_go_telegram, R.id.refs_go_facebook, R.id.refs_go_whatsapp};
        // Parallel to buttons: index i pairs a share button with the package it must target.
        String[] apps = {"org.telegram.messenger", "com.facebook.katana", "com.whatsapp"};
        for (int i = 0; i < 3; i++) {
            click(refs, buttons[i]);
            Intent send = shadowOf(refs).getNextStartedActivity();
            assertEquals(apps[i], send.getPackage());
            assertEquals(refs.refLink, send.getStringExtra(Intent.EXTRA_TEXT));
        }
        // Makes startActivity throw ActivityNotFoundException when nothing resolves the intent, so
        // shareTo's fallback toast appears.
        shadowOf(refs.getApplication()).checkActivities(true);
        click(refs, R.id.refs_go_whatsapp);
        assertEquals("The app is not installed", toast());
    }

    @Test
    public void history() {
        invite();
        // The inviter signs in again, opens Refs and checks that history lists the invitee.
        submit(ANN, PASS, SUBMIT);
        click(open(Refs.class, null), R.id.refs_go_history);
        assertEquals("bob", shadowOf(alert()).getMessage());
    }

    @Test
    public void back() {
        Refs refs = refs();
        click(refs, R.id.refs_back);
        assertTrue(refs.isFinishing());
    }
}
