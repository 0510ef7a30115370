/*
 * Used as a flatMap step: it forwards a JSON response whose code field is 200 and turns any other
 * code into an ApiException error carrying the code and message.
 */
package com.welvidor.natives.ivp.common.http.function;

import com.welvidor.natives.ivp.common.http.ApiException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.json.JSONObject;

public class ApiThrowExpForJSONFun implements Function<JSONObject, Observable<JSONObject>> {
    @Override
    public Observable<JSONObject> apply(JSONObject jsonObject) throws Exception {
        // 请求成功
        int code = jsonObject.optInt("code");
        // optInt yields 0 when code is missing or not numeric, so such a response becomes an error
        // with code 0.
        if (code == 200) {
            return Observable.just(jsonObject);
        } else {
            // 服务器错误跑出错误信息
            return Observable.error(new ApiException(code,
                    jsonObject.optString("message")));
        }
    }
}
