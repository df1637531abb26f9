/*
 * Builds the Login activity under Robolectric through setup, then walks its decor view depth first
 * and prints the text of each TextView to standard output.
 */
package com.elbevel.app1259102;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbevel.app1259102.account.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's part: starts the launcher, Login, and prints its texts. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        print(Robolectric.buildActivity(Login.class).setup().get().getWindow().getDecorView());
    }

    static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        // Only a ViewGroup has children; for any other view the loop condition fails at once, so
        // the recursion stops at leaves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
