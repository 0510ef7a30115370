/*
 * Shows a 50 dp square button that toggles a stored test flag and labels itself "测试" or "正式" to
 * match. The mode comes from the "isTest" boolean in the "share_data" preferences and counts as
 * test when the key is unset. Each tap flips the flag, writes it back, clears LocalCache and
 * resets HostManager. It then sends an ExitActivityEvent naming IvpMainActivity through c_2.f().q,
 * re-runs EnvironmentInitializer on the application context and sets "car_version" to "0".
 */
package com.welvidor.natives.ivp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import cache.LocalCache;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.event.ExitActivityEvent;
import com.welvidor.natives.ivp.mainpage.IvpMainActivity;

import f10.c_2;

import network.HostManager;

import pay.PayWay;

import startup.EnvironmentInitializer;

import com.welvidor.ivp.core.util.ScreenUtils;
import util.SpUtil;

/**
 * 环境切换按钮
 */
public class EnvironmentSwitcher extends FrameLayout implements View.OnClickListener {

    public Button switchButton;
    /**
     * Kept from the constructor argument; onClick uses its application context for
     * re-initialization.
     */
    public final Context appContext;
    /**
     * Read from "isTest" in storage on every construction, so the first tap flips the stored
     * mode.
     */
    public boolean testMode;

    public EnvironmentSwitcher(Context context) {
        this(context, null);
    }

    public EnvironmentSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
        setupButton();
    }

    public final void setupButton() {
        switchButton = new Button(appContext);
        // Parsed as ARGB: a white background at alpha 0xcc and black text at alpha 0x22.
        switchButton.setBackgroundColor(Color.parseColor("#ccffffff"));
        switchButton.setTextColor(Color.parseColor("#22000000"));
        switchButton.setOnClickListener(this);
        switchButton.setId(R.id.btn_environment_switcher);
        testMode = SpUtil.getInstance("share_data").getBoolean("isTest", true);
        switchButton.setText(testMode ? "测试" : "正式");
        int switchSize = ScreenUtils.dp2px(appContext, 50.0F);
        LayoutParams params = new LayoutParams(switchSize, switchSize);
        switchButton.setLayoutParams(params);
        addView(switchButton);
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.btn_environment_switcher) {
                testMode = !testMode;
                // The last-used pay way is reset to PayWay.ZFB's value on every tap, whichever way
                // the mode flips.
                SpUtil.getDefault().putString("SP_KEY_LAST_PAYWAY", PayWay.ZFB.getValue());
                if (testMode) {
                    SpUtil.getInstance("share_data").putBoolean("isTest", true);
                    switchButton.setText("测试");
                } else {
                    SpUtil.getInstance("share_data").putBoolean("isTest", false);
                    switchButton.setText("正式");
                }
                // The cache and hosts are reset before the exit event is sent and before
                // EnvironmentInitializer runs, so re-initialization happens only after both are
                // cleared.
                LocalCache.clear();
                HostManager.reset();
                ExitActivityEvent event = new ExitActivityEvent();
                event.setClazz(IvpMainActivity.class);
                c_2.f().q(event);
                EnvironmentInitializer.INSTANCE.initialize(appContext.getApplicationContext());
                SpUtil.getDefault().putString("car_version", "0");
        }
    }

}
