/* Stand-in for phone sign-in: the typed number is the token. */
package signin;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import java.util.function.Consumer;

public final class PhoneSignIn {
    public static void start(Activity activity, Consumer<String> onToken) {
        EditText number = new EditText(activity);
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        new AlertDialog.Builder(activity).setTitle("Phone number").setView(number)
                .setPositiveButton("Sign in", (dialog, which) -> onToken.accept(number.getText().toString())).show();
    }
}
