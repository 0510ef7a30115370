/*
 * Runs one login navigation step on the held LoginActivity, chosen by variant, and returns Unit
 * for every variant except the default. Variants 3 to 5 repeat the actions of 0 to 2.
 * LoginWayClickListener builds variants 0 and 1.
 */
package login.flow;

import android.content.Intent;

import com.welvidor.ivp.login.login.LoginActivity;
import com.welvidor.ivp.login.login.OtherLoginWayActivity;
import com.welvidor.ivp.login.phone.PhoneLoginActivity;

import app.login.LoginActionHandler;
import app.login.WxApiObserver;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LoginNavigationAction implements Function0 {

    /**
     * Fixed at construction; invoke switches on it on every call.
     */
    public final int variant;
    public final LoginActivity activity;

    public LoginNavigationAction(LoginActivity loginActivity, int i) {
        this.variant = i;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        // Unit.INSTANCE is the return value for variants 0 to 5.
        Unit unit = Unit.INSTANCE;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PhoneLoginActivity.stabilityParameter;
                loginActivity.startActivity(new Intent(loginActivity, PhoneLoginActivity.class));
                return unit;
            case 1:
                int i3 = OtherLoginWayActivity.stabilityParameter;
                loginActivity.startActivity(new Intent(loginActivity, OtherLoginWayActivity.class));
                return unit;
            case 2:
                int i4 = LoginActivity.defaultFlag;
                loginActivity.sendWechatAuthRequest();
                return unit;
            case 3:
                int i5 = LoginActivity.defaultFlag;
                int i6 = PhoneLoginActivity.stabilityParameter;
                loginActivity.startActivity(new Intent(loginActivity, PhoneLoginActivity.class));
                return unit;
            case 4:
                int i7 = LoginActivity.defaultFlag;
                int i8 = OtherLoginWayActivity.stabilityParameter;
                loginActivity.startActivity(new Intent(loginActivity, OtherLoginWayActivity.class));
                return unit;
            case 5:
                int i9 = LoginActivity.defaultFlag;
                loginActivity.sendWechatAuthRequest();
                return unit;
            // Any variant outside 0 to 5 lands here, including negative values.
            default:
                int i10 = LoginActivity.defaultFlag;
                WxApiObserver wxApiObserver = new WxApiObserver(loginActivity);
                // The callback is attached before the lifecycle's a receives the observer.
                wxApiObserver.codeCallback = new LoginActionHandler(loginActivity, 4);
                loginActivity.getLifecycle().a(wxApiObserver);
                // Unlike the other branches, this returns the observer itself, so the caller gets
                // a reference to it.
                return wxApiObserver;
        }
    }
}
