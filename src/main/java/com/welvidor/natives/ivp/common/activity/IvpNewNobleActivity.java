/*
 * Shows a time-limited set of three reward tasks and a phone-binding button, all filled from one
 * server response. loadNobleInfo fetches the data on every onResume and on each system date
 * change, and parseNobleInfo checks the response code before filling every view. claimTaskReward
 * posts a claim for one task and, on success, marks that task's button as collected. The countdown
 * clock takes its remaining time from the same response and closes the activity through onTimeEnd
 * when it runs out. initView must find the views before initEvent or any load runs, because every
 * callback writes straight into them.
 */
package com.welvidor.natives.ivp.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.ivp.core.statusbar.Eyes;
import com.welvidor.ivp.core.util.Log;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.common.bean.NewNobleInfo;
import com.welvidor.natives.ivp.common.helper.BitmapHelper;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.common.util.CustomDigitalClock;
import com.welvidor.natives.ivp.common.util.GsonTypeUtil;
import com.welvidor.natives.ivp.common.util.NavUtil;
import com.welvidor.natives.ivp.common.util.RechargeUtil;
import com.welvidor.natives.ivp.sdk.R;
import com.trello.rxlifecycle3.android.ActivityEvent;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hilt-injected activity that is also the click listener for the close, bind, task 2 and task 3
 * views, and the listener of the countdown clock.
 */
@AndroidEntryPoint
public class IvpNewNobleActivity extends Hilt_IvpNewNobleActivity implements View.OnClickListener, CustomDigitalClock.ClockListener {

    public static final String TAG = "IvpNewNobleActivity";
    public RelativeLayout dataLayout;/*用于控制数据整体layout显示与隐藏*/
    public ImageView closeIcon;/*关闭按钮*/
    public TextView task1NameText;/*TASK1 任务名称*/
    public TextView task1DescText;/*TASK1 任务描述*/
    public Button task1Button;/*TASK1 按钮*/
    public ImageView task2Icon;/*TASK2 图片*/
    public TextView task2NameText;/*TASK2 任务名称*/
    public TextView task2DescText;/*TASK2 任务描述*/
    public Button task2Button;/*TASK2 按钮*/
    public ImageView task3Icon;/*TASK3 图片*/
    public TextView task3NameText;/*TASK3 任务名称*/
    public TextView task3DescText;/*TASK3 任务描述*/
    public Button task3Button;/*TASK3 按钮*/
    public Button bindButton;/*绑定手机按钮*/
    public TextView timeHintText;/*倒计时提醒语*/
    public CustomDigitalClock clock;/*时间框*/
    public NewNobleInfo nobleInfo;/*保存对象*/
    /**
     * A value of 1 means the phone is bound; any other value leaves the bind button enabled.
     */
    public int bindStatus;/*任务列表1：绑定手机状态*/
    /**
     * Created and registered in initEvent, then unregistered and cleared in onDestroy; null means
     * no receiver is registered.
     */
    public DataChangeReceiver dateChangeReceiver;

    /**
     * The clock calls this when the countdown set in parseNobleInfo reaches zero, so the page
     * closes as soon as the remaining time is used up.
     */
    @Override
    public void onTimeEnd() {
        finish();
    }

    public void initStatusBar() {
        this.unLightStatusBar();
        Eyes.applyStatusBar(this.mContext, true);
    }

    public void initView() {
        this.dataLayout = (RelativeLayout)this.findViewById(R.id.rl_data);
        this.closeIcon = (ImageView)this.findViewById(R.id.iv_close);
        this.bindButton = (Button)this.findViewById(R.id.btn_bind);
        this.task1NameText = (TextView)this.findViewById(R.id.tv_task1_taskName);
        this.task1DescText = (TextView)this.findViewById(R.id.tv_task1_taskDesc);
        this.task1Button = (Button)this.findViewById(R.id.btn_task1);
        this.task2Icon = (ImageView)this.findViewById(R.id.iv_task2_icon);
        this.task2NameText = (TextView)this.findViewById(R.id.tv_task2_taskName);
        this.task2DescText = (TextView)this.findViewById(R.id.tv_task2_taskDesc);
        this.task2Button = (Button)this.findViewById(R.id.btn_task2);
        this.task3Icon = (ImageView)this.findViewById(R.id.iv_task3_icon);
        this.task3NameText = (TextView)this.findViewById(R.id.tv_task3_taskName);
        this.task3DescText = (TextView)this.findViewById(R.id.tv_task3_taskDesc);
        this.task3Button = (Button)this.findViewById(R.id.btn_task3);
        this.timeHintText = (TextView)this.findViewById(R.id.tv_time_hint);
        this.clock = (CustomDigitalClock)this.findViewById(R.id.tv_clock);
    }

    /**
     * Task 1's button is not wired here, because its action depends on the task status and
     * updateTask1View sets it on each refresh.
     */
    public void initEvent() {
        this.closeIcon.setOnClickListener(this);
        this.bindButton.setOnClickListener(this);
        this.task2Button.setOnClickListener(this);
        this.task3Button.setOnClickListener(this);
        this.registerDataChangeReceiver();
    }

