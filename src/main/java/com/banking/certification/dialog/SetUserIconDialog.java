/*
 * Shows a full-width avatar dialog pinned to the bottom of the screen and passes each of its three
 * taps to whichever listener is registered for that button. The Dialog is built on the first show
 * and reused after that. onClick reads the listener fields at tap time, so the setters can be
 * called before or after the dialog is shown.
 */
package com.banking.certification.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.banking.certification.R;
import com.banking.certification.interfaces.OnUserIconDialogOnClick;

/**
 * Bottom dialog for the avatar: 拍照 / 从相册选择 / 取消. The buttons only call the listeners set at
 * click time; the listeners dismiss the dialog.
 */
public class SetUserIconDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private OnUserIconDialogOnClick pzClick;
    private OnUserIconDialogOnClick xcClick;
    private OnUserIconDialogOnClick cancelClick;

    public SetUserIconDialog(Context context) {
        this.context = context;
    }

    public void showSetUserIconDialog() {
        // The dialog is built only once. Later calls show the same Dialog again, so its inflated
        // views and click wiring carry over between shows.
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_set_user_icon, null);
            view.findViewById(R.id.dialog_pz_txt).setOnClickListener(this);
            view.findViewById(R.id.dialog_xc_txt).setOnClickListener(this);
            view.findViewById(R.id.dialog_cancel_txt).setOnClickListener(this);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            // A transparent window background lets the layout's own background show. Bottom
            // gravity with MATCH_PARENT width and WRAP_CONTENT height makes the window a
            // full-width strip at the bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void setUserIconDialogPZClick(OnUserIconDialogOnClick onClick) {
        pzClick = onClick;
    }

    public void setUserIconDialogXCClick(OnUserIconDialogOnClick onClick) {
        xcClick = onClick;
    }

    public void setUserIconDialogCancelClick(OnUserIconDialogOnClick onClick) {
        cancelClick = onClick;
    }

    public void dimssSetUserIconDialog() {
        // Does nothing if the dialog was never built or is already hidden, so it can be called at
        // any time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Chooses the action by view id. A tap on a button whose listener is still null is
        // ignored.
        if (v.getId() == R.id.dialog_pz_txt) {
            if (pzClick != null) pzClick.onPZClick(v);
        } else if (v.getId() == R.id.dialog_xc_txt) {
            if (xcClick != null) xcClick.onXCClick(v);
        } else if (v.getId() == R.id.dialog_cancel_txt) {
            if (cancelClick != null) cancelClick.onCancelClick(v);
        }
    }
}
