/*
 * A menu screen whose four rows each open another screen: withdraw, the live-duration query,
 * IvpGarveVexActivity and the charge records. initView attaches this activity as the click
 * listener of all four rows, and onClick maps the clicked row's id to its target class.
 */
package com.welvidor.natives.ivp;

import android.content.Intent;
import android.view.View;

import com.welvidor.natives.ivp.common.BaseAppCompatActivity;

/**
 * 收益管理
 */
public class IvpLiveManagerActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.ivp_common_activity_profile_live_manager;
    }

    @Override
    public void initView() {
        findViewById(R.id.rl_withdraw).setOnClickListener(this);
        findViewById(R.id.rl_duration).setOnClickListener(this);
        findViewById(R.id.rl_gift).setOnClickListener(this);
        findViewById(R.id.rl_charge).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_withdraw) {
            openActivity(IvpWithdrawActivity.class);
        } else if (v.getId() == R.id.rl_duration) {
            openActivity(IvpLiveDurationSetActivity.class);
        } else if (v.getId() == R.id.rl_gift) {
            openActivity(IvpGarveVexActivity.class);
        } else if (v.getId() == R.id.rl_charge) {
            openActivity(IvpChargeRecordActivity.class);
        }
    }

    public final void openActivity(Class<?> cls) {
        // No extras are added, so each target starts from its own defaults; for example,
        // IvpLiveDurationSetActivity starts at today.
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }
}
