/*
 * Converts any object to org.json form by serializing it with Gson and parsing the resulting text.
 */
package com.welvidor.natives.ivp.common.http.function;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectToJSONObjectFun implements Function<Object, JSONObject> {

    @Override
    public JSONObject apply(Object obj) throws Exception {
        String result = new Gson().toJson(obj);
        if (result == null) {
            return null;
        } else {
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObj;
        }
    }
}
