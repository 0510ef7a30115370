/*
 * Binds a mobile number to the signed-in account in two server steps: Send checks the number's
 * format, requests a verify code and starts a 60-second countdown on its button, and Bind sends
 * the number with the typed code. Replies arrive in onFetchResult and are told apart by comparing
 * msg.what with the ids passed to request. After a successful bind, users with an openId go on to
 * set a password and the others are offered a new-mission prize; both paths end by returning the
 * bound number with RESULT_OK. The Back key also returns the number once binding has succeeded.
 */
package com.welvidor.natives.zcommon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.d.ApiParams;
import com.welvidor.natives.zcommon.d.HttpClient;
import com.welvidor.natives.zcommon.ui.ConfirmDialog;
import com.welvidor.natives.zcommon.widget.ClearEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bind Mobile
 * 
 */
public class IvpBindMobileActivity extends CommonBaseActivity implements View.OnClickListener, HttpClient.ResponseListener {

    /** Confirm dialog. */
    private ConfirmDialog confirmDialog;

    /** Button send verify code. */
    private Button sendVerifyButton;

    /** Button bind mobile. */
    private Button bindButton;

    /** ClearEditText phone number. */
    private ClearEditText mobileEdit;

    /** ClearEditText verify code. */
    private ClearEditText verifyEdit;

    /** Seconds left before the verify code can be sent again. */
    private int countdown = 60;

    /** Set once the mobile number has been bound. */
    private boolean bindSucceeded = false;

    /** Phone number. */
    private String mobileNo;

    /** Verify code. */
    private String verifyCode;

    /** Handler. */
    private Handler handler = new Handler();

    /**
     * Set to this in onCreate and used as the Context for AppConfig, HttpClient and the dialog.
     */
    private Activity activity;

