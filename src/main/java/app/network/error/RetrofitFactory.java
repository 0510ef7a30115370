package app.network.error;

import app.callback.CallbackHub;
import app.http.interceptor.ApiInterceptor;
import app.network3.NetworkHelper;
import app.network4.Utf8RequestInterceptor;

import app.retrofit.ConverterFactory;

import com.welvidor.natives.ivp.common.http.factory.WebApiConverterFactory;

import json.JsonParser;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.Objects;

import java.util.List;

import logging.Logger;

import provider.CallbackProvider;

import retrofit2.Retrofit;

public final class RetrofitFactory {
    public static volatile RetrofitFactory instance;
    public static final NetworkHelper sharedHelper = new NetworkHelper();
    public static final OkHttpClient sharedConverter = new OkHttpClient();
    public final Lazy<Retrofit> retrofit = LazyKt.lazy(new CallbackProvider(this));

    /**
     * Builds a client and Retrofit instance. A proxy counts only when both the host and the port
     * system properties are set.
     */
    public static Retrofit createRetrofit() {
        OkHttpClient.Builder clientBuilder = sharedConverter.newBuilder();
        List list = clientBuilder.interceptors();
        String property = System.getProperty("http.proxyHost");
        String property2 = System.getProperty("http.proxyPort");
        boolean hasProxy = (property == null || property2 == null) ? false : true;
        Logger logger = CallbackHub.logger;
        Object[] args = new Object[0];
        logger.getClass();
        Logger.log(args);
        Dns proxyType = hasProxy ? Dns.SYSTEM : ErrorHelpersKt.getDefaultPool();
        // The route database is cleared only when the DNS differs from the builder's current one.
        clientBuilder.dns(proxyType);
        // Interceptors run in the order they are added.
        list.add(new ApiInterceptor(1));
        list.add(new ApiInterceptor(5));
        list.add(new ApiInterceptor(2));
        list.add(new ApiInterceptor(3));
        list.add(new Utf8RequestInterceptor());
        list.add(new ApiInterceptor(4));
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        String baseUrl = android.support.v4.media.LiveRoomUtils.INSTANCE.getCurrentEnvConfig().getBaseUrl();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl build = HttpUrl.get(baseUrl);
        List<String> list2 = build.pathSegments();
        // The last path segment is empty only when the URL ends in '/'. For example, /api/ passes
        // and /api throws.
        if (!"".equals(list2.get(list2.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + build);
        }
        retrofitBuilder.baseUrl(build);
        retrofitBuilder.addConverterFactory(new WebApiConverterFactory());
        ConverterFactory converterFactory = new ConverterFactory(new JsonParser());
        ConverterFactory connector = new ConverterFactory();
        connector.delegate = converterFactory;
        retrofitBuilder.addConverterFactory(connector);
        OkHttpClient client = new OkHttpClient(clientBuilder);
        // build() puts Retrofit's built-in converters before the two added here and the platform's
        // defaults after them, and takes the platform's callback executor and call adapters.
        return retrofitBuilder.client(client).build();
    }
}
