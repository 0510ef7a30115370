/*
 * Retrofit converter factory that always encodes request bodies with Gson and picks per call how
 * to read the response. The raw-string delegate is used when the method carries an annotation
 * whose simple name is StringConverter, and Gson otherwise. Both delegate factories come from the
 * constructor.
 */
package com.welvidor.natives.ivp.common.http.factory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GsonOrStringConvertFactory extends Converter.Factory {
    public GsonConverterFactory jsonFactory;
    public StringConvertFactory stringFactory;

    public GsonOrStringConvertFactory(GsonConverterFactory jsonFactory, StringConvertFactory stringFactory) {
        this.jsonFactory = jsonFactory;
        this.stringFactory = stringFactory;
    }

    public static GsonOrStringConvertFactory create(GsonConverterFactory jsonFactory, StringConvertFactory stringFactory) {
        return new GsonOrStringConvertFactory(jsonFactory, stringFactory);
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request conversion ignores annotations, so every request body is JSON-encoded by the
        // Gson delegate.
        return jsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        for (Annotation annotation : annotations) {
            // Matching uses only the simple name, so an annotation named StringConverter from any
            // package selects string conversion.
            if (annotation.annotationType().getSimpleName().equals("StringConverter")) {
                return stringFactory.responseBodyConverter(type, annotations, retrofit);
            }
        }
        return jsonFactory.responseBodyConverter(type, annotations, retrofit);
    }
}
