/*
 * Abstract source of recharge rebate data with two Kotlin suspend-style operations, one for a
 * status request and one for rebate info. MockRechargeRebateDataSource implements both with fixed
 * responses.
 */
package com.welvidor.natives.ivp.chatroom.activities;

import com.welvidor.ivp.core.api.model.NetworkRebateInfo;
import com.welvidor.ivp.core.api.model.SimpleResult;
import com.welvidor.natives.ivp.common.bean.HttpResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RechargeRebateDataSource {
    @Nullable
    public abstract Object requestResult(int rebateType, @NotNull String sessionKey, @NotNull Continuation<? super HttpResult<SimpleResult>> $completion);

    @Nullable
    public abstract Object fetchRebateInfo(int rebateType, @NotNull String sessionKey, @NotNull Continuation<? super HttpResult<NetworkRebateInfo>> $completion);
}
