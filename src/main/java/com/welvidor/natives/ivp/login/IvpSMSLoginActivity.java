/*
 * Runs phone-number login with a texted verification code. Tapping send validates the number and
 * asks the shared SmsSender for a token. Its onSmsSent callback disables the button, requests the
 * code and starts a one-second countdown driven by CountdownHandler. Tapping login validates both
 * fields and posts the login request, and handleLoginResponse either offers registration or saves
 * the session and finishes with RESULT_OK. The fields mobile and countdown are shared state
 * between the click handler, the callback and the handler, and onDestroy detaches all three so
 * late events are ignored.
 */
package com.welvidor.natives.ivp.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.common.util.ZoneStore;
import com.welvidor.ivp.core.widget.CustomAlertDialog;

import request.RequestBuilder;
import params.AuthRequestFactory;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import sms.SmsSender;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 手机验证码登录
 */
public class IvpSMSLoginActivity extends BaseLoginActivity implements SmsSender.SmsSendCallback {

    /**
     * What code for the countdown tick message, which only CountdownHandler handles.
     */
    private static final int MSG_COUNTDOWN = 0x0500;
    /**
     * Starting value of countdown; the button counts down from this before it can be tapped again.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    private EditText mobileEdt;
    private EditText verifyCodeEdt;
    private Button sendVerifyCodeBtn;
    /**
     * Number captured when send is tapped, and later used by startVerifyCountdown once the token
     * arrives; later edits to the field do not change it.
     */
    private String mobile;

    private SmsSender smsSender;

