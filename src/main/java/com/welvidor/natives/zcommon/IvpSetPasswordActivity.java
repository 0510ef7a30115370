/*
 * Sets a new password for the signed-in user: both fields must be at least 6 characters and equal
 * before request 2176 is posted with an empty old password. The HTTP callbacks wrap the outcome in
 * a Message for handler, which maps the reply code to a toast. On code "200" the password is
 * stored through AppConfig and a confirm dialog offers reward request 1038. That reply, in
 * onFetchResult, shows a toast and closes the screen with RESULT_OK.
 */
package com.welvidor.natives.zcommon;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.ui.ConfirmDialog;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.widget.ClearEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置密码
 */
public class IvpSetPasswordActivity extends TitleBarActivity implements View.OnClickListener, HttpClient.ResponseListener {

    private ClearEditText newPswEdit;
    private ClearEditText confirmPswEdit;
    private TextView newPswTip;
    private TextView confirmPswTip;

    /**
     * Set by btnOkOnClick, sent by submitPassword and saved by the handler when the reply code is
     * "200".
     */
    private String password;
    private String confirmPassword;

    /**
     * This activity, used as context and dialog owner inside the anonymous handler and callbacks.
     */
    private Activity activity;

    /**
     * what 0 means no usable reply; what 1 carries the reply JSON as a string whose "code" is
     * compared as text.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showToast(getString(R.string.toast_common_net_error));
                    break;
                case 1:
                    String result = (String) msg.obj;
                    Logger.debug("IvpSetPasswordActivity", "result = " + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (code.equals("200")) {// 设置密码成功
                            showToast(getString(R.string.toast_set_psw_success));
                            AppConfig.savePassword(IvpSetPasswordActivity.this, password);
                            // Only onConfirm sends the reward request; the screen closes only
                            // after that request's reply reaches onFetchResult.
                            new ConfirmDialog(activity, R.style.GiftStarDialog, new ConfirmDialog.ConfirmListener() {

                                @Override
                                public void onConfirm() {
                                    int uid = AppConfig.getInstance(activity).uid;
                                    JSONObject params = ApiParams.rewardParams(uid, 6);
                                    String act = params.toString();

                                    HttpClient.with(activity, IvpSetPasswordActivity.this).request(1038, act, 0, null);

                                }
                            }).show();
                            // Leaves handleMessage at once, skipping the break.
                            return;
                        } else if (code.equals("201")) {
                            showToast(getString(R.string.toast_old_psw_error));
                        } else if (code.equals("501") || code.equals("701")) {
                            showToast(getString(R.string.toast_common_server_error));
                        } else if (code.equals("401") || code.equals("10032")) {// 重新登陆
                            showToast(getString(R.string.toast_common_session_error));
                            goToLogin();
                        } else {
                            // For any other code the server's "message" is shown; if that key is
                            // missing, the exception is printed and nothing is shown.
                            showToast(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_set_password);

        setTitle(R.string.imi_set_password);

        activity = this;

        newPswEdit = (ClearEditText) findViewById(R.id.et_newpsw);
        newPswTip = (TextView) findViewById(R.id.tv_newPswTip);

        confirmPswEdit = (ClearEditText) findViewById(R.id.et_acknewpsw);
        confirmPswTip = (TextView) findViewById(R.id.tv_acknewPswTip);

        findViewById(R.id.btn_ok).setOnClickListener(this);

        // Long press does nothing on either password field.
        newPswEdit.setLongClickable(false);
        confirmPswEdit.setLongClickable(false);

    }

    /**
     * Sends the user id, an empty old password and the new password to request 2176 with a loading
     * indicator. onFailure and an empty success body both post what 0; a non-empty body is posted
     * as what 1 with its text. Session expiry sends the user to login.
     */
    private void submitPassword() {
        int uid = AppConfig.getInstance(this).uid;
        JSONObject actJson = ApiParams.passwordParams(uid, "", password);
        Logger.info("IvpSetPasswordActivity", "AAA submitPassword uid: " + uid);

        HttpClient.from(this).showLoading(Boolean.valueOf(true)).post(ApiParams.getUrl(2176), actJson.toString(), new HttpClient.HttpCallback() {

            @Override
            public int onFailure() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
                return super.onFailure();
            }

            @Override
            public void onSuccess(JSONObject json) {
                String jsonInfo = json.toString();
                Message message = new Message();
                if (TextUtils.isEmpty(jsonInfo)) {
                    message.what = 0;
                } else {
                    message.what = 1;
                    message.obj = jsonInfo;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onSessionExpired(JSONObject paramJSONObject) {
                super.onSessionExpired(paramJSONObject);
                goToLogin();
            }
        });

    }

    /**
     * Checks run in order and stop at the first failure: new password length, confirm length, then
     * equality. For example, "abc123" and "abc124" pass both length checks and fail equality,
     * showing the mismatch tip.
     */
    public void btnOkOnClick(View v) {
        password = newPswEdit.getText().toString();
        confirmPassword = confirmPswEdit.getText().toString();

        // 第一次输入密码
        if (password.length() < 6) {
            newPswTip.setVisibility(View.VISIBLE);
            newPswTip.setText(getString(R.string.imi_modify_password_psw_limit_tip));
            return;
        } else {
            newPswTip.setVisibility(View.INVISIBLE);
        }

        // 第二次输入密码
        if (confirmPassword.length() < 6) {
            confirmPswTip.setVisibility(View.VISIBLE);
            confirmPswTip.setText(getString(R.string.imi_modify_password_psw_limit_tip));
            return;
        }

        // 判断第二次输入密码与第一次是否一致
        if (!password.equals(confirmPassword)) {
            confirmPswTip.setVisibility(View.VISIBLE);
            confirmPswTip.setText(getString(R.string.imi_modify_password_act_psw_error_tip));
            return;
        } else {
            confirmPswTip.setVisibility(View.INVISIBLE);
            submitPassword();
        }

    }

    @Override
    public void onClick(View v) {
        // The ok button's only route to validation and submit.
        if (v.getId() == R.id.btn_ok) {
            btnOkOnClick(v);
        }
    }

    /**
     * Only the reward reply (1038) is handled; whatever its code, the screen closes with
     * RESULT_OK, after a reward toast on 200 or the server message otherwise.
     */
    @Override
    public void onFetchResult(Message msg) {
        if (msg == null || msg.what == 0)
            return;
        try {
            JSONObject object = new JSONObject(msg.obj.toString());
            if (msg.what == 1038) {
                int code = object.optInt("code");
                if (code == 200) {
                    showToastRes(R.string.ivp_common_bind_newmissonprized);
                } else {
                    showToast(object.getString("message"));
                }
                setResult(Activity.RESULT_OK);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
