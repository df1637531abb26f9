/* Stand-in for the Google and Facebook sign-in screens: the typed account is the token. */
package signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

public final class SignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText account = new EditText(this);
        account.setHint("Email");
        account.setSingleLine();
        account.setOnEditorActionListener((view, actionId, event) -> {
            setResult(RESULT_OK, new Intent().putExtra("token", view.getText().toString()));
            finish();
            return true;
        });
        setContentView(account);
    }
}
