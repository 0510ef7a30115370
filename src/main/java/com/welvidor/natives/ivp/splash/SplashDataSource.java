/*
 * Source of the splash screen's startup ad, as one suspend-style fetch that yields a NetStartupAd
 * wrapped in ResponseInfo.
 */
package com.welvidor.natives.ivp.splash;

import com.welvidor.ivp.core.api.model.NetStartupAd;
import com.welvidor.natives.ivp.common.bean.ResponseInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SplashDataSource {
    @Nullable
    Object fetchStartupAd(@NotNull Continuation<? super ResponseInfo<NetStartupAd>> continuation);
}
