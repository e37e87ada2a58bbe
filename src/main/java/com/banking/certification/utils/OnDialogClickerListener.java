package com.banking.certification.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * Buttons of ShowDialog; the listener gets the dialog and dismisses it itself.
 */
public interface OnDialogClickerListener {
    void onRightclerItemClick(View view, AlertDialog dialog);

    void onLeftRecyclerItemClick(View view, AlertDialog dialog);
}
