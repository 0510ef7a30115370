/*
 * Serves as the entry screen that routes to registration, the account login screen, QQ or WeChat
 * login, or straight to the main page. It listens for a login-success broadcast while it exists
 * and closes itself when one arrives. Registration is launched with request code 513, and a
 * successful result opens the main page.
 */
package com.welvidor.natives.ivp.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.mainpage.IvpMainActivity;

public class IvpWelcomeActivity extends BaseLoginActivity {

    /**
     * Action string for the broadcast that closes this screen; the registration in doEvent and the
     * check in the receiver both use it.
     */
    public static final String LOGIN_SUCCESS_ACTION = "com.welvidor.natives.zcommon.LOGIN_SUCCESS";
    public static final String FROM_WELCOME_KEY = "from_welcome";

    LoginSuccessReceiver loginSuccessReceiver = new LoginSuccessReceiver();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Window features have to be requested before any content is added, so this comes before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.ivp_activity_welcome);
    }

    @Override
    public void getViewReference() {
        final TextView textView = (TextView) findViewById(R.id.register_tv);
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);// 抗锯齿
        textView.setOnClickListener(this);
        findViewById(R.id.login_by_imi_btn).setOnClickListener(this);
        findViewById(R.id.login_by_qq_btn).setOnClickListener(this);
        findViewById(R.id.login_by_microMsg_btn).setOnClickListener(this);
        findViewById(R.id.look_around_tv).setOnClickListener(this);
    }

    @Override
    public void doEvent() {
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(loginSuccessReceiver,
                new IntentFilter(LOGIN_SUCCESS_ACTION));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginSuccessReceiver);
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.register_tv) {
            final Bundle bundle = new Bundle();
            bundle.putBoolean("divideEnable", true);
            openActivity(IvpRegisterActivity.class, bundle,
                    513);
        } else if (id == R.id.login_by_imi_btn) {
            final Bundle bundle = new Bundle();
            // Marks the login screen as opened from here, alongside the same divideEnable flag
            // used for registration.
            bundle.putBoolean(FROM_WELCOME_KEY, true);
            bundle.putBoolean("divideEnable", true);
            openActivity(IvpLoginActivity.class, bundle, 0);
        } else if (id == R.id.login_by_qq_btn) {
            // The flag is set before the base-class login call, so that flow knows a third-party
            // login is in progress.
            isThirdPartyLogin = true;
            loginByQQ();
        } else if (id == R.id.login_by_microMsg_btn) {
            isThirdPartyLogin = true;
            loginByWeChat();
        } else if (id == R.id.look_around_tv) {
            openActivity(IvpMainActivity.class, null,
                    -1);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful registration started with code 513 leads on to the main page; this
        // screen itself stays open.
        if (513 == requestCode && resultCode == RESULT_OK) {
            openActivity(IvpMainActivity.class, null,
                    -1);
        }
    }

    class LoginSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Double-checks the action even though the filter already limits delivery to it.
            if (intent.getAction().equals(LOGIN_SUCCESS_ACTION)) {
                LogUtil.info("ThirdPartLoginSupportActivity",
                        "onReceive LOGIN_SUCCESS_ACTION");
                finish();
            }
        }
    }
}