    /** Counts down until the verify code can be sent again. */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Each run lowers countdown by one and schedules itself a second later, so starting
            // from 60 the label reads 59, 58 and so on; the run that finds 0 re-enables the button
            // and restores its red background and label.
            if (countdown > 0) {
                countdown--;
                // Loop again 1S later.
                handler.postDelayed(countdownTask, 1000);
                // DisEnable button click
                sendVerifyButton.setClickable(false);
                // Show countdown
                sendVerifyButton.setText(getString(R.string.ivp_common_verify_code_repeat, countdown));
            } else {
                // Enable button click
                sendVerifyButton.setClickable(true);
                // Stop the countdown
                handler.removeCallbacks(countdownTask);
                // set button background
                sendVerifyButton.setBackgroundResource(R.drawable.ivp_common_red_btn);
                // Restore the button label
                sendVerifyButton.setText(R.string.ivp_common_activity_bind_send_verify);
            }
        }
    };

    /**
     * Accepts exactly 11 digits: "1", then one of 3, 4, 5, 7 or 8, then nine digits. For
     * example, 13812345678 matches.
     */
    public boolean isValidMobile(String phoneNum) {
        String pattern = "^[1][34578][0-9]{9}$"; // 验证手机号
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(phoneNum);

        Log.i("IvpBindMobileActivity", m.matches() + "---");

        return m.matches();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the key-down and key-up events of Back pass here; the result is set before default
        // handling finishes the activity, and the event is still passed on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (bindSucceeded) {
                Intent intent = new Intent();
                intent.putExtra("mobileNo", mobileNo);
                setResult(Activity.RESULT_OK, intent);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void requestVerifyCode() {
        // DisEnable button click
        sendVerifyButton.setClickable(false);
        // disable button background
        sendVerifyButton.setBackgroundResource(0);
        // Removing the drawable first lets the flat gray color show; countdownTask puts the red
        // drawable back when the wait ends.
        sendVerifyButton.setBackgroundColor(getResources().getColor(R.color.ivp_common_bind_gray));

        // send request
        JSONObject obj = ApiParams.verifyCodeParams(AppConfig.getInstance(activity).userId, mobileNo);
        HttpClient.getInstance(activity, this).request(2170, obj.toString(), 0, null);

        // The first tick runs 100 ms later, so the label changes almost at once.
        handler.postDelayed(countdownTask, 100);

        // The button is clickable again only once countdown has reached 0, so a repeat request
        // restarts from 60; this reset runs on the same thread before the delayed task can.
        if (countdown == 0) {
            countdown = 60;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 2335 is the request code used for IvpSetPasswordActivity; when it returns
                // RESULT_OK this screen hands back the bound number and closes, and any other
                // result leaves it open.
                case 2335:
                    Intent intent = new Intent();
                    intent.putExtra("mobileNo", mobileNo);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send_verify) {

            // Only a number that passes the check below is kept and later bound. Editing the
            // field afterwards has no effect until Send is tapped again.
            String number = mobileEdit.getText().toString();

            if (!isValidMobile(number)) {
                toast(R.string.ivp_common_need_correct_num);
                return;
            }
            mobileNo = number;

            // Request.
            requestVerifyCode();

        } else if (v.getId() == R.id.btn_bind_mobile) {

            verifyCode = verifyEdit.getText().toString();

            // Only an empty code is rejected locally; spaces are not trimmed, so " " is sent as
            // typed.
            if (verifyCode.equalsIgnoreCase("")) {
                toast(R.string.ivp_common_need_verify_num);
                return;
            }

            JSONObject obj = ApiParams.bindMobileParams(AppConfig.getInstance(activity).userId, mobileNo, verifyCode);
            HttpClient.getInstance(activity, this).request(2171, obj.toString(), 0, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        setContentView(R.layout.ivp_common_activity_bind_mobile);

        setTitle(R.string.ivp_common_activity_bind_mobile);

        sendVerifyButton = (Button) findViewById(R.id.btn_send_verify);
        sendVerifyButton.setOnClickListener(this);

        bindButton = (Button) findViewById(R.id.btn_bind_mobile);
        bindButton.setOnClickListener(this);

        mobileEdit = (ClearEditText) findViewById(R.id.et_mobilenum);
        verifyEdit = (ClearEditText) findViewById(R.id.et_verification);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    @Override
    public void onFetchResult(Message msg) {
        if (msg != null) {
            // A what of 0 is skipped; any other reply body is parsed as JSON, and a parse failure
            // is only printed.
            if (msg.what != 0) {
                try {
                    JSONObject root = new JSONObject(msg.obj.toString());
                    if (msg.what == 2170) {
                        // For the verify-code request only code 200 is acted on, with a toast
                        // naming the number; other codes are silent.
                        if (root.optInt("code") == 200) {

                            // request success.
                            toast(getString(R.string.ivp_common_activity_bind_check, mobileNo));

                        }
                    }
                    if (msg.what == 2171) {
                        if (root.optInt("code") == 200) {
                            // bindSucceeded lets the Back key return the number even if the user
                            // leaves before the follow-up steps finish.
                            bindSucceeded = true;

                            AppConfig.getInstance(activity).mobileNo = mobileNo;

                            // A non-empty openId sends the user to set a password, and the outcome
                            // comes back through onActivityResult with request code 2335.
                            if (!AppConfig.getInstance(activity).openId.equalsIgnoreCase("")) {
                                toast(R.string.ivp_common_bind_setpsw);
                                startActivityForResult(new Intent(activity, IvpSetPasswordActivity.class), 2335);
                            } else {
                                // Prompt for the new-mission prize.
                                confirmDialog = new ConfirmDialog(activity, R.style.GiftStarDialog, new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The prize request passes the user id and the number 6 to
                                        // missionPrizeParams; its reply is handled under 1038
                                        // below.
                                        JSONObject objGold = ApiParams.missionPrizeParams(AppConfig.getInstance(activity).userId, 6);
                                        HttpClient.getInstance(activity, IvpBindMobileActivity.this).request(1038, objGold.toString(), 0, null);
                                    }
                                });
                                confirmDialog.show();
                            }

                        } else if (root.optInt("code") == 500) {
                            toast(root.optString("message"));
                        }
                    }

                    // Whatever the prize reply's code, the dialog is dismissed and the screen
                    // closes with RESULT_OK and the bound number; only the toast differs.
                    if (msg.what == 1038) {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        if (root.optInt("code") == 200) {
                            toast(R.string.ivp_common_bind_newmissonprized);
                        } else {
                            toast(root.optString("message"));
                        }

                        Intent intent = new Intent();
                        intent.putExtra("mobileNo", mobileNo);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
