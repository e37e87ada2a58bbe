/*
 * Static helpers that show an AlertDialog with a custom layout: a two-button confirm and a
 * one-button notice. Each one shows the dialog and then replaces its window content with an
 * inflated layout. It fills in the texts and passes button clicks to OnDialogClickerListener
 * together with the dialog. The buttons never dismiss the dialog themselves, so closing it is up
 * to the listener.
 */
package com.banking.certification.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.banking.certification.R;

public class ShowDialog {

    public static void setDialog(Activity context, final Context mcontext, String title, String content, String left_title, String right_title, final OnDialogClickerListener ondialog) {
        // show() comes before setContentView on the window so that the custom layout replaces the
        // content AlertDialog creates when shown.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Translucent_NoTitle).create();
        dialog.show();
        Window window = dialog.getWindow();
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(mcontext.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.public_dialog, null);
        // The minimum size is 80% of the display width and 30% of its height; on a 1080x1920
        // display that is 864x576 px.
        int width = (int) (context.getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        int height = (int) (context.getWindowManager().getDefaultDisplay().getHeight() * 0.3);
        layout.setMinimumWidth(width);
        layout.setMinimumHeight(height);
        //设置自定义布局
        window.setContentView       (
                layout);
        // Clearing this flag lets the soft keyboard appear for any editable view in the custom
        // layout.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // text_life is the left button; its clicks are reported through onLeftClick.
        final TextView tv_left = layout.findViewById(R.id.text_life);
        final TextView tv_right = layout.findViewById(R.id.text_right);
        TextView tv_content = layout.findViewById(R.id.text_content);
        tv_content.setText(content);
        tv_left.setText(left_title);
        tv_right.setText(right_title);
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ondialog.onLeftClick(v, dialog);
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ondialog.onRightClick(v, dialog);
            }
        });
    }


    public static void setOneDialog(Activity context, final Context mcontext, String title, String content, String one_title, final OnDialogClickerListener ondialog) {
        // Uses mcontext with the default theme, unlike setDialog, and sets no minimum size.
        final AlertDialog dialog = new AlertDialog.Builder(mcontext).create();
        dialog.show();
        Window window = dialog.getWindow();
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(mcontext.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.public_one_dialog, null);
        //设置自定义布局
        window.setContentView(layout);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final TextView tv_right = layout.findViewById(R.id.text_right);
        TextView tv_content = layout.findViewById(R.id.text_content);
        tv_content.setText(content);
        tv_right.setText(one_title);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single button reports through onRightClick, so listeners shared with
                // setDialog treat it as the right-hand action.
                ondialog.onRightClick(v, dialog);
            }
        });
    }


}
