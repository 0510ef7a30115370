/*
 * Gson type token that keeps the generic type HashMap<String, Object> available at runtime.
 */
package com.welvidor.natives.ivp.common.util;

import java.util.HashMap;

class HashMapTypeToken extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {
    public HashMapTypeToken() {}
}
