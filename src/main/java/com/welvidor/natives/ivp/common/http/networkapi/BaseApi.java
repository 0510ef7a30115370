/*
 * Builds the JSON request body and the reactive response chain that the subclasses use for their
 * network calls. buildJsonBody puts the caller's map and a stamp into one bean and serializes it.
 * The nested ObservableBuilder adds up to four opt-in mapping steps. It then moves subscription to
 * a background scheduler and delivery to the Android main thread, unless other schedulers were
 * set. The single OkHttpClient is held statically, so every API built from it shares one client.
 */
package com.welvidor.natives.ivp.common.http.networkapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welvidor.natives.ivp.common.bean.ImiRequestBean;
import com.welvidor.natives.ivp.common.http.function.ApiThrowExpForJSONFun;
import com.welvidor.natives.ivp.common.http.function.EnvelopingFunction;
import com.welvidor.natives.ivp.common.http.function.ObjectToJSONObjectFun;
import com.welvidor.natives.ivp.common.http.function.StringToJsonObjectFun;
import com.welvidor.natives.ivp.common.http.interceptor.LogInterceptor;
import com.welvidor.natives.ivp.common.http.protocol.RequestParams;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * 网络请求的上层API，持有OkHttpClient单例并负责构建请求体
 */
public abstract class BaseApi {

    /**
     * Created once, when the class loads. Subclasses pass it to each API builder, so rebuilding an
     * API never creates a new client.
     */
    public static final OkHttpClient httpClient;

    public LogInterceptor logInterceptor = new LogInterceptor(true);

    static {
        httpClient = new OkHttpClient();
    }

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    public static RequestBody buildJsonBody(HashMap<String, Object> resultMapData) {
        // A fresh Gson is made on each call. With complex map key serialization, a map whose keys
        // are not strings or primitives is written as an array of key and value pairs rather than
        // by each key's toString.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        // 封装请求时间戳和数据
        ImiRequestBean imiRequestBean = new ImiRequestBean();
        imiRequestBean.setRequeststamp(RequestParams.a());
        imiRequestBean.setData(resultMapData);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(imiRequestBean));
    }

    /**
     * Observable建造器
     */
    public static class ObservableBuilder {
        public Observable observable;

        public Scheduler subscribeScheduler;
        public Scheduler observeScheduler;

        public boolean jsonObject;
        public boolean enveloping;
        public boolean stringToJson;
        public boolean throwOnError;

        public ObservableBuilder(Observable observable) {
            this.observable = observable;
        }

        public ObservableBuilder enableEnveloping() {
            this.enveloping = true;
            return this;
        }

        public ObservableBuilder enableThrowOnError() {
            this.throwOnError = true;
            return this;
        }

        public ObservableBuilder enableJsonObject() {
            this.jsonObject = true;
            return this;
        }

        /**
         * The steps are applied in a fixed order, whatever order the enable methods were called
         * in: string to JSON, enveloping, JSON object, then the throwing flatMap. build reassigns
         * observable, so calling it a second time wraps the already built chain again. None of
         * these steps runs until something subscribes.
         */
        public Observable build() {
            if (stringToJson) {
                observable = observable.map(new StringToJsonObjectFun());
            }
            if (enveloping) {
                observable = observable.map(new EnvelopingFunction());
            }
            if (jsonObject) {
                observable = observable.map(new ObjectToJSONObjectFun());
            }
            if (throwOnError) {
                observable = observable.flatMap(new ApiThrowExpForJSONFun());
            }

            // A null scheduler means the default: subscription, and the upstream work with it,
            // happens on the io pool.
            if (this.subscribeScheduler != null) {
                this.observable = observable.subscribeOn(this.subscribeScheduler);
            } else {
                this.observable = observable.subscribeOn(Schedulers.io());
            }

            // A null scheduler means results are delivered on the Android main thread. The setters
            // return void and only take effect if called before build.
            if (this.observeScheduler != null) {
                this.observable = observable.observeOn(this.observeScheduler);
            } else {
                this.observable = observable.observeOn(AndroidSchedulers.mainThread());
            }

            return this.observable;
        }

        public ObservableBuilder enableStringToJson() {
            this.stringToJson = true;
            return this;
        }

        public void setObserveScheduler(Scheduler observerScheduler) {
            this.observeScheduler = observerScheduler;
        }

        public void setSubscribeScheduler(Scheduler subscribeScheduler) {
            this.subscribeScheduler = subscribeScheduler;
        }
    }
}
