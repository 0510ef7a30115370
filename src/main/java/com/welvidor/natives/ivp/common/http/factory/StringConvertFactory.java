/*
 * Retrofit converter factory that hands back each response body as its full text, whatever return
 * type is requested.
 */
package com.welvidor.natives.ivp.common.http.factory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConvertFactory extends Converter.Factory {
    public static StringConvertFactory create() {
        return new StringConvertFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The requested type is ignored and the converter always yields a String, so it fits only
        // calls declared to return String.
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody responseBody) throws IOException {
                // OkHttp's string() reads the whole body into memory and closes it.
                return responseBody.string();
            }
        };
    }
}
