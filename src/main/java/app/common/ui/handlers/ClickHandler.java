package app.common.ui.handlers;

import android.view.View;

/** action tells which of the owner's clicks this is. */
public abstract class ClickHandler<T> implements View.OnClickListener {
    protected final T owner;
    protected final int action;

    protected ClickHandler(T owner, int action) {
        this.owner = owner;
        this.action = action;
    }
}
