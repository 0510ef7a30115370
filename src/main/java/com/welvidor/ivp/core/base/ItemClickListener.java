/*
 * Callback that receives the clicked view together with the position of its item.
 */
package com.welvidor.ivp.core.base;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
