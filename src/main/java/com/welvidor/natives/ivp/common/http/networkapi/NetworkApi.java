package com.welvidor.natives.ivp.common.http.networkapi;

import com.welvidor.natives.ivp.chatroom.entity.FastFansListResponse;
import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionResponse;
import com.welvidor.natives.ivp.chatroom.entity.LiveBadgeResponse;
import com.welvidor.natives.ivp.chatroom.entity.RedEnvelopeStateResponse;
import com.welvidor.natives.ivp.common.bean.BuyGuardResponse;
import com.welvidor.natives.ivp.common.bean.ChargeRecordResponse;
import com.welvidor.natives.ivp.common.bean.LiveDurationResponse;
import com.welvidor.natives.ivp.common.bean.PkInfoResponse;
import com.welvidor.natives.ivp.common.bean.GarveVexResponse;
import com.welvidor.natives.ivp.common.bean.ResponseInfo;
import com.welvidor.natives.ivp.common.bean.UrlResponse;
import com.welvidor.natives.ivp.common.bean.WithdrawResponse;
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftDetailResponseBean;
import com.welvidor.natives.ivp.common.bean.mainpage.HostOtherBean;
import com.welvidor.natives.ivp.common.bean.response.DalneRaResponse;
import com.welvidor.natives.ivp.common.bean.response.FastMessageResponse;
import com.welvidor.natives.ivp.common.bean.response.GetAnnualTicketResponse;
import com.welvidor.natives.ivp.common.bean.response.GuardInfo;
import com.welvidor.natives.ivp.common.bean.response.BrataBexResponse;
import com.welvidor.natives.ivp.common.bean.response.QueryAnnualTicketResponse;
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse;
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse;
import com.welvidor.natives.ivp.common.bean.response.ShareMiniConfigResponse;
import com.welvidor.natives.ivp.common.bean.response.ShareWithdrawInfoResponse;
import com.welvidor.natives.ivp.common.bean.response.SystemBroadcastPriceResponse;
import com.welvidor.natives.ivp.common.bean.response.TeenagerModeResponse;
import com.welvidor.natives.ivp.common.bean.response.WorshipResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 网络请求API，与接口定义配置对应
 */
public interface NetworkApi {
    // ********** For Mobile Protocol *****************

