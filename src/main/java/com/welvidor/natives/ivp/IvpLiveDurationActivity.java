/*
 * Shows live-streaming duration figures for a date range given by the launching Intent as
 * "startDate" and "endDate" strings in yyyy-MM-dd form, which is how IvpLiveDurationSetActivity
 * sends them. initIntent stores the two strings, and initView and loadDuration both read them.
 * initView hides the root layout and writes a hint for the range. loadDuration requests the
 * figures for the uid and range, then fills PC and mobile total times, the mobile effective time
 * and the effective-day counts before revealing the root.
 */
package com.welvidor.natives.ivp;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.ivp.core.util.Log;
import com.welvidor.natives.ivp.common.BaseAppCompatActivity;
import com.welvidor.natives.ivp.common.bean.LiveDurationResponse;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApi;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.common.util.DateUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.HashMap;

/**
 * 直播时长
 */
public class IvpLiveDurationActivity extends BaseAppCompatActivity {

    public String mStartDate;
    public String mEndDate;

    public LinearLayout mRootLayout;
    public TextView mPcDurationText;
    public TextView mMobileDurationText;

    public TextView mMobileEffectiveText;
    public TextView mMobileEffectiveDaysText;

    public TextView mPcEffectiveDaysText;

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        mStartDate = intent.getStringExtra("startDate");
        // The extras are used exactly as given; no default range is filled in here.
        mEndDate = intent.getStringExtra("endDate");
    }

    @Override
    public void initEvent() {
        loadDuration();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ivp_common_activity_profile_live_manager_duration;
    }

    @Override
    public void initView() {
        mRootLayout = (LinearLayout) findViewById(R.id.ll_root);
        // INVISIBLE keeps the layout in place but hides the unfilled text views. Only onNext makes
        // it visible, so the root stays hidden until a response arrives.
        mRootLayout.setVisibility(View.INVISIBLE);
        TextView timeHintText = (TextView) findViewById(R.id.tv_time_hint);
        mPcDurationText = (TextView) findViewById(R.id.tv_pc_duration);
        mPcEffectiveDaysText = (TextView) findViewById(R.id.tv_pc_duration_effective_days);
        mMobileDurationText = (TextView) findViewById(R.id.tv_mobile_duration);
        mMobileEffectiveText = (TextView) findViewById(R.id.tv_mobile_duration_effective);
        mMobileEffectiveDaysText = (TextView) findViewById(R.id.tv_mobile_day_effective);

        // Compares the parsed times of both strings. When they are equal, the hint shows the
        // single date in imi_live_duration_hint colour; otherwise both dates are filled into the
        // hint resource, which is rendered as HTML.
        if (DateUtil.parseDate(mStartDate, "yyyy-MM-dd").getTime()
                == DateUtil.parseDate(mEndDate, "yyyy-MM-dd").getTime()) {
            timeHintText.setText(mStartDate);
            timeHintText.setTextColor(getResources().getColor(R.color.imi_live_duration_hint));
        } else {
            timeHintText.setText(Html.fromHtml(getString(R.string.imi_profile_live_manager_duration_hint, mStartDate,
                    mEndDate)));
        }
    }

    public final void loadDuration() {
        HashMap<String, Object> json = Mobile.getLiveDurationParams(getUid(), mStartDate, mEndDate);
        RtHttp.getInstance().setObservable(MobileApi.sendLiveDuration(json, 2334)
                .Y1(disposable -> showLoading())
                .Z1(this::hideLoading)
                .r0(bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new ApiSubscriber<LiveDurationResponse>() {

                    @Override
                    public void onNext(LiveDurationResponse info) {
                        Log.print(info.toString());
                        // Each row fills a format resource with numbers from the response, and
                        // Html.fromHtml renders any markup the resource contains. PC and mobile
                        // totals share imi_profile_live_manager_duration_all.
                        mPcDurationText.setText(Html.fromHtml(getString(
                                R.string.imi_profile_live_manager_duration_all, info.getPcAllTimeHour(),
                                info.getPcAllTimeMinute())));
                        // The effective-days resource is shared by the PC and mobile rows, and
                        // each gets its own day count.
                        mPcEffectiveDaysText.setText(Html.fromHtml(getString(
                                R.string.imi_profile_live_manager_duration_effective_days, info.getPcValidDay())));
                        mMobileDurationText.setText(Html.fromHtml(getString(
                                R.string.imi_profile_live_manager_duration_all, info.getMAllTimeHour(),
                                info.getMAllTimeMinute())));
                        // Only the mobile figures have an effective-time row with hours and
                        // minutes; PC shows only effective days on this screen.
                        mMobileEffectiveText.setText(Html.fromHtml(getString(
                                R.string.imi_profile_live_manager_duration_effective_mobile_live,
                                info.getMValiedTimeHour(), info.getMValiedTimeMinute())));
                        mMobileEffectiveDaysText.setText(Html.fromHtml(getString(
                                R.string.imi_profile_live_manager_duration_effective_days, info.getMValidDay())));

                        mRootLayout.setVisibility(View.VISIBLE);
                    }
                });
    }
}
