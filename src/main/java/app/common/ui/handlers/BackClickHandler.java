/*
 * Finishes the owning Activity when the action is 2, closing the screen; every other action number
 * is ignored.
 */
package app.common.ui.handlers;

import android.app.Activity;
import android.view.View;

public final class BackClickHandler extends ClickHandler<Object> {
    public BackClickHandler(Object owner, int action) {
        super(owner, action);
    }

    @Override
    public void onClick(View view) {
        if (action == 2) {
            ((Activity) owner).finish();
        }
    }
}