    /**
     * 直播时长
     * 路径open/open.do，以ACID区分协议
     */
    @POST("open/open.do")
    Observable<ResponseInfo<LiveDurationResponse>> getLiveDuration(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 提现
     * 路径open/open.do，以ACID区分协议
     */
    @POST("open/open.do")
    Observable<ResponseInfo<WithdrawResponse>> getWithdraw(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 主播表白
     * 路径open/open.do，以ACID区分协议
     */
    @POST("open/open.do")
    Observable<ResponseInfo<WorshipResponse>> getWorship(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 购买守护
     * 路径open/open.do，以ACID区分协议
     */
    @POST("open/open.do")
    Observable<ResponseInfo<BuyGuardResponse>> getBuyGuard(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 快速发言
     * 路径open/open.do，以ACID区分协议
     */
    @POST("open/open.do")
    Observable<ResponseInfo<FastMessageResponse>> getFastMessage(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 快速发言粉丝榜
     * 路径open/open.do，以ACID区分协议
     */
    @POST("open/open.do")
    Observable<ResponseInfo<FastFansListResponse>> getFastFansList(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 节日任务
     * 路径open/open.do，以ACID区分协议
     */
    @POST("open/open.do")
    Observable<ResponseInfo<FestivalMissionResponse>> getFestivalMission(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 成就榜单
     * 路径open/open.do，以ACID区分协议
     */
    @POST("open/open.do")
    Observable<ResponseInfo<DalneRaResponse>> getDalneRa(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 用户在房间内拥有的守护信息
     * 路径open/open.do，以ACID区分协议
     */
    @POST("open/open.do")
    Observable<ResponseInfo<GuardInfo>> getGuardInfo(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 房间公共信息
     * 路径open/open.do，以ACID区分协议
     */
    @POST("open/open.do")
    Observable<ResponseInfo<RoomCommonInfoResponse>> getRoomCommonInfo(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 主播分享提现信息
     * 路径open/open.do，以ACID区分协议
     */
    @POST("open/open.do")
    Observable<ResponseInfo<ShareWithdrawInfoResponse>> getShareWithdrawInfo(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 充值记录
     * 路径open/open.do，以ACID区分协议
     */
    @POST("open/open.do")
    Observable<ResponseInfo<ChargeRecordResponse>> getChargeRecord(@Query("ACID") int actionId, @Body RequestBody body);

    // *********************************************************

    /**
     * 发现礼物详情
     * 路径open/open.do
     */
    @POST("open/open.do")
    Observable<ResponseInfo<FoundGiftDetailResponseBean>> getFoundGiftDetail(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 直播徽章
     * 路径open/open.do
     */
    @POST("open/open.do")
    Observable<ResponseInfo<LiveBadgeResponse>> getLiveBadge(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 获取pk信息
     * 路径open/open.do
     */
    @POST("open/open.do")
    Observable<ResponseInfo<PkInfoResponse>> getPkInfo(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * get动作
     * 路径open/open.do
     */
    @GET("open/open.do")
    Observable<Object> get(@Query("ACID") int actionId);

    /**
     * post动作
     * 路径open/open.do
     */
    @POST("open/open.do")
    Observable<Object> postOpenAny(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * post动作
     * 路径open/open.do
     */
    @POST("open/open.do")
    Observable<Object> postOpenJson(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 红包活动状态
     * 路径open/open.do
     */
    @POST("open/open.do")
    Observable<ResponseInfo<RedEnvelopeStateResponse>> getRedEnvelopeState(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 查询用户主播其它信息
     * 路径open/open.do
     */
    @POST("open/open.do")
    Observable<ResponseInfo<HostOtherBean>> getHostOther(@Query("ACID") int actionId, @Body RequestBody rawBody);

    /**
     * 系统播报价格
     * 路径open/open.do
     */
    @POST("open/open.do")
    Observable<ResponseInfo<SystemBroadcastPriceResponse>> getSystemBroadcastPrice(@Query("ACID") int actionId, @Body RequestBody rawBody);

    /**
     * 青少年模式信息
     * 路径open/open.do
     */
    @POST("open/open.do")
    Observable<ResponseInfo<TeenagerModeResponse>> getTeenagerMode(@Query("ACID") int actionId, @Body RequestBody rawBody);

    /**
     * 获取年票
     * 路径open/open.do
     */
    @POST("open/open.do")
    Observable<ResponseInfo<GetAnnualTicketResponse>> getAnnualTicket(@Query("ACID") int actionId, @Body RequestBody rawBody);

    /**
     * 查询年票
     * 路径open/open.do
     */
    @POST("open/open.do")
    Observable<ResponseInfo<QueryAnnualTicketResponse>> getQueryAnnualTicket(@Query("ACID") int actionId, @Body RequestBody rawBody);

    /**
     * 未指定数据类型的ResponseInfo返回
     */
    @POST("open/open.do")
    Observable<ResponseInfo> postOpenRaw(@Query("ACID") int actionId, @Body RequestBody body);

    /**
     * 未指定数据类型的ResponseInfo返回
     */
    @POST("open/open.do")
    Observable<ResponseInfo> postOpenSimple(@Query("ACID") int actionId, @Body RequestBody rawBody);

    /**
     * 未指定数据类型的ResponseInfo返回
     */
    @POST("open/open.do")
    Observable<ResponseInfo> postOpenUntyped(@Query("ACID") int actionId, @Body RequestBody rawBody);

    /**
     * 未指定数据类型的ResponseInfo返回
     */
    @POST("open/open.do")
    Observable<ResponseInfo> postOpenPlain(@Query("ACID") int actionId, @Body RequestBody rawBody);

    /**
     * ResponseInfo<Object>类型返回
     */
    @POST("open/open.do")
    Observable<ResponseInfo<Object>> postOpenObject(@Query("ACID") int actionId, @Body RequestBody rawBody);

    /**
     * 查询货币信息
     */
    @POST("open/open.do")
    Observable<ResponseInfo<QueryCurrencyResponse>> getQueryCurrency(@Query("ACID") int actionId, @Body RequestBody rawBody);

    /**
     * 幸运楼层
     */
    @POST("open/open.do")
    Observable<ResponseInfo<BrataBexResponse>> getBrataBex(@Query("ACID") int actionId, @Body RequestBody rawBody);

    /**
     * 用户礼物收益查询
     * 路径open/open.do
     */
    @POST("open/open.do")
    Observable<ResponseInfo<GarveVexResponse>> getGarveVex(@Query("ACID") int actionId, @Body RequestBody rawBody);

    /**
     * 获取跳转的url
     * <p>
     * 返回UrlResponse的Call
     */
    @GET("lsvdm")
    Call<UrlResponse> getUrl();

    // ********** For Normal Protocol *****************

    /**
     * 请求任意动作
     * <p>
     * 返回Observable<String>纯文字响应内容
     */
    @POST("{action}")
    Observable<String> postAction(@Path("action") String action);

    /**
     * 请求房间用户列表
     * <p>
     * 返回Observable<String>纯文字响应内容
     */
    @POST("mobile/userlist/{roomId}/{type}/{batchCount}/{randomNum}")
    Observable<String> getUserList(@Path("roomId") String roomId, @Path("type") int type,
                                   @Path("batchCount") int batchCount, @Path("randomNum") String randomNum);

    /**
     * 请求任意组和动作
     * <p>
     * 返回Observable<String>纯文字响应内容
     */
    @POST("{group}/{action}")
    Observable<String> postGroupAction(@Path("group") String group, @Path("action") String action);

    /**
     * 请求任意组和动作以及参数
     * <p>
     * 返回Observable<String>纯文字响应内容
     */
    @POST("{group}/{action}/{act}")
    Observable<String> postGroupActionAct(@Path("group") String group, @Path("action") String action, @Path("act") String act);

    /**
     * 小程序分享配置，完整地址
     */
    @GET
    Observable<ShareMiniConfigResponse> getShareMiniConfig(@Url String url);

    /**
     * 返回Observable<String>纯文字响应内容，未声明请求注解
     */
    Observable<String> fetchPlainString();
}
