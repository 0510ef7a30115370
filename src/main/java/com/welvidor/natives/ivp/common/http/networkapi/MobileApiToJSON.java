/*
 * Sends mobile protocol requests and turns each response into a JSON object, in some methods after
 * enveloping and in some with a step that raises errors. It keeps its own static API instance and
 * partition id, apart from MobileApi's, but builds on the same shared client. Default sends use
 * the current partition, while the ForDivide variants target a given one. Alternating between them
 * rebuilds the instance on each switch.
 */
package com.welvidor.natives.ivp.common.http.networkapi;

import com.welvidor.natives.ivp.common.http.ProxyUtils;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;
import com.welvidor.natives.ivp.common.http.protocol.UrlRepository;
import com.welvidor.natives.ivp.common.util.PartitionManagerKt;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Mobile端的网络请求API，负责发送包格式为“{"data":{...}}”的请求，并将响应转换为JSON对象
 */
public class MobileApiToJSON extends BaseApi {

    public static NetworkApi networkApi;

    public static Observable lastObservable;

    // 动态分区上次ID
    public static int partitionId;

    /**
     * 获取当前分区的网络请求对象
     */
    private static NetworkApi getDefaultNetworkApi() {
        // Looked up on every default send, so a partition change triggers a rebuild on the next
        // request.
        int currentPartitionId = PartitionManagerKt.getDivideInfo();
        return getNetworkApiFor(currentPartitionId);
    }

    /**
     * 获取指定分区的网络请求对象，分区变化时重新创建
     */
    private static NetworkApi getNetworkApiFor(int partitionId) {
        // The base URL is the given partition's, which need not be the stored one.

        if (networkApi == null || MobileApiToJSON.partitionId != partitionId) {
            MobileApiToJSON.partitionId = partitionId;

            boolean proxySetInSystem = ProxyUtils.hasProxy();
            // The base URL comes from UrlRepository for the requested partition. initNetworkApi
            // instead takes UrlHelper's mobile base URL.
            networkApi = new RtHttp.NetworkApiBuilder(httpClient)
                    .enableHeader()
                    .setBaseUrl(UrlRepository.INSTANCE.getUrlsFor(partitionId).getBaseUrl())
                    .enableParameter()
                    .setHttpDnsEnabled(!proxySetInSystem)
                    .build();
        }
        return networkApi;
    }

    /**
     * 网络请求API初始化
     */
    public static void initNetworkApi() {
        partitionId = PartitionManagerKt.getDivideInfo();
        boolean proxySetInSystem = ProxyUtils.hasProxy();
        // Recording the partition lets later default sends for the same id reuse this instance
        // with its UrlHelper URL.
        networkApi = new RtHttp.NetworkApiBuilder(httpClient)
                .enableHeader()
                .setBaseUrl(UrlHelper.getMobileBaseUrl())
                .enableParameter()
                .setHttpDnsEnabled(!proxySetInSystem)
                .build();
    }

//  ********** For Mobile Protocol *****************

    /**
     * 未指定数据类型的ResponseInfo，拆包后转换为JSON对象
     */
    public static Observable sendEnvelopedRaw(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        // The postOpenPlain response is enveloped first and then converted to a JSON object.
        return asJsonEnvelope(getDefaultNetworkApi().postOpenPlain(actionId, jsonBody));
    }


    //  ********** 包装返回的Observable *****************

    /**
     * 拆包后转换为JSON对象
     */
    private static Observable asJsonEnvelope(Observable observable) {
        // build applies enveloping before JSON object conversion, regardless of the order in which
        // they were enabled.
        lastObservable = new ObservableBuilder(observable)
                .enableEnveloping()
                .enableJsonObject()
                .build();
        return lastObservable;
    }

    /**
     * 返回拆包后的JSON对象
     */
    public static Observable<Object> sendJsonEnvelope(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        return asJsonEnvelope(getDefaultNetworkApi().postOpenObject(actionId, jsonBody));
    }
    /**
     * 返回拆包后的JSON对象，支持指定分区
     */
    public static Observable sendJsonEnvelopeForDivide(HashMap resultMapData, int actionId,int divide) {
        RequestBody jsonBody = buildJsonBody(resultMapData);
        // A divide equal to the stored id reuses the cached instance. Any other value rebuilds it
        // and becomes the stored id, so the next default send rebuilds again unless the current
        // partition matches.
        int intReq = divide;

        return asJsonEnvelope(getNetworkApiFor(intReq).postOpenObject(actionId, jsonBody));
    }


    /**
     * 生成Observable，获取JSON类型数据
     */
    public static Observable asJsonObject(Observable observable) {
        // There is no enveloping here: each emission goes straight to ObjectToJSONObjectFun.
        lastObservable = new ObservableBuilder(observable)
                .enableJsonObject()
                .build();
        return lastObservable;
    }

    /**
     * 返回JSON对象，结果非成功时抛错
     */
    public static Observable<Object> sendJsonThrowing(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);

        // Same endpoint as sendJsonObject. The only difference is the ApiThrowExpForJSONFun
        // flatMap after JSON conversion.
        return asJsonThrowing(getDefaultNetworkApi().postOpenJson(actionId, jsonBody));
    }

    /**
     * 返回JSON对象，结果非成功时抛错
     * 支持指定分区
     */
    public static Observable sendJsonThrowingForDivide(HashMap resultMapData, int actionId,int devide) {
        RequestBody jsonBody = buildJsonBody(resultMapData);
        int intReq = devide;

        return asJsonThrowing(getNetworkApiFor(intReq).postOpenJson(actionId, jsonBody));
    }

    public static Observable asJsonThrowing(Observable observable) {
        // flatMap lets ApiThrowExpForJSONFun replace each emission with a new Observable, an error
        // included. It runs after JSON conversion, so it sees the converted value.
        lastObservable = new ObservableBuilder(observable)
                .enableJsonObject()
                .enableThrowOnError()
                .build();
        return lastObservable;
    }

    /**
     * 生成Observable，获取JSON类型数据
     */
    public static Observable sendJsonObject(HashMap resultMapData, int actionId) {
        RequestBody jsonBody = buildJsonBody(resultMapData);
        return asJsonObject(getDefaultNetworkApi().postOpenJson(actionId, jsonBody));
    }
}
