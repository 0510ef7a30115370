/*
 * Runs phone-number registration with an SMS code. The send button validates the number and starts
 * a captcha through SmsSender, and the token from onValidated triggers request 2170 for the code
 * plus a 60-second countdown on the button. CountdownHandler drives that countdown one tick per
 * second through a weak reference, and the button is restored when the count reaches zero or the
 * request fails. Switching zone after a code has been sent discards that code, since it was
 * requested for the old zone. Submitting checks every field and sends request 2173; on success it
 * saves the zone and login info and returns RESULT_OK to the caller.
 */
package com.welvidor.natives.ivp.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.util.AmountFormatter;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.common.util.ZoneStore;
import com.welvidor.ivp.core.widget.CustomAlertDialog;
import com.welvidor.natives.ivp.ui.ZoneDialog;

import request.RequestBuilder;
import params.AuthRequestFactory;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import captcha.SmsSender;

import com.welvidor.natives.ivp.common.http.HttpClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public class IvpRegisterActivity extends BaseLoginActivity implements SmsSender.SmsSendCallback {

    /**
     * The only message CountdownHandler acts on. Each one redraws the button text for the current
     * countdown value.
     */
    private static final int MSG_COUNTDOWN_TICK = 0x500;
    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * Inclusive bounds on trimmed length: nicknames 2 to 10 characters, passwords 6 to 16.
     */
    private static final int NICK_MIN_LENGTH = 2;
    private static final int NICK_MAX_LENGTH = 10;
    private static final int PWD_MIN_LENGTH = 6;
    private static final int PWD_MAX_LENGTH = 16;

    private EditText mobileEdt;
    private EditText verifyCodeEdt;
    private EditText nicknameEdt;
    private EditText pwdEdt;

    /**
     * 选区显示
     */
    private TextView zoneText;

    /**
     * 选区按钮
     */
    private View zoneLayout;

    private Button sendCodeButton;

    /**
     * Seconds left before the send button re-enables. It counts down from 60 to 0 and goes back to
     * 60 in resetSendButton.
     */
    private int countdown = COUNTDOWN_SECONDS; // 发送验证码按钮倒计时

    /**
     * Set in getViewReference and nulled in onDestroy. A null value tells late captcha callbacks
     * that the screen is gone.
     */
    private CountdownHandler countdownHandler;

    private SmsSender codeSender;

    /**
     * 双区开关
     */
    private boolean divideEnabled;

    /**
     * True once the server accepted a code request, so that a zone change then clears the entered
     * code.
     */
    private boolean codeSent;

    /**
     * The number captured when the send button is pressed and reused once the captcha passes, so
     * later edits to the field do not change where the code goes.
     */
    private String mobile;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.ivp_activity_register_account);
    }

    @Override
    public void getViewReference() {
        mobileEdt = (EditText) findViewById(R.id.mobile_edt);
        verifyCodeEdt = (EditText) findViewById(R.id.verify_code_edt);
        nicknameEdt = (EditText) findViewById(R.id.user_nickname);
        pwdEdt = (EditText) findViewById(R.id.pwd_edt);
        ImageView headerBannerImageView = (ImageView) findViewById(R.id.header_banner_iv);
        // The banner is stretched to full screen width at a 4:1 ratio; for example, 1080 px wide
        // gives a 270 px tall banner.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int bannerHeight = screenWidth / 4;
        headerBannerImageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, bannerHeight));
        sendCodeButton = (Button) findViewById(R.id.send_verify_code_btn);
        findViewById(R.id.register_by_email_btn).setOnClickListener(this);

        zoneText = (TextView) findViewById(R.id.zone_indicator_tv);
        zoneLayout = findViewById(R.id.zone_indicator_layout);
        zoneLayout.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);

        // The handler holds the activity only weakly, so pending ticks do not keep a finished
        // screen reachable.
        countdownHandler = new CountdownHandler(new WeakReference<>(this));
    }

    @Override
    public void doEvent() {

        // Same divideEnable rule as the login screen: true if either lookup yields true, and false
        // without extras.
        if (getIntent().getExtras() != null) {
            divideEnabled = getIntent().getBooleanExtra("divideEnable", false) || getIntent().getExtras()
                    .getBoolean("divideEnable", false);
        } else {
            divideEnabled = getIntent().getBooleanExtra("divideEnable", false);
        }
        selectedZone = ZoneStore.getZone(this);

        LogUtil.d("IvpRegister", "divInfo: " + selectedZone);

        // Unlike the login screen, any stored zone other than 2 shows the zone 1 label.
        if (selectedZone == 2) {
            zoneText.setText(R.string.imi_login_divide_2zone);
        } else {
            zoneText.setText(R.string.imi_login_divide_1zone);
        }

        if (AmountFormatter.isSingleZone(this)) {
            zoneLayout.setVisibility(View.INVISIBLE);
            selectedZone = 1;
            ZoneStore.saveZone(this, selectedZone);
        }

        initCodeSender();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.zone_indicator_layout) {
            // 显示切换页面
            showZoneDialog();
        } else if (i == R.id.register_by_email_btn) {
            // 普通注册
            submitRegister();
        } else if (i == R.id.send_verify_code_btn) {
            mobile = mobileEdt.getText().toString().trim();
            if (!validateMobile(mobile)) {
                mobileEdt.requestFocus();
                return;
            }
            // Only starts the captcha step. The code itself is requested from onValidated once a
            // token arrives.
            codeSender.start();
        }
    }

    private void initCodeSender() {
        codeSender = SmsSender.getInstance(this);
        codeSender.setCallback(this);
    }

    @Override
    public void onValidated(final String token) {
        // The work runs on the UI thread because it touches the button and the handler. If
        // onDestroy has already nulled the handler, the token is dropped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (countdownHandler == null) {
                    return;
                }
                onCaptchaPassed(token);
            }
        });
    }

    private void onCaptchaPassed(String token) {
        // The button is disabled before the first tick because the handler keeps counting only
        // while the button is disabled. The immediate tick shows 60 right away.
        sendCodeButton.setEnabled(false);
        sendVerifyCode(mobile, token);
        countdownHandler.sendEmptyMessage(MSG_COUNTDOWN_TICK);
    }

    private void resetSendButton() {
        if (countdownHandler != null) {
            // Clears every pending tick and delayed decrement, so a running countdown stops at
            // once.
            countdownHandler.removeCallbacksAndMessages(null);
        }
        sendCodeButton.setEnabled(true);
        countdown = COUNTDOWN_SECONDS;
        sendCodeButton.setText(getString(R.string.imi_send_verify_code));
    }

    public void showZoneDialog() {
        if (!divideEnabled) {
            this.showToast(R.string.imi_login_divide_disable_tip);
        } else {
            zoneLayout.requestFocus();
            zoneLayout.requestFocusFromTouch();
            ZoneDialog zoneDialog = new ZoneDialog(this, selectedZone, R.style.imi_DivideDialog,
                    new ZoneDialog.OnZoneSelectedListener() {
                        @Override
                        public void onZoneSelected(int zone) {
                            // A code sent for the old zone is discarded only when the zone really
                            // changes. The alert names the old zone because selectedZone is not
                            // updated until below.
                            if (selectedZone != zone && codeSent) {
                                String zoneName = selectedZone == 2 ?
                                        getString(R.string.imi_login_divide_2zone) :
                                        getString(R.string.imi_login_divide_1zone);
                                new CustomAlertDialog.Builder(IvpRegisterActivity.this)
                                        .setTitle(R.string.imi_const_tip_tip)
                                        .setMessage(getString(R.string.imi_login_register_change_divide, zoneName))
                                        .setPositiveButton(R.string.imi_common_button_ok, null)
                                        .create().show();

                                codeSent = false;
                                verifyCodeEdt.setText("");
                                resetSendButton();
                            }
                            selectedZone = zone;
                            if (selectedZone == 1) {
                                zoneText.setText(R.string.imi_login_divide_1zone);
                            } else {
                                zoneText.setText(R.string.imi_login_divide_2zone);
                            }
                        }
                    });
            zoneDialog.setContentView(R.layout.ivp_common_divide_dialog);
            zoneDialog.show();
        }
    }

    private void sendVerifyCode(String mobileNo, String captcha) {
        // The code request carries the stored device id, the number and the captcha token, with an
        // empty third value.
        HashMap<String, Object> params = AuthRequestFactory.verifyCodeParams(AppConfig.getUser(this).deviceId, mobileNo, "",
                captcha);

        HttpClient.with(this).showLoading(true)
                .request(RequestBuilder.buildCodeRequest(params, 2170, selectedZone))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Marks the code as sent, so a later zone switch knows to discard it.
                        codeSent = true;
                        showToast(R.string.imi_send_verify_code_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request stops the countdown and re-enables the button at once,
                        // then ApiSubscriber's default error handling runs.
                        resetSendButton();
                        super.onError(e);
                    }
                });
    }

    private void submitRegister() {
        final String mobileNo = mobileEdt.getText().toString().trim();
        final String nickname = nicknameEdt.getText().toString().trim();
        final String verifyCode = verifyCodeEdt.getText().toString().trim();
        final String password = pwdEdt.getText().toString().trim();

        // Checks stop at the first failing field. validateMobile, validateNickname and
        // validatePassword set their own error text, so only focus is moved here.
        if (!validateMobile(mobileNo)) {
            mobileEdt.requestFocus();
        } else if (TextUtils.isEmpty(verifyCode)) {
            verifyCodeEdt.setError(getString(R.string.imi_verify_code_hint));
            verifyCodeEdt.requestFocus();
        } else if (!validateNickname(nickname)) {
            nicknameEdt.requestFocus();
        } else if (!validatePassword(password)) {
            pwdEdt.requestFocus();
        } else {
            HashMap<String, Object> params = AuthRequestFactory.registerParams(mobileNo, password, nickname, verifyCode);

            // Request 2173 goes out for the selected zone without a loading indicator, and every
            // reply delivered to onNext goes to onRegisterSuccess.
            HttpClient.with(this).request(RequestBuilder.buildRequest(params, 2173, selectedZone))
                    .subscribe(new ApiSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((JSONObject) o);
                        }

                        public void handleResponse(JSONObject obj) {
                            onRegisterSuccess(obj, mobileNo, password);
                        }
                    });
        }
    }

    private void onRegisterSuccess(JSONObject obj, String account, String password) {
        // The chosen zone is written only if it differs from the stored one, so the saved zone
        // matches the zone the account was registered in.
        int curDiv = ZoneStore.getZone(this);
        if (selectedZone != curDiv) {
            ZoneStore.saveZone(this, selectedZone);
        }
        AppConfig.saveLoginInfo(this, obj, account, password, "");

        LogUtil.d("ThirdPartLoginSupportActivity", "register success: = " + obj);
        // RESULT_OK is what the login screen checks in onActivityResult before finishing its flow.
        setResult(RESULT_OK);
        finish();
    }

    private boolean validateMobile(String mobileNo) {
        // Empty and malformed numbers get different error texts, and an empty string never reaches
        // isMobile.
        if (mobileNo.length() == 0) {
            mobileEdt.setError(getString(R.string.imi_register_mobile_hint));
            return false;
        } else if (!isMobile(mobileNo)) {
            mobileEdt.setError(getString(R.string.imi_need_correct_num));
            return false;
        }
        return true;
    }

    private boolean validateNickname(String nickname) {
        // For example, "ab" passes, "a" is too short and an 11-character name is too long.
        if (nickname.length() < NICK_MIN_LENGTH) {
            nicknameEdt.setError(getString(R.string.imi_login_register_input_nick_less_error));
            return false;
        } else if (nickname.length() > NICK_MAX_LENGTH) {
            nicknameEdt.setError(getString(R.string.imi_login_register_input_nick_more_error));
            return false;
        }
        return true;
    }

    private boolean validatePassword(String password) {
        // For example, a 16-character password passes and a 17-character one fails.
        if (password.length() < PWD_MIN_LENGTH) {
            pwdEdt.setError(getString(R.string.imi_login_register_input_pswd_less_error));
            return false;
        } else if (password.length() > PWD_MAX_LENGTH) {
            pwdEdt.setError(getString(R.string.imi_login_register_input_pswd_more_error));
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unhooking the callback stops later captcha results from reaching this destroyed screen.
        if (codeSender != null) {
            codeSender.setCallback(null);
        }
        // Tick messages are removed and the weak reference cleared, so a delayed decrement still
        // queued then finds a null activity and stops.
        countdownHandler.removeMessages(MSG_COUNTDOWN_TICK);
        countdownHandler.activityRef.clear();
        countdownHandler = null;
    }

    static class CountdownHandler extends Handler {

        private WeakReference<IvpRegisterActivity> activityRef;

        CountdownHandler(WeakReference<IvpRegisterActivity> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNTDOWN_TICK:
                    if (activityRef == null || activityRef.get() == null) {
                        break;
                    }
                    activityRef.get().sendCodeButton.setText(String.format(activityRef.get()
                            .getString(R.string.imi_send_verify_code_again), activityRef.get().countdown));
                    // Another tick is scheduled only while time remains and the button is still
                    // disabled. At 0, or once resetSendButton has re-enabled it, the button is
                    // restored. Counting from 60 shows 60, 59, down to 0 over about 60 seconds.
                    if (activityRef.get().countdown > 0 && !activityRef.get().sendCodeButton.isEnabled()) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Re-checks the reference because onDestroy may clear it during
                                // the one-second wait.
                                if (CountdownHandler.this.activityRef != null
                                        && CountdownHandler.this.activityRef.get() != null) {
                                    activityRef.get().countdown--;
                                    CountdownHandler.this
                                            .sendEmptyMessage(MSG_COUNTDOWN_TICK);
                                }
                            }
                        }, 1000);
                    } else {
                        activityRef.get().resetSendButton();
                    }
                    break;
            }
        }
    }
}
