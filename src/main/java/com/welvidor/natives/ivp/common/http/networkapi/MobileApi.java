/*
 * Sends the mobile protocol requests. Each send method serializes the caller's map into a JSON
 * body, fetches the cached API for the current partition, calls one endpoint with the action id,
 * and wraps the result. The API instance and the partition it was built for sit in static fields,
 * so all callers share one instance. That instance is rebuilt only when none exists yet or the
 * partition changes. Every returned Observable goes through the enveloping step, subscribes on the
 * io pool and delivers on the main thread.
 */
package com.welvidor.natives.ivp.common.http.networkapi;

import com.welvidor.natives.ivp.common.bean.response.GetAnnualTicketResponse;
import com.welvidor.natives.ivp.common.bean.response.QueryAnnualTicketResponse;
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse;
import com.welvidor.natives.ivp.common.bean.response.SystemBroadcastPriceResponse;
import com.welvidor.natives.ivp.common.http.ProxyUtils;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;
import com.welvidor.natives.ivp.common.util.PartitionManagerKt;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Mobile端的网络请求API，负责发送包格式为“{"data":{...}}”的请求和返回响应的处理
 */
public class MobileApi extends BaseApi {

    /**
     * Shared by every caller. It is null until initNetworkApi or the first getNetworkApiFor call.
     */
    public static NetworkApi networkApi;

    // 动态分区上次ID
    public static int partitionId;

    /**
     * All members are static; an instance adds only the inherited logInterceptor field.
     */
    public MobileApi() {
        super();
    }

    /**
     * 获取当前分区的网络请求对象
     */
    public static NetworkApi getNetworkApi() {
        // The partition is looked up on every call, so the first request after it changes rebuilds
        // the API.
        int partitionId = PartitionManagerKt.getDivideInfo();
        return getNetworkApiFor(partitionId);
    }

    /**
     * 获取指定分区的网络请求对象，分区变化时重新创建
     */
    public static NetworkApi getNetworkApiFor(int partitionId) {
        // The base URL follows the partition: UrlHelper reads the zone from the same store at call
        // time. Only one instance is kept, so switching between two partitions rebuilds it each time, while repeated calls
        // for the same partition reuse it.
        if (networkApi == null || MobileApi.partitionId != partitionId) {
            // Stored before building, so later comparisons are made against the partition this
            // instance serves. The field starts at 0, so a first call for partition 0 builds only
            // because networkApi is null.
            MobileApi.partitionId = partitionId;

            // HTTP DNS is enabled only when ProxyUtils.hasProxy() returns false. The base URL is read
            // from UrlHelper.
            boolean proxySetInSystem = ProxyUtils.hasProxy();
            // Proxy state is sampled only while building. A proxy turned on or off later does not
            // change the DNS setting until the next rebuild.
            networkApi = new RtHttp.NetworkApiBuilder(httpClient)
                    .enableHeader()
                    .setBaseUrl(UrlHelper.getMobileBaseUrl())
                    .enableParameter()
                    .setHttpDnsEnabled(!proxySetInSystem)
                    .build();
        }
        // A caller that keeps this reference goes on using this instance even after a later call
        // replaces the shared one.
        return networkApi;
    }

    /**
     * 网络请求API初始化
     */
    public static void initNetworkApi() {
        // Builds unconditionally and records the current partition, so a later getNetworkApiFor
        // with the same id reuses this instance. The base URL is whatever UrlHelper holds at
        // this moment.
        partitionId = PartitionManagerKt.getDivideInfo();
        boolean proxySetInSystem = ProxyUtils.hasProxy();
        // Replaces the cached instance even when the partition is unchanged, so the proxy check
        // and base URL are read again.
        networkApi = new RtHttp.NetworkApiBuilder(httpClient)
                .enableHeader()
                .setBaseUrl(UrlHelper.getMobileBaseUrl())
                .enableParameter()
                .setHttpDnsEnabled(!proxySetInSystem)
                .build();
    }

    // ********** For Mobile Protocol *****************

    /**
     * 提现
     */
    public static Observable sendWithdraw(HashMap resultMapData, int actionId) {
        // The body is serialized at once on the caller's thread, before subscription. The mapping
        // steps that wrapObservable adds run only later.
        RequestBody jsonBody = buildJsonBody(resultMapData);

        // actionId becomes the ACID query parameter. Every endpoint used here posts to the same
        // open/open.do path, so this id is what tells the requests apart.
        return wrapObservable(getNetworkApi().getWithdraw(actionId, jsonBody));
    }

