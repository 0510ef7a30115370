/*
 * Serves fixed rebate responses in place of remote calls: both methods return an already completed
 * HttpResult.Success and ignore the rebate type and session key. requestResult always yields a
 * SimpleResult with code 0 and empty strings. fetchRebateInfo parses a constant JSON document with
 * GsonUtil, so each call produces a freshly parsed NetworkRebateInfo.
 */
package com.welvidor.natives.ivp.chatroom.activities;

import com.welvidor.ivp.core.api.model.NetworkRebateInfo;
import com.welvidor.ivp.core.api.model.SimpleResult;
import com.welvidor.natives.ivp.common.bean.HttpResult;
import com.welvidor.natives.ivp.common.util.GsonUtil;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MockRechargeRebateDataSource extends RechargeRebateDataSource {
    @Inject
    public MockRechargeRebateDataSource() {

    }

    @Nullable
    @Override
    public Object requestResult(int rebateType, @NotNull String sessionKey, @NotNull Continuation<? super HttpResult<SimpleResult>> $completion) {
        // Returning a value rather than the coroutine suspension marker tells the Kotlin caller
        // the call finished at once, so the continuation is never resumed.
        return new HttpResult.Success<SimpleResult>(new SimpleResult(0, "", ""));
    }

    @Nullable
    @Override
    public Object fetchRebateInfo(int rebateType, @NotNull String sessionKey, @NotNull Continuation<? super HttpResult<NetworkRebateInfo>> $completion) {
        // The JSON has three list entries ordered by vipLevel 7, 6, 5, each with status 1, plus
        // result 0 and an empty message. JSON names must match NetworkRebateInfo's Gson mapping,
        // or those fields keep their defaults.
        return new HttpResult.Success<NetworkRebateInfo>(
                GsonUtil.fromJson("{\n" +
                        "        \"list\": [\n" +
                        "            {\n" +
                        "                \"rNum\": 1200000,\n" +
                        "                \"status\": 1,\n" +
                        "                \"vipLevel\": 7\n" +
                        "            },\n" +
                        "            {\n" +
                        "                \"rNum\": 100000,\n" +
                        "                \"status\": 1,\n" +
                        "                \"vipLevel\": 6\n" +
                        "            },\n" +
                        "            {\n" +
                        "                \"rNum\": 60000,\n" +
                        "                \"status\": 1,\n" +
                        "                \"vipLevel\": 5\n" +
                        "            }\n" +
                        "        ],\n" +
                        "        \"message\": \"\",\n" +
                        "        \"result\": 0,\n" +
                        "        \"descTxt\": \"达成任务每月领取充值返利，有效期至2025年11月30日23:59\"\n" +
                        "}", NetworkRebateInfo.class)
        );
    }
}
