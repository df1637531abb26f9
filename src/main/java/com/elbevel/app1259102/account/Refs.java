/*
 * Shows the user's referral code, a shareable link and the referral reward amounts. onCreate shows
 * the loading dialog and binds the views. If a link is cached under "rwlink" it is shown at once;
 * otherwise a Firebase short dynamic link is requested, with results going to a RefLinkCallback
 * through ShortLinkCallback or ResultForwarder. onCreate then wires the share and navigation
 * buttons and calls loadReferrals, which fills in the amounts.
 */
package com.elbevel.app1259102.account;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.common.ui.handlers.ActionClickHandler;
import app.common.ui.handlers.BackClickHandler;
import app.common.ui.handlers.ButtonClickHandler;
import app.common.ui.handlers.MenuClickHandler;
import app.common.ui.handlers.NavigationClickHandler;
import app.common.ui.handlers.ShareClickHandler;

import com.elbevel.app1259102.AppClickHandler;
import com.elbevel.app1259102.Home;
import com.elbevel.app1259102.R;
import com.elbevel.app1259102.helper.BaseActivity;
import com.elbevel.app1259102.helper.Config;
import com.elbevel.app1259102.helper.DialogUtils;

import java.util.HashMap;

import org.mintsoft.mintlib.ReferralsRequest;
import org.mintsoft.mintlib.RequestCallback;
import org.mintsoft.mintlib.Requests;
import org.mintsoft.mintlib.Vars;

public class Refs extends BaseActivity {

    public static final int RESULT_NONE = 0;
    public ImageView copyLinkBtn;
    /**
     * refLink stays null until it is read from the cache or returned by the link request.
     */
    public String refCode, refLink;
    public TextView refUrlView, referrerAmountView, descView;
    public Dialog loadingDialog, retryDialog;

    /**
     * onCreate has already shown the loading dialog, so the isShowing check keeps it from being
     * shown a second time.
     */
    public final void loadReferrals() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        RequestCallback callback = new RequestCallback() {
            @SuppressLint("SetTextI18n")
            @Override public void onSuccess(HashMap<String, String> output) {
                referrerAmountView.setText(output.get("ref"));
                // Builds the description around the "user" and "ref" amounts. For example, user
                // "10", ref "5" and currency "Coin" give "… 10 coins … 5 coins …" between the
                // three description strings.
                descView.setText(getString(R.string.ref_desc_1) + " " + output.get("user") + " " + Home.currencyName.toLowerCase()
                        + "s " + getString(R.string.ref_desc_2) + " " + output.get("ref") + " " + Home.currencyName.toLowerCase()
                        + "s " + getString(R.string.ref_desc_3));
                // The dialog is dismissed only after both views are filled.
                loadingDialog.dismiss();
            }
            @Override public void onError(int errorCode, final String errorMessage) {
                loadingDialog.dismiss();
                if (errorCode == -9) {
                    retryDialog = DialogUtils.showRetryDialog(retryDialog, Refs.this, () -> loadReferrals());
                } else {
                    Toast.makeText(Refs.this, errorMessage, Toast.LENGTH_LONG).show();
                }
            }
        };

