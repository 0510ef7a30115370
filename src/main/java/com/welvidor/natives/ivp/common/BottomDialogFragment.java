package com.welvidor.natives.ivp.common;

import android.view.Gravity;

import com.welvidor.natives.ivp.sdk.R;

public abstract class BottomDialogFragment extends BaseDialogFragment {


    @Override
    public int getWindowGravity() {
        // Bottom gravity makes BaseDialogFragment.onStart use full screen width and the bottom
        // window animation.
        return Gravity.BOTTOM;
    }

    @Override
    public int getThemeStyle() {
        return R.style.NoBackgroundDimDialog;
    }
}
