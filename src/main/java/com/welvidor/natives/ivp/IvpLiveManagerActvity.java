/*
 * Shows a live-management menu whose four rows each open another screen: IvpWithdrawActivity,
 * IvpLiveDurationSetActivity, IvpGarveVexActivity or IvpChargeRecordActivity.
 */
package com.welvidor.natives.ivp;

import android.content.Intent;
import android.view.View;

import base.BaseActivity;

public class IvpLiveManagerActvity extends BaseActivity implements View.OnClickListener {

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
        // Only the four registered row ids lead anywhere; any other view id is ignored.
        switch (v.getId()) {
            case R.id.rl_withdraw:
                startPage(IvpWithdrawActivity.class);
                break;
            case R.id.rl_duration:
                startPage(IvpLiveDurationSetActivity.class);
                break;
            case R.id.rl_gift:
                startPage(IvpGarveVexActivity.class);
                break;
            case R.id.rl_charge:
                startPage(IvpChargeRecordActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Launches the target with a plain intent that carries no extras and asks for no result.
     */
    public final void startPage(Class<?> target) {
        startActivity(new Intent(this, target));
    }
}
