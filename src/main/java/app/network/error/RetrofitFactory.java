package app.network.error;

import app.callback.CallbackHub;
import app.callback.CallbackSetup;
import app.http.interceptor.ApiInterceptor;
import app.network3.NetworkHelper;
import app.network4.Utf8RequestInterceptor;

import hv.c0_2;
import hv.d0_2;
import hv.n_2;
import hv.v_2;
import hv.w_2;

import java.util.Collections;
import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import provider.CallbackProvider;

import retrofit2.j0_2;
import retrofit2.s0_2;

public final class RetrofitFactory {
    public static volatile RetrofitFactory instance;
    public static final NetworkHelper sharedHelper = new NetworkHelper();
    public static final d0_2 sharedConverter = new d0_2();
    public final gt.l retrofit = qa.b_2.F(new CallbackProvider(this));

    /**
     * Builds a client and Retrofit instance. A proxy counts only when both the host and the port
     * system properties are set.
     */
    public static s0_2 createRetrofit() {
        c0_2 clientBuilder = sharedConverter.a();
        ArrayList list = clientBuilder.c_3;
        String property = System.getProperty("http.proxyHost");
        String property2 = System.getProperty("http.proxyPort");
        boolean hasProxy = (property == null || property2 == null) ? false : true;
        Logger logger = CallbackHub.logger;
        Object[] args = new Object[0];
        logger.getClass();
        Logger.log(args);
        n_2 proxyType = hasProxy ? n_2.h0 : ErrorHelpersKt.defaultPool;
        // C is cleared only when the proxy setting differs from the builder's current one.
        if (!proxyType.equals(clientBuilder.l_2)) {
            clientBuilder.C = null;
        }
        clientBuilder.l_2 = proxyType;
        // Interceptors run in the order they are added, and CallbackSetup.init() runs between the
        // first and the second.
        list.add(new ApiInterceptor(1));
        CallbackSetup.init();
        list.add(new ApiInterceptor(5));
        list.add(new ApiInterceptor(2));
        list.add(new ApiInterceptor(3));
        list.add(new Utf8RequestInterceptor());
        list.add(new ApiInterceptor(4));
        ArrayList converterFactories = new ArrayList();
        ArrayList adapterFactories = new ArrayList();
        String baseUrl = android.support.v4.media.LiveRoomUtils.INSTANCE.getCurrentEnvConfig().getBaseUrl();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        v_2 urlBuilder = new v_2();
        urlBuilder.h(null, baseUrl);
        w_2 build = urlBuilder.d();
        ArrayList list2 = build.f;
        // The last path segment is empty only when the URL ends in '/'. For example, /api/ passes
        // and /api throws.
        if (!"".equals(list2.get(list2.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + build);
        }
        converterFactories.add(new retrofit2.b_2(3));
        fw.a_2 converterFactory = new fw.a_2(new jf.n_2());
        fw.a_2 connector = new fw.a_2();
        connector.b = converterFactory;
        converterFactories.add(connector);
        d0_2 client = new d0_2(clientBuilder);
        c4.m_2 callbackExecutor = j0_2.a;
        retrofit2.a_2 platform = j0_2.c;
        ArrayList callAdapterFactories = new ArrayList(adapterFactories);
        List defaultCallAdapterFactories = platform.a(callbackExecutor);
        callAdapterFactories.addAll(defaultCallAdapterFactories);
        List defaultConverterFactories = platform.b();
        int size = defaultConverterFactories.size();
        // The capacity is the configured converters plus one plus the platform defaults. With the
        // two configured here and one default, that is 2 + 1 + 1 = 4.
        int capacity = converterFactories.size() + 1 + size;
        ArrayList allConverterFactories = new ArrayList(capacity);
        // Added first, so this converter is consulted before the configured and platform ones.
        allConverterFactories.add(new retrofit2.b_2(0));
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(defaultConverterFactories);
        List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
        List unmodifiableCallAdapterFactories = Collections.unmodifiableList(callAdapterFactories);
        defaultCallAdapterFactories.size();
        return new s0_2(client, build, unmodifiableConverterFactories, unmodifiableCallAdapterFactories, callbackExecutor);
    }
}
