/*
 * Builds the app's dialogs: titleless layout dialogs, an uncancelable spinner, a reusable
 * no-connection dialog with a retry button, and plain message boxes. It also converts dp to
 * pixels.
 */
package com.elbevel.app1259102.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.ProgressBar;

import com.elbevel.app1259102.R;

public final class DialogUtils {
    public static Dialog createDialog(Activity activity, int layout, float dimAmount) {
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because the window rejects feature requests once
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setDimAmount(dimAmount);
        return dialog;
    }

    public static Dialog createLoadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        // Back and outside taps cannot close it, so the caller has to dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    public static Dialog showRetryDialog(Dialog dialog, Activity activity, Runnable retry) {
        // A null dialog gets a new no-connection alert; a dialog that is passed in is reused and
        // must be an AlertDialog, or the cast throws.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity).setMessage(R.string.no_connection).create();
        }
        ((AlertDialog) dialog).setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.retry), (d, which) -> retry.run());
        // The positive button is reset on each call, so only the latest retry runs; the dialog is
        // returned so the caller can pass it back next time.
        dialog.show();
        return dialog;
    }

    public static void showMessage(Activity activity, String message, boolean cancelable) {
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static int dpToPx(Context context, int dp) {
        // For example, 10 dp at density 2.625 gives 26.25, which rounds to 26 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
