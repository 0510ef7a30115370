/*
 * Parses JSON with Gson into ResponseBean wrappers or plain beans by building
 * ParameterizedTypeImpl instances at runtime, since a Class alone cannot carry generic arguments.
 * Only fromJson catches parse errors; the other two methods let Gson exceptions propagate.
 */
package com.welvidor.natives.ivp.common.util;

import com.google.gson.Gson;
import com.welvidor.natives.ivp.common.bean.ResponseBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class GsonTypeUtil {
    /**
     * List<JavaBean>
     */
    public static <T> ResponseBean<List<T>> fromJsonList(String json, Class<T> tClass) {
        ParameterizedType javaBeanList = new ParameterizedTypeImpl(List.class, new Class[]{tClass});
        // Nests the list type as the single argument, giving ResponseBean<List<T>>.
        ParameterizedType parameterized = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{javaBeanList});
        return new Gson().fromJson(json, parameterized);
    }

    /**
     * JavaBean
     */
    public static <T> ResponseBean<T> fromJsonResponse(String json, Class<T> tClass) {
        ParameterizedType parameterized = new ParameterizedTypeImpl(ResponseBean.class, new Class[]{tClass});
        return new Gson().fromJson(json, parameterized);
    }

    /**
     * JavaBean
     */
    public static <T> T fromJson(String json, Class<T> tClass) {
        T t = null;
        Gson gson = new Gson();
        try {
            // On malformed JSON the stack trace is printed and null is returned.
            t = gson.fromJson(json, tClass);
        } catch (Exception e){
            e.printStackTrace();
        }
        return t;
    }
}
