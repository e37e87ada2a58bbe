package com.banking.certification.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * Buttons of ShowDialog; the listener gets the dialog and dismisses it itself.
 */
public interface OnDialogClickerListener {
    void onRightClick(View view, AlertDialog dialog);

    void onLeftClick(View view, AlertDialog dialog);
}
