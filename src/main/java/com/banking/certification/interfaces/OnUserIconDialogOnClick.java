package com.banking.certification.interfaces;

import android.view.View;

/**
 * Buttons of the avatar dialog.
 */
public interface OnUserIconDialogOnClick {
    /** Take a photo. */
    void onPZClick(View view);

    /** Pick from the album. */
    void onXCClick(View view);

    void onCancelClick(View view);
}
