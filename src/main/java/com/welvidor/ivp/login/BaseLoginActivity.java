/*
 * A base login activity that closes itself once a login succeeds. It listens on the default
 * EventBus from onCreate to onDestroy, and on a LoginSuccessEvent it closes the one-key login auth
 * screen and then finishes.
 */
package com.welvidor.ivp.login;

import android.os.Bundle;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.welvidor.ivp.core.base.BaseActivity;
import com.welvidor.natives.ivp.common.bean.event.LoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseLoginActivity extends BaseActivity {
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Delivered on the main thread, so both closing calls run on the UI thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onLoginSuccess(@NotNull LoginSuccessEvent event) {
		OneKeyLoginManager.getInstance().finishAuthActivity();
		finish();
	}
}
