/*
 * Click handler that dismisses the dialog, then finishes the activity.
 */
package com.welreria.statusaudio;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog and ends the screen.
 */
public final class ExitClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;

    public ExitClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the dialog does not outlive its activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
