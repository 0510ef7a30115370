package com.welvidor.natives.zcommon;

import androidx.appcompat.app.AppCompatActivity;

import com.welvidor.ivp.core.util.ToastUtil;

/**
 * The older zcommon base of full-screen screens that draw their own bars (the zone's voice
 * recorder): no title bar, with the toast these screens share.
 */
public class BaseActivity extends AppCompatActivity {

    protected void showToast(String text) {
        ToastUtil.showShortIfNotEmpty(text);
    }
}