    public int getLayoutId() {
        return R.layout.ivp_pay_activity_new_noble;
    }

    /**
     * Sends request 2321 with the user's uid and passes the response text to parseNobleInfo. The
     * stream is bound to the DESTROY event, so a late result is not delivered to a destroyed
     * activity.
     */
    public final void loadNobleInfo() {
        HashMap paramsMap = Mobile.getNewNobleInfoMap(this.getUid());
        RtHttp.getInstance().setObservable(MobileApiToJSON.sendJsonThrowing(paramsMap, 2321).Y1(disposable -> showNobleLoading(disposable)).Z1(this::hideLoading).r0(this.bindUntilEvent(ActivityEvent.DESTROY))).subscribe(new ApiSubscriber<Object>() {
            public void onNext(Object obj) {
                Log.d("IvpNewNobleActivity", obj.toString());
                IvpNewNobleActivity.this.parseNobleInfo(obj.toString());
            }
        });
    }

    /**
     * Listens only for DATE_CHANGED, so a page left open across a change of the system date
     * fetches the task state again.
     */
    public final void registerDataChangeReceiver() {
        this.dateChangeReceiver = new DataChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.DATE_CHANGED");
        this.registerReceiver(this.dateChangeReceiver, filter);
    }

    /**
     * Posts request 2322 for a task id from 1 to 3, each matching one task button. Only code 200
     * changes the UI: the passed button is relabelled as collected and disabled, and a toast is
     * shown. Any other code leaves the button as it was, so the user can tap it again.
     */
    public final void claimTaskReward(int taskId, Button btn) {
        HashMap paramsMap = Mobile.getNewNobleTaskMap(this.getUid(), taskId);
        RtHttp.getInstance().setObservable(MobileApiToJSON.sendJsonThrowing(paramsMap, 2322).Y1(disposable -> showTaskLoading(disposable)).Z1(this::hideLoading).r0(this.bindUntilEvent(ActivityEvent.DESTROY))).subscribe(new ApiSubscriber<JSONObject>() {
            public void onNext(JSONObject obj) {
                if (obj.optInt("code") == 200) {
                    btn.setText(getString(com.welvidor.natives.ivp.sdk.R.string.imi_new_noble_got));
                    disableButton(btn);
                    ToastUtil.showToast(IvpNewNobleActivity.this, getString(com.welvidor.natives.ivp.sdk.R.string.imi_new_noble_reward_got));
                }

            }
        });
    }

    /**
     * Index 1 of the task list feeds this row; the icon, both texts and the button state all come
     * from the same bean.
     */
    public final void bindTask2(NewNobleInfo.TaskBean task) {
        BitmapHelper.loadImage(this, this.task2Icon, task.getImgUrl());
        this.task2NameText.setText(task.getTaskName());
        this.task2DescText.setText(task.getTaskDesc());
        this.updateTaskButton(this.task2Button, task.getStatus());
    }

    public final void bindTask3(NewNobleInfo.TaskBean task) {
        BitmapHelper.loadImage(this, this.task3Icon, task.getImgUrl());
        this.task3NameText.setText(task.getTaskName());
        this.task3DescText.setText(task.getTaskDesc());
        this.updateTaskButton(this.task3Button, task.getStatus());
    }

    /**
     * The selected state is always set to the opposite of enabled, so these two helpers keep both
     * flags in step for the button's look.
     */
    public final void enableButton(Button btn) {
        btn.setEnabled(true);
        btn.setSelected(false);
    }

    public final void disableButton(Button btn) {
        btn.setEnabled(false);
        btn.setSelected(true);
    }

    /**
     * Maps a task status to a label and clickability: -1 shows the lapsed label and 0 the collect
     * label, both disabled; 1 shows collect enabled; 2 shows collected and disabled. Any other
     * status leaves the button unchanged.
     */
    public final void updateTaskButton(Button btn, int status) {
        switch(status) {
            case -1:
                btn.setText(this.getString(com.welvidor.natives.ivp.sdk.R.string.imi_new_noble_lapse));
                this.disableButton(btn);
                break;
            case 0:
                btn.setText(this.getString(com.welvidor.natives.ivp.sdk.R.string.collect));
                this.disableButton(btn);
                break;
            case 1:
                btn.setText(this.getString(com.welvidor.natives.ivp.sdk.R.string.collect));
                this.enableButton(btn);
                break;
            case 2:
                btn.setText(this.getString(com.welvidor.natives.ivp.sdk.R.string.imi_new_noble_got));
                this.disableButton(btn);
        }

    }