    /**
     * 主播表白
     */
    public static Observable sendWorship(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getWorship(actionId, jsonBody));
    }

    /**
     * 购买守护
     */
    public static Observable sendBuyGuard(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        // The endpoint declares ResponseInfo<BuyGuardResponse>, but this method returns a raw
        // Observable, so callers get no compile-time element type.
        return wrapObservable(getNetworkApi().getBuyGuard(actionId, jsonBody));
    }

    /**
     * 快速发言
     */
    public static Observable sendFastMessage(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getFastMessage(actionId, jsonBody));
    }

    /**
     * 快速发言粉丝榜
     */
    public static Observable sendFastFansList(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getFastFansList(actionId, jsonBody));
    }

    /**
     * 节日任务
     */
    public static Observable sendFestivalMission(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getFestivalMission(actionId, jsonBody));
    }

    /**
     * 成就榜单
     */
    public static Observable sendDalneRa(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getDalneRa(actionId, jsonBody));
    }

    /**
     * 用户在房间内拥有的守护信息
     */
    public static Observable sendGuardInfo(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getGuardInfo(actionId, jsonBody));
    }

    /**
     * 直播时长
     */
    public static Observable sendLiveDuration(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getLiveDuration(actionId, jsonBody));
    }

    /**
     * 房间公共信息
     */
    public static Observable sendRoomCommonInfo(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getRoomCommonInfo(actionId, jsonBody));
    }

    /**
     * 主播分享提现信息
     */
    public static Observable sendShareWithdrawInfo(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getShareWithdrawInfo(actionId, jsonBody));
    }

    /**
     * 充值记录
     */
    public static Observable sendChargeRecord(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);
        return wrapObservable(getNetworkApi().getChargeRecord(actionId, jsonBody));
    }

    /**
     * 发现礼物详情
     */
    public static Observable sendFoundGiftDetail(HashMap resultMapData, int actionQueryFoundGiftDetail) {
        RequestBody jsonBody = buildJsonBody(resultMapData);
        // This differently named parameter is still sent as the ACID query value.
        return wrapObservable(getNetworkApi().getFoundGiftDetail(actionQueryFoundGiftDetail, jsonBody));
    }

    /**
     * 直播徽章
     */
    public static Observable sendLiveBadge(HashMap resultMapData, int actionLiveBadge) {
        RequestBody jsonBody = buildJsonBody(resultMapData);
        return wrapObservable(getNetworkApi().getLiveBadge(actionLiveBadge, jsonBody));
    }

    /**
     * 幸运楼层
     */
    public static Observable sendBrataBex(HashMap resultMapData, int actionBrataBex) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getBrataBex(actionBrataBex, jsonBody));
    }

    /**
     * 青少年模式信息
     */
    public static Observable sendTeenagerMode(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getTeenagerMode(actionId, jsonBody));
    }

    /**
     * 系统播报价格
     */
    public static Observable<SystemBroadcastPriceResponse> sendSystemBroadcastPrice(HashMap resultMapData, int actionSystemBroadcastPrice) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        // wrapObservable returns a raw Observable, so the declared element type is an unchecked
        // conversion. What actually arrives is whatever EnvelopingFunction emits for this
        // response.
        return wrapObservable(getNetworkApi().getSystemBroadcastPrice(actionSystemBroadcastPrice, jsonBody));
    }

    /**
     * 红包活动状态
     */
    public static Observable sendRedEnvelopeState(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getRedEnvelopeState(actionId, jsonBody));
    }

    /**
     * 获取年票
     */
    public static Observable<GetAnnualTicketResponse> sendAnnualTicket(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        // Same unchecked typing as sendSystemBroadcastPrice.
        return wrapObservable(getNetworkApi().getAnnualTicket(actionId, jsonBody));
    }

    /**
     * 获取pk信息
     */
    public static Observable sendPkInfo(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getPkInfo(actionId, jsonBody));
    }

    /**
     * 查询年票
     */
    public static Observable<QueryAnnualTicketResponse> sendQueryAnnualTicket(HashMap resultMapData, int actionQueryAnnualTicket) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getQueryAnnualTicket(actionQueryAnnualTicket, jsonBody));
    }

    /**
     * 用户礼物收益
     */
    public static Observable sendGarveVex(HashMap resultMapData, int actionGarveVex) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getGarveVex(actionGarveVex, jsonBody));
    }

    /**
     * 查询用户主播其它信息
     */
    public static Observable sendHostOther(HashMap resultMapData, int actionHostOther) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().getHostOther(actionHostOther, jsonBody));
    }

    /**
     * 查询货币信息
     */
    public static Observable<QueryCurrencyResponse> sendQueryCurrency(HashMap resultMapData, int queryCurrencyAcid) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        // The declared QueryCurrencyResponse element type is likewise unchecked.
        return wrapObservable(getNetworkApi().getQueryCurrency(queryCurrencyAcid, jsonBody));
    }

    /**
     * 未指定数据类型的ResponseInfo返回
     */
    public static Observable sendRawResponseF(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        // postOpenRaw, postOpenSimple and postOpenUntyped declare the same path, the same ACID
        // query and a raw ResponseInfo. sendRawResponseF, sendRawWithdrawW and sendOpenPlain
        // differ only in which of these they call.
        return wrapObservable(getNetworkApi().postOpenRaw(actionId, jsonBody));
    }

    /**
     * 未指定数据类型的ResponseInfo返回
     */
    public static Observable sendRawWithdrawW(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().postOpenSimple(actionId, jsonBody));
    }

    /**
     * ResponseInfo<Object>类型返回
     */
    public static Observable sendOpenObject(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().postOpenObject(actionId, jsonBody));
    }

    /**
     * 未指定数据类型的ResponseInfo返回
     */
    public static Observable sendOpenPlain(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return wrapObservable(getNetworkApi().postOpenUntyped(actionId, jsonBody));
    }

    //  ********** 包装返回的Observable *****************

    public static Observable lastObservable;

    /**
     * 包装返回的Observable
     *
     * @param observable 请求上层返回的observable
     * @return 经过拆包并设置线程调度的observable
     */
    public static Observable wrapObservable(Observable observable) {
        // Each call overwrites this static field, so it holds only the most recently built chain
        // for all callers. Only enveloping is enabled: no string conversion, JSON object mapping
        // or throwing step is added.
        lastObservable = new ObservableBuilder(observable)
                .enableEnveloping()
                .build();
        return lastObservable;
    }

}
