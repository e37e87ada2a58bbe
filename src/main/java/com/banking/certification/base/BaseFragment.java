package com.banking.certification.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the main tabs: onCreateView inflates bindLayout(), then runs initView(view) and
 * doBusiness(host activity); clicks given to this listener go to widgetClick.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public abstract int bindLayout();

    public abstract void initView(View view);

    public abstract void doBusiness(Context mContext);

    public abstract void widgetClick(View v);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        initView(view);
        doBusiness(getActivity());
        return view;
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }
}