    /**
     * The text is parsed twice, first as a JSONObject only to read code, then by Gson into
     * NewNobleInfo. On code 200 the data layout is shown and every section is refreshed. On any
     * other code the layout keeps its current visibility and only an error is logged.
     */
    public final void parseNobleInfo(String data) {
        try {
            JSONObject o = new JSONObject(data);
            if (o.optInt("code") == 200) {
                this.dataLayout.setVisibility(View.VISIBLE);
                this.nobleInfo = GsonTypeUtil.fromJson(data, NewNobleInfo.class);
                this.bindStatus = this.nobleInfo.getHasBindPhone();
                this.updateBindButton();
                this.updateTask1View();
                // Tasks are read by position: task 1, 2 and 3 sit at indexes 0, 1 and 2 of the
                // list.
                this.bindTask2((NewNobleInfo.TaskBean)this.nobleInfo.getTask().get(1));
                this.bindTask3((NewNobleInfo.TaskBean)this.nobleInfo.getTask().get(2));
                // The hint resource is rendered through Html.fromHtml, so markup in the string
                // shows as styling.
                this.timeHintText.setText(Html.fromHtml(this.getString(com.welvidor.natives.ivp.sdk.R.string.imi_new_noble_time_hint)));
                // restTime is a string of seconds and the clock takes milliseconds, e.g. "3600"
                // becomes 3,600,000 ms. Non-numeric text is caught below.
                this.clock.setRemainTime(Long.parseLong(this.nobleInfo.getRestTime()) * 1000L);
                // Each successful reload, including those from onResume and a date change, resets
                // the countdown to the server's latest remaining time and registers this activity
                // as its listener again.
                this.clock.setClockListener(this);
            } else {
                Log.e("IvpNewNobleActivity", "newnoble error" + o.optInt("code"));

            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * A bindStatus of 1 shows the bound label with the button disabled; any other value, including
     * 0, offers binding.
     */
    private void updateBindButton() {
        if (this.bindStatus == 1) {
            this.bindButton.setText(this.getString(com.welvidor.natives.ivp.sdk.R.string.imi_new_noble_bound));
            this.disableButton(this.bindButton);
        } else {
            this.bindButton.setText(this.getString(com.welvidor.natives.ivp.sdk.R.string.imi_new_noble_bind));
            this.enableButton(this.bindButton);
        }

    }

    /**
     * Task 1 differs from the other rows because its click action depends on status, so the
     * listener is replaced here on each refresh. Status 0 sends the user to recharge, 1 claims
     * task 1 through onTask1Click, and 2 shows it as collected and disabled.
     */
    public final void updateTask1View() {
        NewNobleInfo.TaskBean currentTask = (NewNobleInfo.TaskBean)this.nobleInfo.getTask().get(0);
        this.task1NameText.setText(currentTask.getTaskName());
        this.task1DescText.setText(currentTask.getTaskDesc());
        switch(currentTask.getStatus()) {
            case 0:
                this.task1Button.setText(this.getString(com.welvidor.natives.ivp.sdk.R.string.imi_new_noble_not_recharge));
                this.enableButton(this.task1Button);
                this.task1Button.setOnClickListener((view) -> onRechargeClick(view));
                break;
            case 1:
                this.task1Button.setText(this.getString(com.welvidor.natives.ivp.sdk.R.string.collect));
                this.enableButton(this.task1Button);
                this.task1Button.setOnClickListener((view) -> onTask1Click(view));
                break;
            case 2:
                this.task1Button.setText(this.getString(com.welvidor.natives.ivp.sdk.R.string.imi_new_noble_got));
                this.disableButton(this.task1Button);
        }

    }

    /**
     * Dispatches by view id for the views wired in initEvent; task 2 and task 3 claim with ids 2
     * and 3 and pass their own buttons.
     */
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.btn_bind) {
            NavUtil.startBindPhone(false);
        }else if(id == R.id.btn_task2) {
            claimTaskReward(2, task2Button);
        }else if(id == R.id.btn_task3) {
            claimTaskReward(3, task3Button);
        }else if(id == R.id.iv_close) {
            finish();
        }
    }

    public static void onRechargeClick(View view) {
        RechargeUtil.openRecharge();
    }

    public final void onTask1Click(View view) {
        claimTaskReward(1, task1Button);
    }

    /**
     * Pairs with registerDataChangeReceiver in initEvent; the null check skips unregistering when
     * no receiver was registered.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.dateChangeReceiver != null) {
            this.unregisterReceiver(this.dateChangeReceiver);
            this.dateChangeReceiver = null;
        }

    }

    /**
     * Reloads on every resume, so the first display and a return from the bind-phone or recharge
     * screen both show current statuses.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        this.loadNobleInfo();
    }

    /**
     * An inner class, so it can call loadNobleInfo on the enclosing activity; the action is
     * checked again even though the filter holds only DATE_CHANGED.
     */
    public class DataChangeReceiver extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.DATE_CHANGED")) {
                Log.d("IvpNewNobleActivity", "received ACTION_DATE_CHANGED");
                IvpNewNobleActivity.this.loadNobleInfo();
            }

        }

        public DataChangeReceiver() {
        }
    }

    /**
     * Both loading hooks ignore the Disposable and just show the shared loading indicator.
     */
    public final void showNobleLoading(Disposable disposable) throws Exception {
        this.showLoading();
    }

    public final void showTaskLoading(Disposable disposable) throws Exception {
        this.showLoading();
    }
}
