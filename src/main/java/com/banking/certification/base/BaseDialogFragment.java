/*
 * Subclasses supply a layout resource and an onInitView hook. The base inflates the layout, calls
 * the hook once the view exists, and resizes the dialog window each time the fragment starts.
 */
package com.banking.certification.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog shown at the bottom of the screen, full width. The subclass's views are bound in its
 * onCreateView (after super), so onInitView runs from onViewCreated.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onAttach, so it is available from onCreateView onward.
     */
    protected Context mContext;

    protected abstract int getLayoutResource();

    protected abstract void onInitView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both null checks skip the resizing when there is no dialog or window, for example when
        // the fragment is shown with showsDialog set to false.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
