/*
 * Holds the router's static lookup tables, plus the interceptor class map and the interceptor
 * instances that `InitTask` type 0 creates from it. All of them live for the whole process.
 */
package app.startup;

import com.alibaba.android.arouter.base.UniqueKeyTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class InterceptorRegistry {

    public static final HashMap routeGroups = new HashMap();
    public static final HashMap providerIndex = new HashMap();
    public static final HashMap pathIndex = new HashMap();
    public static final HashMap groupIndex = new HashMap();
    public static final UniqueKeyTreeMap interceptorClassMap;
    public static final ArrayList interceptors;

    static {
        // message reported when two interceptors share a priority
        interceptorClassMap = new UniqueKeyTreeMap("More than one interceptors use same priority [%s]");
        interceptors = new ArrayList();
    }

}
