/*
 * Lets the user bind a mobile number. Tapping the send button checks the typed number, stores it
 * in mobileNo and posts request 2170 for a verification code, while a one-second countdown keeps
 * the button disabled. Tapping bind posts the typed code with mobileNo as request 2171. On
 * success, a caller not marked as from login whose user has a non-empty open id must set a
 * password (request code 2335); anyone else gets a dialog whose confirm posts a reward claim
 * (2324). Successful exits return RESULT_OK with a "mobileNo" extra, and finish() also opens the
 * main page when the activity was launched from welcome.
 */
package com.welvidor.natives.ivp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvidor.natives.ivp.common.widget.ClearEditText;
import com.welvidor.natives.ivp.common.widget.Title;
import com.welvidor.natives.ivp.mainpage.IvpMainActivity;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.HashMap;

import org.json.JSONObject;

import base.BaseActivity;
import http.HttpClient;
import dialog.LoadingDialog;
import request.ApiRequest;
import params.ApiParams;
import store.PasswordStore;
import observer.ApiObserver;
import util.RegexUtils;

@Route(path = "/app/activity/bind_mobile")
public class IvpBindMobileActivity extends BaseActivity implements View.OnClickListener {

    public static final int VERIFY_CODE_LENGTH = 6;
    /**
     * Seconds left before another code may be sent. sendVerifyCode resets it to 60 only once it
     * has reached 0, which is also when the button becomes clickable again.
     */
    public int countdown = 60;
    public Button sendVerifyButton;
    public ClearEditText mobileEditText, verifyCodeEditText;
    public boolean isFromLogin;
    public boolean isVerified = false;
    public boolean isFromWelcome;
    public String mobileNo;
    public LoadingDialog loadingDialog;
    public Handler handler = new Handler();
    /**
     * Each run decrements and reposts itself one second later while countdown > 0. Traced from 60:
     * the first run shows 59, the run that takes it from 1 to 0 shows 0, and the next run takes
     * the else branch and restores the button's background, text and clickability.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdown--;
                handler.postDelayed(countdownRunnable, 1000);
                sendVerifyButton.setClickable(false);
                sendVerifyButton.setText(getString(R.string.imi_verify_code_repeat, String.valueOf(countdown)));
            } else {
                sendVerifyButton.setClickable(true);
                handler.removeCallbacks(countdownRunnable);
                sendVerifyButton.setBackgroundResource(R.drawable.ivp_common_btn);
                sendVerifyButton.setText(R.string.imi_activity_bind_send_verify);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme only affects views inflated after it, so both extras are read and the theme is
        // chosen before super.onCreate.
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        isFromWelcome = getIntent().getBooleanExtra("isFromWelcome", false);
        if (isFromLogin) {
            setTheme(R.style.FullScreen);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);

        if (isFromLogin) {
            Title titleImage = (Title) findViewById(R.id.title);
            titleImage.setVisibility(View.VISIBLE);
            titleImage.setCenterTv(getResources().getString(R.string.imi_activity_bind_mobile));
            // Only on the login path does the title's right-hand text let the user skip binding
            // and go straight to the main page.
            titleImage.findViewById(R.id.tv_right).setOnClickListener(this::goToMain);
        } else {
            setTitle(R.string.imi_activity_bind_mobile);
        }
        sendVerifyButton = (Button) findViewById(R.id.btn_send_verify);
        sendVerifyButton.setOnClickListener(this);
        findViewById(R.id.btn_bind_mobile).setOnClickListener(this);
        mobileEditText = (ClearEditText) findViewById(R.id.et_mobilenum);
        verifyCodeEditText = (ClearEditText) findViewById(R.id.et_verification);
    }

    /**
     * Finishes without setting a result, so a caller waiting for a result sees the default
     * cancelled result.
     */
    private void goToMain(View view) {
        startActivity(new Intent(mContext, IvpMainActivity.class));
        finish();
    }

