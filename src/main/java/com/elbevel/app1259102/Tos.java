/*
 * Shows the terms screen. Accepting stores "tos" as true in Login's preferences, opens Home and
 * finishes this screen so Back does not return to it.
 */
package com.elbevel.app1259102;

import android.content.Intent;
import android.os.Bundle;

import com.elbevel.app1259102.account.Login;
import com.elbevel.app1259102.helper.BaseActivity;

public class Tos extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tos);
        findViewById(R.id.tos_accept).setOnClickListener(v -> {
            Login.prefs.edit().putBoolean("tos", true).apply();
            startActivity(new Intent(this, Home.class));
            finish();
        });
    }
}
