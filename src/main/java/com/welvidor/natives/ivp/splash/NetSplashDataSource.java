/*
 * Requests the startup ad over the network. It builds parameters with Mobile.fromTypeRequest,
 * wraps them in a stamped request body from NetManager, and passes the body and the coroutine
 * continuation to MobileService.startupAd.
 */
package com.welvidor.natives.ivp.splash;

import com.welvidor.ivp.core.api.model.NetStartupAd;
import com.welvidor.natives.ivp.common.bean.ResponseInfo;
import com.welvidor.natives.ivp.common.http.NetManager;
import com.welvidor.natives.ivp.common.http.networkapi.MobileService;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetSplashDataSource implements SplashDataSource {
    @Inject
    public NetSplashDataSource() {
    }

    /**
     * A suspend function in continuation-passing form: the returned Object is either the result or
     * Kotlin's suspension marker.
     */
    @Override
    @Nullable
    public Object fetchStartupAd(@NotNull Continuation<? super ResponseInfo<NetStartupAd>> continuation) {
        HashMap<String, Object> param = Mobile.fromTypeRequest();
        NetManager.Companion netManager = NetManager.Companion;
        // The ACID is startupAd's default, 2188.
        return netManager.getMobileService().startupAd(2188, netManager.createStampedRequestBody(param), continuation);
    }
}
