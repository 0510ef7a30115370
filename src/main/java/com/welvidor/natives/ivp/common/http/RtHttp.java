/*
 * Builds Retrofit NetworkApi clients and subscribes API observables for callers. NetworkApiBuilder
 * starts from an existing OkHttpClient and derives a new builder from it. It then picks a DNS
 * resolver, adds interceptors according to its flags and wraps the result in Retrofit with an
 * RxJava 2 call adapter. Callers pass the resulting Observable to setObservable and then call
 * subscribe on the instance it returns, which is the one that carries the stream.
 */
package com.welvidor.natives.ivp.common.http;

import android.text.TextUtils;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.welvidor.ivp.core.util.Log;
import com.welvidor.ivp.core.util.Utils;
import com.welvidor.natives.ivp.common.http.interceptor.DynamicParameterInterceptor;
import com.welvidor.natives.ivp.common.http.interceptor.HeaderInterceptor;
import com.welvidor.natives.ivp.common.http.interceptor.LogInterceptor;
import com.welvidor.natives.ivp.common.http.interceptor.ParameterInterceptor;
import com.welvidor.natives.ivp.common.http.networkapi.NetworkApi;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide singleton. setObservable returns an instance holding its own observable, and
 * subscribe is meant to be chained on that returned instance.
 */
public class RtHttp {

    private static final String LOG_TAG = "RtHttp";

    /**
     * Created eagerly when the class loads. setObservable returns a new instance; the other fluent
     * methods return this one.
     */
    private static RtHttp INSTANCE = new RtHttp();

    /**
     * The stream that subscribe attaches to. Only setObservable assigns it, on both the receiver
     * and the fresh instance it returns.
     */
    private Observable observable;

    public static RtHttp getInstance() {
        return INSTANCE;
    }

    /**
     * Queues an ACID in Mobile.mockAcids for MockInterceptor, which this build adds to no client
     * (its canned answers exist nowhere), so nothing uses the queue up.
     */
    public RtHttp addAcid(int acid) {
        Mobile.mockAcids.add(acid);
        return getInstance();
    }

    /**
     * Logs and throws NullPointerException for a null observable. The receiver is also
     * overwritten, so a later setObservable on the singleton replaces the singleton's stream,
     * while the instance returned here keeps this one.
     */
    public RtHttp setObservable(Observable observable) {
        if (observable == null) {
            Log.printWithTag(LOG_TAG, "setObservable RtHttp observalbe null");
            throw new NullPointerException("RtHttp null");
        }
        this.observable = observable;
        RtHttp rtHttp = new RtHttp();
        rtHttp.observable = observable;
        return rtHttp;
    }

    /**
     * Attaches the subscriber to this instance's observable, so it has to be called on the
     * instance setObservable returned. It returns the singleton, not this.
     */
    public RtHttp subscribe(ApiSubscriber subscriber) {

        if (observable == null) {
            Log.printWithTag(LOG_TAG, "RtHttp observalbe null");
        }

        observable.subscribe(subscriber);
        return getInstance();
    }

    public static class NetworkApiBuilder {
        private HashMap<String, String> parameters;

        private OkHttpClient okHttpClient;

        private Converter.Factory converterFactory;

        private boolean httpDnsEnabled;

        private boolean parameterEnabled;

        private boolean headerEnabled;

        private String baseUrl;

        private boolean extraFlag;

        public NetworkApiBuilder(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
        }

        public NetworkApiBuilder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public NetworkApiBuilder setParameters(HashMap parameters) {
            this.parameters = parameters;
            return this;
        }

        public NetworkApiBuilder setConverterFactory(Converter.Factory converterFactory) {
            this.converterFactory = converterFactory;
            return this;
        }

        public NetworkApiBuilder setHttpDnsEnabled(boolean enabled) {
            this.httpDnsEnabled = enabled;

            return this;
        }

        public NetworkApiBuilder enableExtraFlag() {
            this.extraFlag = true;
            return this;
        }

        public NetworkApiBuilder enableParameter() {
            this.parameterEnabled = true;
            return this;
        }

        public NetworkApiBuilder enableHeader() {
            this.headerEnabled = true;
            return this;
        }

        public NetworkApi build() {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Per OkHttp, newBuilder starts from the given client's settings and shares its
            // connection pool and dispatcher. The interceptors below go into the new client only,
            // and the original client keeps its own setup.
            OkHttpClient.Builder builder = okHttpClient.newBuilder();


            Log.print("rthttp: " + okHttpClient.toString());
            Log.print(builder.toString());

            // set base url
            if (!TextUtils.isEmpty(baseUrl)) {
                retrofitBuilder.baseUrl(baseUrl);
            } else {
                // A null or empty baseUrl falls back to UrlHelper.baseUrl().
                retrofitBuilder.baseUrl(UrlHelper.baseUrl());
            }

            // set Dns Look up
            if (httpDnsEnabled) {
                Log.printWithTag("HttpDns of RtHttp", "==> in http resolver");
                // ProxyUtils.getInstance() serves as the okhttp3.Dns for every host lookup of this
                // client.
                builder.dns(ProxyUtils.getInstance());
            } else {
                Log.printWithTag("HttpDns of RtHttp", "==> in system resolver");
                builder.dns(Dns.SYSTEM);
            }

            // set header
            if (headerEnabled) {
                // Application interceptors run in the order they are added: header, parameter,
                // dynamic parameters, then the debug log and Chucker ones. The last two therefore
                // see the request with all parameters applied.
                builder.addInterceptor(new HeaderInterceptor());
            }

            // set parameter
            if (parameterEnabled) {
                builder.addInterceptor(new ParameterInterceptor());
            }

            // dynamic parameter
            if (parameters != null) {
                // The map is passed by reference, so entries changed later also reach requests of
                // this client.
                builder.addInterceptor(new DynamicParameterInterceptor(parameters));
            }
            // debug-only interceptors: log and chucker
            if (Log.isDebug()) {
                builder.addInterceptor(new LogInterceptor());
                builder.addInterceptor(new ChuckerInterceptor(Utils.getApplication()));
            }

            if (converterFactory != null) {
                retrofitBuilder.addConverterFactory(converterFactory);
            } else {
                // With no converter set, Gson parses each body directly into the declared type.
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            }

            // create() makes Observable-returning methods run the call on the thread that
            // subscribes, unless the caller applies a scheduler.
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(builder.build());


            Retrofit retrofit = retrofitBuilder.build();
            return retrofit.create(NetworkApi.class);
        }
    }
}
