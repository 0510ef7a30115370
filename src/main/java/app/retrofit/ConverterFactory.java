package app.retrofit;

import app.coroutine2.TaggedDelegate;
import app.identifier2.IdentifierClient;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import json.JsonParser;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Kind 0 builds converters from the JsonParser. Kind 1 forwards to the ConverterFactory held in
 * delegate, which the no-arg constructor leaves null, so it must be set before either converter method is called.
 */
public final class ConverterFactory extends Converter.Factory {
    public final int kind;
    public Object delegate;

    public ConverterFactory(JsonParser gson) {
        super();
        kind = 0;
        delegate = gson;
    }
    public ConverterFactory() {
        super();
        kind = 1;
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        switch(kind) {
            case 0:
                JsonParser gson = (JsonParser)delegate;
                // A fresh adapter is looked up for the requested type on every call.
                TypeAdapter adapter = gson.adapterFor(TypeToken.get(type));
                return new JsonRequestBodyConverter(gson, adapter);
            default:
                // Request bodies for kind 1 always go to the delegate; the StringConverter check
                // exists only in responseBodyConverter.
                return ((ConverterFactory)delegate).requestBodyConverter(type, annotations, methodAnnotations, retrofit);
        }
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        switch(kind) {
            case 0:
                JsonParser gson = (JsonParser)delegate;
                TypeAdapter adapter = gson.adapterFor(TypeToken.get(type));
                return new TaggedDelegate(26, gson, adapter);
            default:
                int count = annotations.length;
                for (int i = 0; i < count; ++i) {
                    Annotation annotation = annotations[i];
                    // Only the simple name is compared, so an annotation called StringConverter
                    // from any package matches. The first match returns immediately.
                    if (annotation.annotationType().getSimpleName().equals("StringConverter")) {
                        return new IdentifierClient();
                    }
                }
                return ((ConverterFactory)delegate).responseBodyConverter(type, annotations, retrofit);
        }
    }
}
