/*
 * On action 4, sends the Refs referral link as plain text to one messaging app's package through
 * BaseActivity.shareTo.
 */
package app.common.ui.handlers;

import android.view.View;

import com.elbevel.app1259102.account.Refs;

public final class ShareClickHandler extends ClickHandler<Object> {
    public ShareClickHandler(Object owner, int action) {
        super(owner, action);
    }

    @Override
    public void onClick(View view) {
        if (action == 4) {
            Refs refs = (Refs) owner;
            refs.shareTo("org.telegram.messenger", refs.refLink);
        }
    }
}
