/*
 * Screen that signs a user in through QQ and reacts to LoginViewModel state. onCreate first
 * registers the LiveData observers and then sets up the click handlers. Clicking login runs
 * QqLoginHelper, whose success callback saves the login data in the view model, and the SDK's
 * activity result is passed on to that helper's listener. The view model, the Tencent instance and
 * the helper are all created lazily, and creating the helper also creates the Tencent instance.
 * The activity finishes once the view model reports it is logged in, and the account picker sends
 * the chosen index back to the view model.
 */
package com.welvidor.ivp.login.login;

import common.ClickHelper;
import common.LoginUtils;
import common.TencentFactory;
import common.UserInfo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvidor.natives.ivp.sdk.R;
import com.tencent.tauth.Tencent;

import dagger.hilt.android.AndroidEntryPoint;

import databinding.ActivityQqLoginBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import loginsupport.LoginViewModel;
import app.login.QqLoginHelper;
import com.welvidor.ivp.login.login.QqLoginInfo;
import com.welvidor.ivp.login.login.QqUserInfo;
import loginsupport.UiHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
@Route(path = "/login/activity/login_qq")
public class QQLoginActivity extends Hilt_QQLoginActivity {
    /**
     * Set by setContentViewByBinding. Every method that reads it throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public ActivityQqLoginBinding binding;
    /**
     * Built on the first getViewModel call from the activity's store, default factory and default
     * extras. Passing null as the producer means the activity's own extras are always used.
     */
    @NotNull
    public final Lazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this),
            new CreationExtrasProvider(null, this)
    );
    @NotNull
    public final Lazy tencentLazy = LazyKt.lazy(() -> createTencent(QQLoginActivity.this));
    /**
     * Created on the first getQqLoginHelper call. That call also forces tencentLazy, so the helper
     * holds the single Tencent instance of this activity.
     */
    @NotNull
    public final Lazy qqLoginHelperLazy = LazyKt.lazy(() -> QQLoginActivity.createQqLoginHelper(this));

    private final void addObserver() {
        // The observers are bound to this activity's lifecycle, so LiveData stops calling them
        // once the activity is destroyed.
        getViewModel().userInfo().observe(this, new FunctionObserver(
                (Function1<UserInfo, Unit>) (UserInfo userInfo) -> onUserInfoChanged(QQLoginActivity.this, userInfo)
        ));
        getViewModel().isLoggedIn().observe(this, new FunctionObserver(
                (Function1<Boolean, Unit>) (Boolean loggedIn) -> onLoggedIn(QQLoginActivity.this, loggedIn)
        ));
    }

    private final Tencent getTencent() {
        return (Tencent) this.tencentLazy.getValue();
    }

    private final void initView() {
        this.setTitle(R.string.imi_login_activity_title);
        ActivityQqLoginBinding binding = this.binding;
        // initView depends on setContentViewByBinding having already run. If it has not, this
        // branch throws and initView goes no further.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        RelativeLayout rlLogin = binding.d;
        Intrinsics.checkNotNullExpressionValue(rlLogin, "rlLogin");
        ClickHelper.setClickListener(rlLogin, () -> onQqLoginClicked(QQLoginActivity.this));
        ActivityQqLoginBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding1 = null;
        }
        RelativeLayout rlDivideLogin = binding1.c;
        Intrinsics.checkNotNullExpressionValue(rlDivideLogin, "rlDivideLogin");
        ClickHelper.setClickListener(rlDivideLogin, () -> onDivideLoginClicked(QQLoginActivity.this));
        ActivityQqLoginBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        TextView tvLoginUserProtocol = binding2.f;
        Intrinsics.checkNotNullExpressionValue(tvLoginUserProtocol, "tvLoginUserProtocol");
        UiHelper.setProtocolLink(tvLoginUserProtocol);
    }

    @Override
    @kotlin.Deprecated(message = "Deprecated in Java")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Logger.INSTANCE.log("-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // Result of the QQ login screen
        if (requestCode == 11101) {
            // If no login click has created the helper in this activity instance yet,
            // getQqLoginHelper creates it here, and the Tencent instance with it.
            Tencent.onActivityResultData(requestCode, resultCode, data, this.getQqLoginHelper().getListener());
        }
        // The superclass is called for every request code, including after the QQ result has been
        // handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static final Unit onUserInfoChanged(QQLoginActivity activity, UserInfo userInfo) {
        // Throws if the LiveData emits null, so showUserInfo only ever receives a non-null value.
        Intrinsics.checkNotNull(userInfo);
        activity.showUserInfo(userInfo);
        return Unit.INSTANCE;
    }

    public static final Unit onLoggedIn(QQLoginActivity activity, Boolean loggedIn) {
        // The activity finishes only on true. When the view model says a logout is needed, the
        // logged-in flag is cleared first and then the activity finishes.
        if (loggedIn) {
            if (activity.getViewModel().needsLogout()) {
                LoginUtils.setLoggedIn(false);
            }
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    private final QqLoginHelper getQqLoginHelper() {
        return (QqLoginHelper) this.qqLoginHelperLazy.getValue();
    }


    public static final Unit onQqLoginClicked(QQLoginActivity activity) {
        activity.loginWithQq();
        return Unit.INSTANCE;
    }

    public static final Unit onDivideLoginClicked(QQLoginActivity activity) {
        activity.showAccountPicker();
        return Unit.INSTANCE;
    }

    public static final QqLoginHelper createQqLoginHelper(QQLoginActivity activity) {
        // Calling getTencent here forces the Tencent lazy, so the helper is always created with
        // the same instance as the rest of the activity.
        QqLoginHelper qqLoginHelper = new QqLoginHelper(activity, activity.getTencent());
        // The listener only saves data through the view model. Closing the screen is left to the
        // isLoggedIn observer, which does it if the view model reports a login.
        qqLoginHelper.setLoginListener((QqLoginInfo loginInfo, QqUserInfo userInfo) -> onQqLoginSuccess(activity, loginInfo, userInfo));
        return qqLoginHelper;
    }

    public static final Unit onQqLoginSuccess(QQLoginActivity activity, QqLoginInfo loginInfo, QqUserInfo userInfo) {
        // Both values must be non-null; otherwise this throws before anything is saved.
        Intrinsics.checkNotNullParameter(loginInfo, "loginInfo");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        activity.getViewModel().saveQqLoginInfo(loginInfo, userInfo);
        return Unit.INSTANCE;
    }

    public static final Unit onAccountSelected(QQLoginActivity activity, int index) {
        activity.getViewModel().selectAccount(index);
        return Unit.INSTANCE;
    }

    public static final Tencent createTencent(QQLoginActivity activity) {
        return TencentFactory.create(activity);
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // addObserver and initView run after super.onCreate. initView reads binding, so the
        // content view must be set by that point.
        super.onCreate(savedInstanceState);
        this.addObserver();
        this.initView();
    }

    public final void loginWithQq() {
        this.getQqLoginHelper().login();
    }

    public final void showAccountPicker() {
        // Passes whatever the accounts LiveData holds right now, which is null if nothing has been
        // set yet. The picked index goes to selectAccount.
        UiHelper.showSelector(this, getViewModel().accounts().getValue(), index -> onAccountSelected(QQLoginActivity.this, (int) index));
    }

    @Override
    public void setContentViewByBinding() {
        ActivityQqLoginBinding binding = ActivityQqLoginBinding.inflate(getLayoutInflater());
        // Must run before initView and showUserInfo, because both of them read this field.
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        setContentView(binding.getRoot());
    }

    public final void showUserInfo(UserInfo userInfo) {
        ActivityQqLoginBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.e.setText(userInfo.nickname());
    }
}
