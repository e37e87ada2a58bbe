/*
 * Reports taps and long presses on a list row with its position.
 */
package com.banking.certification.interfaces;

import android.view.View;

public interface OnRecyclerItemClickerListener {
    void onRecyclerItemClick(View view, int position);

    void onRecyclerItemLongClick(View view, int position);
}
