/*
 * Unwraps responses sent inside a ResponseInfo envelope, so API methods can declare the payload
 * type. For a method whose body type is User, it asks the next converter for ResponseInfo<User>,
 * parses with it and returns only getData().
 */
package com.welvidor.natives.ivp.common.http.factory;

import com.google.gson.reflect.TypeToken;
import com.welvidor.natives.ivp.common.bean.ResponseInfo;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class EnvelopingConvertFactory extends Converter.Factory {

    public static EnvelopingConvertFactory create() {
        return new EnvelopingConvertFactory();
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                        Retrofit retrofit) {
        Type envelopeType = TypeToken
                .getParameterized(ResponseInfo.class, type).getType();
        // nextResponseBodyConverter skips this factory and searches the ones registered after it.
        // A converter that can read ResponseInfo, such as Gson's, therefore has to be added after
        // this one.
        final Converter<ResponseBody, ResponseInfo> delegate = retrofit
                .nextResponseBodyConverter(this, envelopeType, annotations);
        return new Converter<ResponseBody, Object>() {
            @Nullable
            @Override
            public Object convert(@NotNull ResponseBody body) throws IOException {
                ResponseInfo info = delegate.convert(body);
                // A null envelope gives a null body instead of calling getData on it.
                if (info == null) {
                    return null;
                }
                return info.getData();
            }
        };
    }
}