    /**
     * Seconds left in the current countdown. It is decremented by the handler's delayed runnable
     * and restored to COUNTDOWN_SECONDS by resetSendButton.
     */
    private int countdown = COUNTDOWN_SECONDS;
    private CountdownHandler countdownHandler;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.ivp_activity_sms_login);
    }

    @Override
    public void getViewReference() {
        mobileEdt = (EditText) findViewById(R.id.mobile_edt);
        verifyCodeEdt = (EditText) findViewById(R.id.verify_code_edt);
        sendVerifyCodeBtn = (Button) findViewById(R.id.send_verify_code_btn);

        findViewById(R.id.login_btn).setOnClickListener(this);
        sendVerifyCodeBtn.setOnClickListener(this);

        // The handler holds the activity only weakly, so pending ticks do not keep a finished
        // activity alive.
        countdownHandler = new CountdownHandler(new WeakReference<>(this));
    }

    @Override
    public void doEvent() {
        // Uses the zone passed by the caller, falling back to the stored zone; the login step
        // later compares the two to decide whether to save it.
        selectedZone = getIntent().getIntExtra("selectedZone",
                ZoneStore.getZone(this));
        initSmsSender();
    }

    private void initSmsSender() {
        smsSender = SmsSender.getInstance((Context) this);
        // The sender is a shared instance, so this activity registers itself as its callback and
        // must unregister in onDestroy.
        smsSender.setCallback((SmsSender.SmsSendCallback) this);
    }

    @Override
    public void onSmsSent(final String token) {
        // View changes and the handler are touched only on the UI thread, whatever thread delivers
        // the token.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // onDestroy sets countdownHandler to null, so a token arriving after the activity
                // is gone is dropped here.
                if (countdownHandler == null) {
                    return;
                }
                startVerifyCountdown(token);
            }
        });
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.login_btn) {
            submitLogin();
        } else if (id == R.id.send_verify_code_btn) {
            // Stored in the field rather than a local variable because the code request is only
            // sent later, from onSmsSent.
            mobile = mobileEdt.getText().toString().trim();
            if (!isValidMobile(mobile)) {
                mobileEdt.requestFocus();
            } else {
                // Only asks for a token; the code itself is requested when onSmsSent fires.
                smsSender.request();
            }
        }
    }

    private void startVerifyCountdown(final String token) {
        // Disabling the button also matters to CountdownHandler, which treats an enabled button as
        // the signal to stop ticking.
        sendVerifyCodeBtn.setEnabled(false); // 防止重复点击

        sendVerifyCodeRequest(mobile, token);

        // The first tick runs at once and shows the full 60 seconds; each later tick comes one
        // second after the previous one.
        countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
    }

    /**
     * Used on request failure and when the countdown ends. Re-enabling the button and dropping any
     * pending tick stops the countdown.
     */
    private void resetSendButton() {
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        sendVerifyCodeBtn.setEnabled(true);
        // Restoring the full value lets the next countdown start from 60 again.
        countdown = COUNTDOWN_SECONDS;
        sendVerifyCodeBtn.setText(getString(R.string.imi_send_verify_code));
    }

    private void sendVerifyCodeRequest(String mobile, String smsToken) {
        final HashMap<String, Object> params =
                AuthRequestFactory.verifyCodeParams(getUid(), mobile, "", smsToken);
        HttpClient.with(this).showLoading(true)
                .setRequest(RequestBuilder.buildVerifyCodeRequest(params, 0x903, selectedZone))
                .subscribe(new ApiSubscriber() {

                    @Override
                    public void onNext(final Object o) {
                        showToast(R.string.imi_send_verify_code_success);

                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Re-enables the button at once so the user can ask for a new code; the
                        // pending tick is dropped, which ends the countdown.
                        resetSendButton();
                        super.onError(e);
                    }
                });
    }

    private void submitLogin() {
        final String username = mobileEdt.getText().toString().trim();
        final String verifyCode = verifyCodeEdt.getText().toString().trim();

        // Checks run in order: the number first, then a non-empty code, and each failure puts
        // focus on the field that failed.
        if (!isValidMobile(username)) {
            mobileEdt.requestFocus();
        } else if (TextUtils.isEmpty(verifyCode)) {
            verifyCodeEdt.setError(getString(R.string.imi_verify_code_hint));
            verifyCodeEdt.requestFocus();
        } else {
            final HashMap<String, Object> params =
                    AuthRequestFactory.smsLoginParams(username, "", verifyCode);
            HttpClient.with(this).showLoading(true)
                    .setRequest(RequestBuilder.buildLoginRequest(params, 0x87E, selectedZone))
                    .subscribe(new ApiSubscriber() {

                        @Override
                        public void onNext(final Object o) {
                            // The subscriber casts the result to JSONObject, so the login request
                            // is expected to deliver one.
                            handleResponse((JSONObject) o);
                        }

                        public void handleResponse(final JSONObject response) {
                            // Verification-code login has no password, so an empty one is passed
                            // on and stored.
                            handleLoginResponse(response, username, "");
                        }
                    });
        }
    }

    private void handleLoginResponse(JSONObject js, String username, String password) {
        // Code 10023 opens a dialog offering registration, 200 completes login, and any other code
        // leaves the screen unchanged here.
        if (js.optInt("code") == 10023) {
            final CustomAlertDialog.Builder builder =
                    new CustomAlertDialog.Builder(this);
            builder.setTitle(R.string.imi_const_tip_tip)
                    .setMessage(R.string.imi_phone_num_not_register)
                    .setPositiveButton(R.string.imi_register_immediate,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialogInterface,
                                        final int i) {
                                    final Bundle bundle = new Bundle();
                                    bundle.putBoolean("divideEnable", true);
                                    // Request code 513 is matched in onActivityResult, which
                                    // finishes this screen once registration succeeds.
                                    openActivity(IvpRegisterActivity.class, bundle,
                                            513);
                                }
                            });
            builder.create().show();
        } else if (js.optInt("code") == 200) {
            // 登录成功
            if (selectedZone != ZoneStore.getZone(this)) {
                ZoneStore.saveZone(this, selectedZone);
            }
            AppConfig.saveLoginInfo(this, js, username,
                    password, "", 3);
            LogUtil.d("ThirdPartLoginSupportActivity",
                    "register success");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Besides returning the result, this sets an error message on the number field: one text for
     * an empty value, another when the inherited isMobileNumber check rejects it.
     */
    private boolean isValidMobile(final String username) {
        boolean isVerified = false;
        if (username.length() == 0) {
            mobileEdt.setError(getString(R.string.imi_register_mobile_hint));
        } else if (!isMobileNumber(username)) {
            mobileEdt.setError(getString(R.string.imi_need_correct_num));
        } else {
            isVerified = true;
        }
        return isVerified;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsSender != null) {
            // Stops the shared sender from calling back into this destroyed activity.
            smsSender.setCallback(null);
        }
        // removeMessages drops queued ticks but not a runnable already posted with postDelayed;
        // that runnable still returns early because the reference is cleared next.
        countdownHandler.removeMessages(MSG_COUNTDOWN);
        countdownHandler.activityRef.clear();
        countdownHandler = null;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Successful registration counts as login, so the same RESULT_OK is passed back to the
        // caller.
        if (513 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * A static nested class with a weak reference keeps no strong hold on the activity. Each tick
     * re-reads the activity through the reference and stops as soon as it is gone.
     */
    static class CountdownHandler extends Handler {

        private WeakReference<IvpSMSLoginActivity> activityRef;

        CountdownHandler(final WeakReference<IvpSMSLoginActivity> activity) {
            this.activityRef = activity;
        }

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    // The reference is empty after onDestroy clears it, so late ticks do nothing.
                    if (activityRef == null || activityRef.get() == null) {
                        break;
                    }
                    activityRef.get().sendVerifyCodeBtn.setText(String.format(
                            activityRef.get().getString(R.string.imi_send_verify_code_again),
                            activityRef.get().countdown));
                    // The countdown stops at zero or once the button is enabled again. For
                    // example, a tick showing 0 resets the button, while a tick showing 1 posts
                    // another that decrements to 0 after one second.
                    if (activityRef.get().countdown <= 0
                            || activityRef.get().sendVerifyCodeBtn.isEnabled()) {
                        activityRef.get().resetSendButton();
                    } else {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (activityRef == null || activityRef.get() == null) {
                                    return;
                                }
                                // The decrement happens in the delayed runnable, so each displayed
                                // value stays on screen for about one second.
                                activityRef.get().countdown--;
                                sendEmptyMessage(MSG_COUNTDOWN);
                            }
                        }, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
