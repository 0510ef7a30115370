/*
 * Shows a screen of three reward tasks, a phone-binding button and a countdown, all filled from
 * one server reply. onCreate inflates the layout, looks up the views, wires the click handlers and
 * registers a date-change receiver. onResume and that receiver both call loadNobleInfo, which
 * sends request 2321 and passes the reply to handleNobleInfoResponse. That method keeps the parsed
 * NewNobleInfo and hasBindPhone, then sets up the bind button, the three task rows and the clock.
 * Claim buttons send request 2322 through claimReward and mark the button as claimed on success.
 * The close icon or the clock running out ends the activity.
 */
package com.welvidor.natives.ivp.common.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.BaseActivity2;
import com.welvidor.natives.ivp.common.bean.NewNobleInfo;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.CustomDigitalClock;
import com.welvidor.natives.ivp.common.util.JsonUtil;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.sdk.R;

import org.json.JSONException;
import org.json.JSONObject;

import imageloader.ImageLoader;
import network.RequestBuilder;
import params.AuthRequestFactory;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

public class IvpNewNobleActivity extends BaseActivity2 implements View.OnClickListener,
        CustomDigitalClock.ClockListener {

    private static final String TAG = "IvpNewNobleActivity";

    /**
     * 总布局
     */
    private RelativeLayout dataLayout;

    /**
     * 点击关闭
     */
    private ImageView closeIcon;

    /**
     * 绑手机点击
     */
    private Button bindButton;

    /**
     * 是否绑定了手机号(1表示绑定)
     */
    private int hasBindPhone;

    /**
     * 任务一：标题
     */
    private TextView task1NameText;

    /**
     * 任务一：说明
     */
    private TextView task1DescText;

    /**
     * 任务一：领取
     */
    private Button task1Button;

    /**
     * 任务二：icon
     */
    private ImageView task2Icon;

    /**
     * 任务二：标题
     */
    private TextView task2NameText;

    /**
     * 任务二:说明
     */
    private TextView task2DescText;

    /**
     * 任务二:点击领取
     */
    private Button task2Button;

    /**
     * 任务三:icon
     */
    private ImageView task3Icon;

    /**
     * 任务三：标题
     */
    private TextView task3NameText;

    /**
     * 任务三:说明
     */
    private TextView task3DescText;

    /**
     * 任务三:点击领取
     */
    private Button task3Button;

    /**
     * 剩余时间提示
     */
    private TextView timeHintText;

    /**
     * 剩余时间
     */
    private CustomDigitalClock clock;

    /**
     * Set only after a reply with code 200. bindTaskOne reads its task list, so it must be
     * assigned before that call.
     */
    private NewNobleInfo nobleInfo;

    /**
     * Kept as a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private DateChangedReceiver dateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_pay_activity_new_noble);
        bindViews();
        setListeners();
        // Registered once per activity instance, so the matching unregister is in onDestroy and
        // not in onPause.
        registerDateReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume");
        // Reloading on every resume refreshes the task states after the user returns from the bind
        // or recharge screens this activity opens.
        loadNobleInfo();
    }

    private void registerDateReceiver() {
        dateReceiver = new DateChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        registerReceiver(dateReceiver, filter);
    }

    private void bindViews() {
        dataLayout = findViewById(R.id.rl_data);
        closeIcon = findViewById(R.id.iv_close);
        bindButton = findViewById(R.id.btn_bind);
        task1NameText = findViewById(R.id.tv_task1_taskName);
        task1DescText = findViewById(R.id.tv_task1_taskDesc);
        task1Button = findViewById(R.id.btn_task1);
        task2Icon = findViewById(R.id.iv_task2_icon);
        task2NameText = findViewById(R.id.tv_task2_taskName);
        task2DescText = findViewById(R.id.tv_task2_taskDesc);
        task2Button = findViewById(R.id.btn_task2);
        task3Icon = findViewById(R.id.iv_task3_icon);
        task3NameText = findViewById(R.id.tv_task3_taskName);
        task3DescText = findViewById(R.id.tv_task3_taskDesc);
        task3Button = findViewById(R.id.btn_task3);
        timeHintText = findViewById(R.id.tv_time_hint);
        clock = findViewById(R.id.tv_clock);
    }

    /**
     * task1Button gets no listener here, because bindTaskOne sets its handler according to the
     * task status. Task two, task three, bind and close all go through onClick.
     */
    private void setListeners() {
        closeIcon.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        task2Button.setOnClickListener(this);
        task3Button.setOnClickListener(this);
    }

    private void loadNobleInfo() {
        // Only onNext is overridden, so each reply is turned into text with toString and handed to
        // handleNobleInfoResponse. Other outcomes are left to ApiSubscriber.
        HttpClient.with(this)
                .showLoading(true)
                .request(RequestBuilder
                        .build(AuthRequestFactory.getNewNobleInfoParams(AppConfig
                                .getInstance(this).userId), 2321))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object data) {
                        LogUtil.d(TAG, data.toString());
                        handleNobleInfoResponse(data.toString());
                    }
                });
    }

    /**
     * handle response of 2321: Get New-Noble Info
     *
     * @param response json string
     */
    private void handleNobleInfoResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // optInt returns 0 when code is missing, so such a reply falls to the else branch and
            // is only logged.
            int code = object.optInt("code");
            if (code == 200) {
                // This is the only place that shows the data layout, and a reply without code 200
                // never reaches it.
                dataLayout.setVisibility(View.VISIBLE);
                nobleInfo = JsonUtil.fromJson(response, NewNobleInfo.class);
                // hasBindPhone must be set before bindBindButton, which reads this field and not
                // nobleInfo.
                hasBindPhone = nobleInfo.getHasBindPhone();
                bindBindButton();
                // Tasks are taken by position: index 0, 1 and 2 fill rows one, two and three, so
                // the task list needs at least three entries.
                bindTaskOne();
                bindTaskTwo(nobleInfo.getTask().get(1));
                bindTaskThree(nobleInfo.getTask().get(2));
                timeHintText.setText(Html.fromHtml(getString(R.string.imi_new_noble_time_hint)));
                // restTime arrives as seconds in a string, so it must parse as a long. For
                // example, "90" becomes 90000 ms. A value that does not parse is caught below.
                clock.setRemainTime(Long.parseLong(nobleInfo.getRestTime()) * 1000L);
                // When the countdown ends, the clock calls onTimeUp, which closes the activity.
                clock.setClockListener(this);
            } else {
                LogUtil.error(TAG, "newnoble error" + code);
            }
        } catch (JSONException | NumberFormatException e) {
            // A malformed reply fails at parsing before any view is touched. A restTime that does
            // not parse fails after the bind button and task rows are filled, which leaves the
            // clock without a time or listener.
            e.printStackTrace();
        }
    }

    /**
     * Fills row two from the given task. A click on its button is handled in onClick as a claim
     * for task 2.
     */
    private void bindTaskTwo(NewNobleInfo.TaskBean bean) {
        ImageLoader.loadImage(this, task2Icon, bean.getImgUrl());
        task2NameText.setText(bean.getTaskName());
        task2DescText.setText(bean.getTaskDesc());
        updateButtonState(task2Button, bean.getStatus());
    }

    /**
     * Works like bindTaskTwo, but for row three, which is claimed as task 3.
     */
    private void bindTaskThree(NewNobleInfo.TaskBean bean) {
        ImageLoader.loadImage(this, task3Icon, bean.getImgUrl());
        task3NameText.setText(bean.getTaskName());
        task3DescText.setText(bean.getTaskDesc());
        updateButtonState(task3Button, bean.getStatus());
    }

    /**
     * Maps a task status to button text and state. Only status 1 leaves the button clickable,
     * while -1, 0 and 2 disable it with the expired, get and got texts. Status 0 and status 1 both
     * show the get text and differ only in being enabled. Any other value leaves the button's text
     * and state as they were.
     */
    private void updateButtonState(Button button, int status) {
        switch (status) {
            case -1: // 过期
                button.setText(getString(R.string.imi_new_noble_lapse));
                disableButton(button);
                break;
            case 0: // 未达标
                button.setText(getString(R.string.imi_new_noble_get));
                disableButton(button);
                break;
            case 1: // 达标
                button.setText(getString(R.string.imi_new_noble_get));
                enableButton(button);
                break;
            case 2: // 领取
                button.setText(getString(R.string.imi_new_noble_got));
                disableButton(button);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定任务一
     */
    private void bindTaskOne() {
        // Task one works differently from the others. At status 0 its button stays enabled and
        // opens IvpChooseAmountActivity by name instead of claiming. At status 1 it claims task 1
        // through its own listener.
        NewNobleInfo.TaskBean bean = nobleInfo.getTask().get(0);
        task1NameText.setText(bean.getTaskName());
        task1DescText.setText(bean.getTaskDesc());
        switch (bean.getStatus()) {
            case 0: // 未达标
                task1Button.setText(getString(R.string.imi_new_noble_not_recharge));
                enableButton(task1Button);
                task1Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityFromIvp("com.welvidor.natives.ivp.pay.IvpChooseAmountActivity");
                    }
                });
                break;
            case 1: // 达标
                task1Button.setText(getString(R.string.imi_new_noble_get));
                enableButton(task1Button);
                task1Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        claimReward(1, task1Button);
                    }
                });
                break;
            // At status 2 the button is disabled, so a listener set by an earlier load cannot
            // fire.
            case 2: // 领取
                task1Button.setText(getString(R.string.imi_new_noble_got));
                disableButton(task1Button);
                break;
            default:
                break;
        }
    }

    private void bindBindButton() {
        // Any value other than 1 counts as unbound and enables the button.
        if (hasBindPhone == 1) { // 已绑定, 灰化按钮
            bindButton.setText(getString(R.string.imi_new_noble_bound));
            disableButton(bindButton);
        } else { // 未绑定
            bindButton.setText(getString(R.string.imi_new_noble_bind));
            enableButton(bindButton);
        }
    }

    /**
     * enabled and selected are always flipped in opposite directions, so disableButton and
     * enableButton undo each other exactly.
     */
    private void disableButton(Button button) {
        button.setEnabled(false);
        button.setSelected(true);
    }

    private void enableButton(Button button) {
        button.setEnabled(true);
        button.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // Task one is absent from this dispatch because bindTaskOne gives its button a dedicated
        // listener.
        int id = v.getId();
        if (id == R.id.btn_bind) {
            startActivityFromIvp("com.welvidor.natives.ivp.IvpBindMobileActivity");
        } else if (id == R.id.btn_task2) {
            claimReward(2, task2Button);
        } else if (id == R.id.btn_task3) {
            claimReward(3, task3Button);
        } else if (id == R.id.iv_close) {
            finish();
        }
    }

    /**
     * The taskId sent must match the button passed in, 1 to 3, because the success branch changes
     * only that button.
     */
    private void claimReward(final int taskId, final Button button) {
        HttpClient.with(this)
                .showLoading(true)
                .request(RequestBuilder.build(AuthRequestFactory
                        .getNewNobleRewardParams(AppConfig.getInstance(this).userId,
                                taskId), 2322))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object data) {
                        // Unlike in loadNobleInfo, the reply is cast to JSONObject directly here
                        // instead of being parsed from its text.
                        handleClaimResult((JSONObject) data);
                    }

                    public void handleClaimResult(JSONObject data) {
                        // Any code other than 200 leaves the button enabled with its text
                        // unchanged, so the user can try again, and no toast is shown.
                        if (data.optInt("code") == 200) {
                            button.setText(getString(R.string.imi_new_noble_got));
                            disableButton(button);
                            ToastUtil.show(IvpNewNobleActivity.this,
                                    getString(R.string.imi_new_noble_reward_got));
                        }
                    }
                });
    }

    @Override
    public void onTimeUp() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset tie this release to the single registration made in onCreate.
        if (dateReceiver != null) {
            unregisterReceiver(dateReceiver);
            dateReceiver = null;
        }
    }

    /**
     * Reloads the noble info when the date changes, so the remaining time is refreshed.
     */
    private class DateChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This string equals the value of ACTION_DATE_CHANGED, the only action the filter
            // admits, so the check passes for every delivery.
            if (intent.getAction().equals("android.intent.action.DATE_CHANGED")) {
                LogUtil.d(TAG, "received ACTION_DATE_CHANGED");
                loadNobleInfo();
            }
        }
    }
}
