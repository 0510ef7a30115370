package com.welvidor.natives.ivp.common.http.networkapi;

import com.welvidor.ivp.core.api.ApiType;
import com.welvidor.ivp.core.api.IvpApi;
import com.welvidor.ivp.core.api.model.NetRollerDrawResult;
import com.welvidor.ivp.core.api.model.NetRollerInitialInfo;
import com.welvidor.ivp.core.api.model.NetRollerResponse;
import com.welvidor.ivp.core.api.model.NetRollerTimeInfo;
import com.welvidor.ivp.core.api.model.NetworkAudienceList;
import com.welvidor.ivp.core.api.model.NetworkIPConfig;
import com.welvidor.natives.ivp.common.bean.ResponseInfo;
import com.welvidor.natives.ivp.common.bean.response.ShareMiniConfigResponse;
import com.welvidor.natives.ivp.common.http.factory.StringConverter;
import com.welvidor.natives.ivp.common.http.factory.WebConverter;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface WebService {
    /**
     * userSecretKey travels as a query parameter in the URL, here and on the other roller calls.
     */
    @IvpApi(ApiType.WEB)
    @WebConverter
    @GET
    @Nullable
    Object getRollerInitialInfo(
            @Url @NotNull String url,
            @Query("userId") @NotNull String userId,
            @Query("roomId") @NotNull String roomId,
            @Query("userSecretKey") @NotNull String userSecretKey,
            @NotNull Continuation<? super NetRollerResponse<NetRollerInitialInfo>> continuation
    );

    /**
     * No converter annotation, so GsonOrStringConvertFactory hands this body to Gson.
     */
    @IvpApi(ApiType.WEB)
    @GET
    @Nullable
    Object getShareMiniConfig(
            @Url @NotNull String url,
            @NotNull Continuation<? super ShareMiniConfigResponse> continuation

    );

    /**
     * @param url           URL
     * @param uid           用户id
     * @param roomId        房间 id
     * @param userSecretKey 用户私钥
     */
    @IvpApi(ApiType.WEB)
    @WebConverter
    @GET
    @Nullable
    Object getRollerTimeInfo(
            @Url @NotNull String url,
            @Query("userId") @NotNull String uid,
            @Query("roomId") @NotNull String roomId,
            @Query("userSecretKey") @NotNull String userSecretKey,
            @NotNull Continuation<? super NetRollerResponse<NetRollerTimeInfo>> continuation
    );

    /**
     * Also has no converter annotation, so Gson parses the body into ResponseInfo.
     */
    @IvpApi(ApiType.WEB)
    @GET
    @Nullable
    Object getIpConfig(
            @Url @NotNull String url,
            @NotNull Continuation<? super ResponseInfo<NetworkIPConfig>> continuation
    );

    /**
     * 获取用户 token
     * <p>
     * 注意：返回的是纯文本，未返回 json
     *
     * @param url URL
     * @param uid 用户id
     */
    @IvpApi(ApiType.WEB)
    @StringConverter
    @POST
    @Nullable
    Object postUserToken(
            @Url @NotNull String url,
            @Query("userId") int uid,
            @Query("userSecretKey") @NotNull String userSecretKey,
            @NotNull Continuation<? super String> continuation
    );

    /**
     * 购买座驾
     *
     * @param url           URL
     * @param roomId        房间 id
     * @param uid           用户 id
     * @param carId         座驾 id
     * @param userSecretKey 用户私钥
     */
    @IvpApi(ApiType.WEB)
    @StringConverter
    @POST
    @Nullable
    Object postRoomCar(
            @Url @NotNull String url,
            @Query("roomId") @NotNull String roomId,
            @Query("userId") int uid,
            @Query("carSerialNo") @NotNull String carId,
            @Query("userSecretKey") @NotNull String userSecretKey,
            @NotNull Continuation<? super String> continuation
    );

    /**
     * 抽奖
     *
     * @param url           URL
     * @param uid           用户id
     * @param roomId        房间 id
     * @param userSecretKey 用户私钥
     */
    @IvpApi(ApiType.WEB)
    @WebConverter
    @GET
    @Nullable
    Object getRollerDraw(
            @Url @NotNull String url,
            @Query("userId") @NotNull String uid,
            @Query("roomId") @NotNull String roomId,
            @Query("userSecretKey") @NotNull String userSecretKey,
            @NotNull Continuation<? super NetRollerResponse<NetRollerDrawResult>> continuation
    );

    /**
     * 领取抽奖奖励
     *
     * @param url           URL
     * @param uid           用户id
     * @param roomId        房间 id
     * @param userSecretKey 用户私钥
     */
    @IvpApi(ApiType.WEB)
    @WebConverter
    @GET
    @Nullable
    Object getRollerAward(
            @Url @NotNull String url,
            @Query("userId") @NotNull String uid,
            @Query("roomId") @NotNull String roomId,
            @Query("userSecretKey") @NotNull String userSecretKey,
            @Query("awardType") int awardType,
            @Query("nextValue") int nextValue,
            @NotNull Continuation<? super NetRollerResponse<NetRollerTimeInfo>> continuation
    );

    /**
     * 获取用户转盘信息
     *
     * @param url           URL
     * @param uid           用户id
     * @param userSecretKey 用户私钥
     */
    @IvpApi(ApiType.WEB)
    @WebConverter
    @GET
    @Nullable
    Object getRollerInitialInfoByUser(
            @Url @NotNull String url,
            @Query("userId") @NotNull String uid,
            @Query("userSecretKey") @NotNull String userSecretKey,
            @NotNull Continuation<? super NetRollerResponse<NetRollerInitialInfo>> continuation
    );

    /**
     * 获取房间观众列表。
     *
     * @param url  URL
     * @param time 时间
     */
    @IvpApi(ApiType.WEB)
    @POST
    @Nullable
    Object getAudienceList(
            @Url @NotNull String url,
            @Query("time") int time,
            @NotNull Continuation<? super NetworkAudienceList> continuation
    );

    /**
     * 设置用户会话。
     *
     * @param url           URL
     * @param uid           用户 id
     * @param userSecretKey 用户私钥
     */
    @IvpApi(ApiType.WEB)
    @StringConverter
    @POST
    @Nullable
    Object postUserSession(
            @Url @NotNull String url,
            @Query("userId") int uid,
            @Query("userSecretKey") @NotNull String userSecretKey,
            @NotNull Continuation<? super String> continuation
    );

    /**
     * Each map entry becomes one query parameter, and Retrofit throws on a null key or value. The
     * body comes back as plain text.
     */
    @IvpApi(ApiType.WEB)
    @StringConverter
    @GET
    @Nullable
    Object getWithParams(
            @Url @NotNull String url,
            @QueryMap @NotNull HashMap<String, String> queryMap,
            @NotNull Continuation<? super String> continuation
    );
}
