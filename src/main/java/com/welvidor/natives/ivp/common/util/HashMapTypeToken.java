package com.welvidor.natives.ivp.common.util;

import java.util.HashMap;

/**
 * The subclass records HashMap<String, Object> as its generic superclass, which reflection can
 * read.
 */
class HashMapTypeToken extends pf.a_2<HashMap<String, Object>> {
    public HashMapTypeToken() {}
}
