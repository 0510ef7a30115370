package com.welvidor.natives.ivp.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.http.ApiException;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.AmountFormatter;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.common.util.ZoneStore;
import com.welvidor.natives.ivp.ui.ZoneDialog;

import request.RequestBuilder;
import params.AuthRequestFactory;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Login screen, supports third-party authorization and switching between two zones.
 */
public class IvpLoginActivity extends BaseLoginActivity {
    /**
     * 帐号输入框
     */
    private EditText accountEdt;

    /**
     * 密码输入框
     */
    private EditText pwdEdt;

    /**
     * 选区显示
     */
    private TextView zoneText;

    /**
     * 选区按钮
     */
    private View zoneLayout;

    /**
     * 双区开关
     */
    private boolean divideEnabled;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.ivp_activity_user_login);
    }

    @Override
    public void getViewReference() {
        findViewById(R.id.register_benefit_hint_tv).setOnClickListener(this);
        findViewById(R.id.forget_pws_hint_tv).setOnClickListener(this);
        findViewById(R.id.user_login_btn).setOnClickListener(this);
        findViewById(R.id.login_by_qq_btn).setOnClickListener(this);
        findViewById(R.id.login_by_microMsg_btn).setOnClickListener(this);
        accountEdt = (EditText) findViewById(R.id.account_edt);
        pwdEdt = (EditText) findViewById(R.id.pwd_edt);
        zoneText = (TextView) findViewById(R.id.zone_indicator_tv);
        zoneLayout = findViewById(R.id.zone_indicator_layout);
        zoneLayout.setOnClickListener(this);
    }

    @Override
    public void doEvent() {
        if (getIntent().getExtras() != null) {
            // Enables the zone picker only when the "divideEnable" extra is true. With no extras,
            // the extra defaults to false.
            divideEnabled = getIntent().getBooleanExtra("divideEnable", false) || getIntent().getExtras()
                    .getBoolean("divideEnable", false);
        } else {
            divideEnabled = getIntent().getBooleanExtra("divideEnable", false);
        }
        fromWelcome = getIntent().getBooleanExtra("from_welcome", false);
        // Clears the stored user id (-1), nickname and openId so identity from an earlier session
        // is not carried into this login.
        openId = "";
        AppConfig.setUserId(this, -1);
        AppConfig.setNickname(this, "");
        AppConfig.setOpenId(this, openId);
        accountEdt.setText(AppConfig.getUser(this).account);

        // Only zones 1 and 2 get a label; any other stored value leaves the indicator empty.
        selectedZone = ZoneStore.getZone(this);
        LogUtil.d("IvpLogin", "divInfo: " + selectedZone);

        if (selectedZone == 2) {
            zoneText.setText(R.string.imi_login_divide_2zone);
        } else if (selectedZone == 1) {
            zoneText.setText(R.string.imi_login_divide_1zone);
        } else {
            zoneText.setText("");
        }

        // Single-zone builds hide the picker but keep its space (INVISIBLE), and force zone 1.
        // That zone is persisted so later screens read the same value.
        if (AmountFormatter.isSingleZone(this)) {
            zoneLayout.setVisibility(View.INVISIBLE);
            selectedZone = 1;
            ZoneStore.saveZone(this, selectedZone);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.register_benefit_hint_tv) {
            // 普通注册
            Bundle bundle = new Bundle();
            // Registration always gets the zone picker enabled, whatever this screen's own flag
            // is.
            bundle.putBoolean("divideEnable", true);
            // Request codes 513 and 514 must match the check in onActivityResult.
            startForResult(IvpRegisterActivity.class, bundle, 513);
        } else if (i == R.id.forget_pws_hint_tv) {
            // 短信登录
            Bundle bundle = new Bundle();
            bundle.putInt("selectedZone", selectedZone);
            startForResult(IvpSMSLoginActivity.class, bundle, 514);
        } else if (i == R.id.user_login_btn) {
            // 普通登录
            attemptLogin();
        } else if (i == R.id.zone_indicator_layout) {
            // 显示切换页面
            showZoneDialog();
        } else if (i == R.id.login_by_microMsg_btn) {
            // 微信登录
            loginByWeChat();
        } else if (i == R.id.login_by_qq_btn) {
            // QQ登录
            loginByQQ();
        }
    }

    public void showZoneDialog() {
        // Without the divide flag, the picker only shows a toast and the zone stays as loaded.
        if (!divideEnabled) {
            this.showToast(R.string.imi_login_divide_disable_tip);
        } else {
            zoneLayout.requestFocus();
            zoneLayout.requestFocusFromTouch();
            ZoneDialog zoneDialog = new ZoneDialog(this, selectedZone, R.style.imi_DivideDialog,
                    new ZoneDialog.OnZoneSelectedListener() {
                        @Override
                        public void onZoneSelected(int zone) {
                            // The choice is kept only in memory here and is not saved to
                            // ZoneStore. Any zone other than 1 shows the zone 2 label.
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

    private void attemptLogin() {
        // Input is trimmed, so whitespace-only input counts as empty.
        final String account = accountEdt.getText().toString().trim();
        final String password = pwdEdt.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            accountEdt.requestFocus();
            accountEdt.setError(getString(R.string.imi_input_correct_email_format_hint));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            pwdEdt.requestFocus();
            pwdEdt.setError(getString(R.string.imi_input_correct_pwd_hint));
            return;
        }

        // An account containing "@" must pass the email check. Anything else must pass both
        // mobile-number checks.
        if (account.contains("@")) {
            if (!isEmail(account)) {
                accountEdt.setError(getString(R.string.imi_input_correct_email_format_hint));
                accountEdt.requestFocus();
                return;
            }
        } else {
            if (!isMobile(account) || !isValidNumber(account)) {
                accountEdt.setError(getString(R.string.imi_need_correct_num));
                accountEdt.requestFocus();
                return;
            }
        }

        // The minimum password length of 6 is checked only after the account format passes.
        if (password.length() < 6) {
            pwdEdt.setError(getString(R.string.imi_input_correct_pwd_hint));
            return;
        }

        // ready making request.
        HashMap<String, Object> params = AuthRequestFactory.loginParams(account, password);

        // Request 1002 is sent to the currently selected zone.
        HttpClient.with(this).showLoading(true)
                .request(RequestBuilder.buildRequest(params, 1002, selectedZone))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((JSONObject) o);
                    }

                    public void handleResponse(JSONObject obj) {
                        int code = obj.optInt("code");
                        // Only code 200 counts as success. Any other code goes to the subscriber's
                        // error handling with the server's message.
                        if (200 == code) {
                            onLoginSuccess(obj, account, password);
                        } else {
                            String message = obj.optString("message");
                            super.onError(new ApiException(code, message));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both registration (513) and SMS login (514) return RESULT_OK once the user is logged in.
        // A launch from the welcome screen broadcasts LOGIN_SUCCESS before finishing.
        if ((requestCode == 513 || requestCode == 514)
                && resultCode == RESULT_OK) {
            if (fromWelcome) {
                sendBroadcast(new Intent("com.welvidor.natives.zcommon.LOGIN_SUCCESS"));
                finishLogin();
            } else {
                loginComplete(true);
            }
        }
    }
}
