/*
 * On action 4, asks the server for the Refs "history" value and shows it in a cancelable message
 * dialog, or shows the error message as a toast.
 */
package app.common.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.elbevel.app1259102.account.Refs;
import com.elbevel.app1259102.helper.DialogUtils;

import org.mintsoft.mintlib.RequestCallback;
import org.mintsoft.mintlib.Requests;

public final class NavigationClickHandler extends ClickHandler<Object> {
    public NavigationClickHandler(Object owner, int action) {
        super(owner, action);
    }

    @Override
    public void onClick(View view) {
        if (action == 4) {
            Refs refs = (Refs) owner;
            Requests.fetchValue(refs, "history", true, new RequestCallback() {
                @Override public void onSuccess(String names) {
                    // An empty reply is shown as "Nobody yet." rather than as a blank dialog;
                    // otherwise the reply text is shown as it came back.
                    DialogUtils.showMessage(refs, names.isEmpty() ? "Nobody yet." : names, true);
                }
                @Override public void onError(int errorCode, String errorMessage) {
                    Toast.makeText(refs, errorMessage, Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
