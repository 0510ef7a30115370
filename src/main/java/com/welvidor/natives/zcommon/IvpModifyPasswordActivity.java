/*
 * Changes the signed-in user's password: on OK, the three fields are checked in order, and a
 * request is posted only when all pass. The HTTP callbacks turn the response into a Message, and
 * the Handler maps the response "code" to a toast. On "200" it saves the new password and closes
 * the screen; on a session error it sends the user to login. oldPassword and newPassword are
 * captured at click time and read later by submitPassword and the handler, so the password saved
 * is the one that was submitted.
 */
package com.welvidor.natives.zcommon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.widget.ClearEditText;

import org.json.JSONException;
import org.json.JSONObject;

//修改新的密码
public class IvpModifyPasswordActivity extends TitleBarActivity implements View.OnClickListener {

    private ClearEditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
    private TextView oldPasswordTip, newPasswordTip, confirmPasswordTip;
    private String oldPassword, newPassword, confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_modify_password);
        setTitle(R.string.imi_modify_password_title);

        oldPasswordEdit = (ClearEditText) findViewById(R.id.et_oldpsw);
        oldPasswordTip = (TextView) findViewById(R.id.tv_oldPswTip);
        newPasswordEdit = (ClearEditText) findViewById(R.id.et_newpsw);
        newPasswordTip = (TextView) findViewById(R.id.tv_newPswTip);
        confirmPasswordEdit = (ClearEditText) findViewById(R.id.et_acknewpsw);
        confirmPasswordTip = (TextView) findViewById(R.id.tv_acknewPswTip);
        findViewById(R.id.btn_ok).setOnClickListener(this);

        // Turns off long-press on all three fields, so the copy-and-paste selection menu cannot be
        // opened that way.
        oldPasswordEdit.setLongClickable(false);
        newPasswordEdit.setLongClickable(false);
        confirmPasswordEdit.setLongClickable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                btnOkOnClick(v);
                break;

            default:
                break;
        }
    }

    /**
     * 单击“确定”按钮
     */
    public void btnOkOnClick(View v) {
        oldPassword = oldPasswordEdit.getText().toString();
        newPassword = newPasswordEdit.getText().toString();
        confirmPassword = confirmPasswordEdit.getText().toString();

        // Checks stop at the first failure: a tip is shown for that field, and tips for later
        // fields keep whatever visibility they had before. For example, an old password of 5
        // characters shows only the old-password tip.
        if (oldPasswordEdit.length() < 6) {
            oldPasswordTip.setVisibility(View.VISIBLE);
            oldPasswordTip.setText(getString(R.string.imi_modify_password_psw_limit_tip));
        } else {
            oldPasswordTip.setVisibility(View.INVISIBLE);
            if (newPassword.length() < 6) {
                newPasswordTip.setVisibility(View.VISIBLE);
                newPasswordTip.setText(getString(R.string.imi_modify_password_psw_limit_tip));
            } else {
                newPasswordTip.setVisibility(View.INVISIBLE);

                if (confirmPassword.length() < 6) {
                    confirmPasswordTip.setVisibility(View.VISIBLE);
                    confirmPasswordTip.setText(getString(R.string.imi_modify_password_psw_limit_tip));
                } else {
                    // For example, new "abcdef" and confirm "abcdeg" both pass the length check
                    // but fail here, so no request is sent.
                    if (!newPassword.equals(confirmPassword)) {
                        confirmPasswordTip.setVisibility(View.VISIBLE);
                        confirmPasswordTip.setText(getString(R.string.imi_modify_password_act_psw_error_tip));
                    } else {
                        confirmPasswordTip.setVisibility(View.INVISIBLE);
                        submitPassword();
                    }
                }
            }
        }
    }

    /**
     * 提交新密码
     */
    private void submitPassword() {
        // The request body carries the terminal and both passwords; command 1063 is the endpoint
        // it is posted to.
        JSONObject actJson = ApiParams.getModifyPasswordParams(AppConfig.getInstance(this).terminal, oldPassword, newPassword);
        Logger.d("IvpModifyPasswordActivity", "submitPassword");

        HttpClient.getInstance(this).setShowLoading(true).post(ApiParams.getCmdUrl(1063), actJson.toString(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The response is flattened to a string and parsed again in the handler; an empty
                // string is reported as a network error (what 0).
                String result = response.toString();
                Message msg = new Message();
                if (TextUtils.isEmpty(result)) {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                    msg.obj = result;
                }
                handler.sendMessage(msg);
            }

            @Override
            public int onFailure() {
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
                // Queues the same network-error message as an empty success, then returns whatever
                // the base callback returns.
                return super.onFailure();
            }
        });
    }

    /**
     * Created with the no-argument constructor on the thread that builds the activity, so
     * handleMessage runs on the main thread, where the toasts and finish() are called.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showToast(getString(R.string.toast_common_net_error));
                    break;

                case 1:
                    String result = (String) msg.obj;
                    Logger.d("IvpModifyPasswordActivity", "result = " + result);
                    try {
                        JSONObject json = new JSONObject(result);
                        // getString throws if "code" is missing; the catch below only prints the
                        // trace, so the user sees no toast in that case.
                        String code = json.getString("code");
                        if (code.equals("200")) {
                            showToast(getString(R.string.toast_modify_psw_success));
                            // Stores the password that was just accepted by the server before
                            // closing the screen.
                            AppConfig.savePassword(IvpModifyPasswordActivity.this, newPassword);
                            finish();
                        } else if (code.equals("201")) {
                            showToast(getString(R.string.toast_old_psw_error));
                        } else if (code.equals("501") || code.equals("701")) {
                            showToast(getString(R.string.toast_common_server_error));
                        } else if (code.equals("401") || code.equals("10032")) {
                            showToast(getString(R.string.toast_common_session_error));
                            toLogin();
                        } else {
                            // Any other code shows the server's "message" text; if that key is
                            // missing, the same silent catch applies.
                            String message = json.getString("message");
                            showToast(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };

}
