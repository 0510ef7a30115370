/*
 * Shows a dialog built from a bind-number layout and reports taps on its confirm button to the
 * OnGetPrizeListener given at construction. The dialog does not dismiss itself on that tap.
 */
package com.welvidor.natives.ivp.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.welvidor.natives.ivp.R;

public class BindMobileDialog extends Dialog implements View.OnClickListener {

    public interface OnGetPrizeListener {
        void onGetPrize();
    }

    public OnGetPrizeListener listener;

    public BindMobileDialog(Context context, int themeResId, OnGetPrizeListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.btn_bind_cfm) {
            listener.onGetPrize();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_bind_num);
        // This must come after setContentView, because the button exists only once the layout is
        // inflated.
        findViewById(R.id.btn_bind_cfm).setOnClickListener(this);
    }
}
