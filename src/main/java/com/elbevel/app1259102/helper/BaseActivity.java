/*
 * Gives screens two helpers: copyText puts text on the clipboard and confirms with a short toast,
 * and shareTo sends plain text to one named app.
 */
package com.elbevel.app1259102.helper;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

public class BaseActivity extends ComponentActivity {

    public final void copyText(String text) {
        // The copied text doubles as the clip's label.
        getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(text, text));
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    public final void shareTo(String packageName, String text) {
        try {
            startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(packageName).putExtra(Intent.EXTRA_TEXT, text));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "The app is not installed", Toast.LENGTH_LONG).show();
        }
    }
}
