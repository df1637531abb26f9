/*
 * Shows the signed-in user's balance and opens the Profile and Refs screens. Each resume fetches
 * the currency name and then, inside its success callback, the balance, and writes both to the
 * balance line. Both values are also kept in public static fields.
 */
package com.elbevel.app1259102;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.elbevel.app1259102.account.Login;
import com.elbevel.app1259102.account.Profile;
import com.elbevel.app1259102.account.Refs;
import com.elbevel.app1259102.helper.BaseActivity;

import org.mintsoft.mintlib.RequestCallback;
import org.mintsoft.mintlib.Requests;

public class Home extends BaseActivity {

    /**
     * Copied from Login.prefs on each create; tests read the cached "rwlink" through it.
     */
    public static SharedPreferences prefs;
    public static String currencyName = "";
    public static String balance = "0";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        prefs = Login.prefs;
        findViewById(R.id.home_go_profile).setOnClickListener(v -> startActivity(new Intent(this, Profile.class)));
        findViewById(R.id.home_go_refs).setOnClickListener(v -> startActivity(new Intent(this, Refs.class)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Requests.fetchValue(this, "currency", false, new RequestCallback() {
            @Override public void onSuccess(String currency) {
                currencyName = currency;
                // Chained inside the currency callback so the name is known by the time the
                // balance is formatted.
                Requests.fetchValue(Home.this, "bal", true, new RequestCallback() {
                    @Override public void onSuccess(String bal) {
                        // With balance "0" and currency "Coin" the line reads "0 coins": the name
                        // is lowercased and a bare "s" is added.
                        balance = bal;
                        ((TextView) findViewById(R.id.home_balanceView)).setText(balance + " " + currencyName.toLowerCase() + "s");
                    }
                });
            }
        });
    }
}