        ReferralsRequest helper = new ReferralsRequest(this, callback);
        Requests.execute(this, helper);
    }

    /**
     * Puts the link in the URL field with 10 dp start and 42 dp end padding, converted to pixels.
     * The copy button is made visible and wired only here, so it stays hidden until a link exists.
     */
    public final void bindRefLink() {
        refUrlView.setText(refLink);
        refUrlView.setTypeface(Typeface.SANS_SERIF);
        int paddingStart = DialogUtils.dpToPx(this, 10);
        int paddingEnd = DialogUtils.dpToPx(this, 42);
        refUrlView.setPadding(paddingStart, 0, paddingEnd, 0);
        copyLinkBtn.setVisibility(View.VISIBLE);
        copyLinkBtn.setOnClickListener(new AppClickHandler(this, 6));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = DialogUtils.createLoadingDialog(this);
        loadingDialog.show();
        // setNavigationBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.WHITE);
        }
        setContentView(R.layout.refs);

        TextView codeView = findViewById(R.id.refs_codeView);
        refUrlView = findViewById(R.id.refs_refUrl_inputView);
        referrerAmountView = findViewById(R.id.refs_referrer_amtView);
        descView = findViewById(R.id.refs_descView);
        refCode = Vars.getUserCode(this);
        codeView.setText(refCode);
        copyLinkBtn = findViewById(R.id.refs_copyLink_btn);
        // A cached link skips the network request; null means a new link must be created.
        refLink = Home.prefs.getString("rwlink", null);
        if (refLink == null) {
            RefLinkCallback linkCallback = new RefLinkCallback(this, 5);
            String referUrl = "https://" + getString(R.string.domain_name) + "/refer/?iby=" + Vars.getUserCode(this);
            // build a short dynamic link pointing to the referral url
            com.google.firebase.dynamiclinks.DynamicLink.Builder linkBuilder = com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().createDynamicLink();
            linkBuilder.linkParams.putParcelable("link", Uri.parse(referUrl));
            String linkDomain = getString(R.string.dynamic_link);
            if (linkDomain.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                    || linkDomain.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                linkBuilder.builderParams.putString("domain", linkDomain.replace("https://", ""));
            }
            linkBuilder.builderParams.putString("domainUriPrefix", linkDomain);
            Bundle androidParams = new Bundle();
            androidParams.putString("apn", getPackageName());
            // Integer.parseInt throws NumberFormatException if the "ver_c" config value is not
            // numeric.
            androidParams.putInt("amv", Integer.parseInt(Config.get("ver_c")));
            linkBuilder.linkParams.putAll(androidParams);
            // This throws unless the builder already holds an "apiKey"; nothing in this method
            // sets one.
            if (linkBuilder.builderParams.getString("apiKey") == null) {
                throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
            }
            Bundle builderParams = linkBuilder.builderParams;
            Uri dynamicLink = builderParams.getParcelable("dynamicLink");
            // domainUriPrefix was set just above, so this check fails only when dynamic_link is an
            // empty string and no "dynamicLink" Uri is present.
            if (TextUtils.isEmpty(builderParams.getString("domainUriPrefix")) && dynamicLink == null) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
            }
            // The request goes through the links API client. Success goes to ShortLinkCallback
            // with Home.prefs and linkCallback, and failure reaches the same linkCallback through
            // ResultForwarder.
            linkBuilder.linksApi.client.doWrite(new com.google.firebase.dynamiclinks.internal.CreateShortDynamicLinkImpl(builderParams))
                    .addOnSuccessListener(new ShortLinkCallback(Home.prefs, linkCallback)).addOnFailureListener(new ResultForwarder(linkCallback));
        } else {
            bindRefLink();
        }

        View copyBtn = findViewById(R.id.refs_copyBtn);
        // The integer passed to each handler below selects which action that handler class runs
        // for the button.
        copyBtn.setOnClickListener(new ButtonClickHandler(this, 4));

        View historyBtn = findViewById(R.id.refs_go_history);
        historyBtn.setOnClickListener(new NavigationClickHandler(this, 4));

        findViewById(R.id.refs_back).setOnClickListener(new BackClickHandler(this, 2));

        View telegramBtn = findViewById(R.id.refs_go_telegram);
        telegramBtn.setOnClickListener(new ShareClickHandler(this, 4));

        View facebookBtn = findViewById(R.id.refs_go_facebook);
        facebookBtn.setOnClickListener(new ActionClickHandler(this, 6));

        View whatsappBtn = findViewById(R.id.refs_go_whatsapp);
        whatsappBtn.setOnClickListener(new MenuClickHandler(this, 8));

        // This runs last, after every view it writes to has been bound.
        loadReferrals();
    }
}