    /**
     * The intent carries no extras, so isFromLogin and isFromWelcome are both false for this
     * launch.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, IvpBindMobileActivity.class);
        context.startActivity(intent);
    }

    /**
     * The fragment receives the result in its own onActivityResult; the context is used only to
     * build the intent.
     */
    public static void startForResult(Fragment fragment, Context context, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, IvpBindMobileActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The number sent is mobileNo, the one last validated by the send-code click, not whatever is
     * in the mobile field now. An empty code only shows a toast and sends nothing.
     */
    public final void bindMobile() {
        String verifyCode = verifyCodeEditText.getText().toString();
        if (verifyCode.equalsIgnoreCase("")) {
            showToast(R.string.imi_need_verify_num);
        } else {
            HashMap<String, Object> params = ApiParams.bindMobile(getUid(), mobileNo, verifyCode);
            HttpClient
                .getInstance()
                .execute(ApiRequest
                    .<JSONObject>post(params, 2171)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject data) {
                        // Set before any follow-up step, so pressing back from here on still
                        // returns RESULT_OK with the number.
                        isVerified = true;
                        PasswordStore.saveMobileNo(mobileNo);
                        if (!isFromLogin && !getUser().getOpenId().equalsIgnoreCase("")) {
                            // 必须设置密码
                            showToast(R.string.imi_bind_setpsw);
                            Intent intent = new Intent(IvpBindMobileActivity.this.mContext,
                                IvpSetPasswordActivity.class);
                            // The password screen's RESULT_OK for 2335 is what finishes this
                            // activity, in onActivityResult.
                            startActivityForResult(intent, 2335);
                        } else {
                            // Success and failure of the reward claim both dismiss the dialog and
                            // finish with RESULT_OK; only success shows the reward toast.
                            loadingDialog = new LoadingDialog(mContext, R.style.imi_GiftStarDialog,
                                new LoadingDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        HttpClient
                                            .getInstance()
                                            .execute(ApiRequest
                                                .<JSONObject>post(
                                                    ApiParams.claimReward(6), 2324)
                                                .compose(bindUntilEvent(
                                                    ActivityEvent.DESTROY)))
                                            .subscribe(new ApiObserver<JSONObject>() {
                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    if (loadingDialog != null) {
                                                        loadingDialog.dismiss();
                                                    }
                                                    Intent intent = new Intent();
                                                    intent.putExtra("mobileNo", mobileNo);
                                                    setResult(Activity.RESULT_OK, intent);
                                                    finish();
                                                }

                                                @Override
                                                public void onNext(JSONObject data) {
                                                    if (loadingDialog != null) {
                                                        loadingDialog.dismiss();
                                                    }
                                                    showToast(R.string.imi_bind_newmissonprized);
                                                    Intent intent = new Intent();
                                                    intent.putExtra("mobileNo", mobileNo);
                                                    setResult(Activity.RESULT_OK, intent);
                                                    finish();
                                                }
                                            });
                                    }
                                });
                            loadingDialog.show();
                        }

                    }
                });
        }

    }

    /**
     * Greys out and disables the button before the request, and starts the countdown whatever the
     * request's outcome. Errors get only the observer's default handling.
     */
    public void sendVerifyCode(String captcha) {
        sendVerifyButton.setClickable(false);
        sendVerifyButton.setBackgroundResource(0);
        sendVerifyButton.setBackgroundColor(ContextCompat.getColor(this, R.color.imi_bind_gray));
        HashMap<String, Object> params = ApiParams.verifyMobile(getUid(), mobileNo, "", captcha);
        HttpClient
            .getInstance()
            .execute(ApiRequest
                .<JSONObject>post(params, 2170)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)))
            .subscribe(new ApiObserver<JSONObject>() {
                @Override
                public void onNext(JSONObject data) {
                    showToast(getString(R.string.imi_activity_bind_check, mobileNo));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });

        // The first tick runs 100 ms later, so resetting countdown to 60 after posting still takes
        // effect. For example, after a finished countdown (0) a new tap resets to 60, and the
        // first tick shows 59.
        handler.postDelayed(countdownRunnable, 100);
        // 倒计时值从60秒开始
        if (countdown == 0) {
            countdown = 60;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Sets the result before the default handling closes the activity, so a verified binding
        // is reported even when the user leaves with back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isVerified) {
            Intent intent = new Intent();
            intent.putExtra("mobileNo", mobileNo);
            setResult(Activity.RESULT_OK, intent);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2335) {
            Intent intent = new Intent();
            intent.putExtra("mobileNo", mobileNo);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the countdown from touching the button after the activity
        // is destroyed.
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send_verify) {
            String number = mobileEditText.getText().toString();
            // Only a number that passes RegexUtils.isMobileNo becomes mobileNo; otherwise the
            // stored number stays as before.
            if (RegexUtils.isMobileNo(number)) {
                mobileNo = number;
                sendVerifyCode("");
            } else {
                showToast(R.string.imi_need_correct_num);
            }
        } else {
            if (v.getId() == R.id.btn_bind_mobile) {
                bindMobile();
            }
        }
    }

    @Override
    public void finish() {
        // Every way out goes through here, so a welcome-flow launch always continues to the main
        // page.
        if (isFromWelcome) {
            Intent intent = new Intent(this, IvpMainActivity.class);
            startActivity(intent);
        }
        super.finish();
    }
}
