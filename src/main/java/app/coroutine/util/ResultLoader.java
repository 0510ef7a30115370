package app.coroutine.util;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import app.network.error.ResultErrorKt;

/**
 * 请求结果加载工具
 */
public final class ResultLoader {

    /**
     * Builds a MapRequestCoroutine from the id and map, then hands it to requestResult, whose
     * return value is passed back unchanged.
     */
    public static Object awaitResult(int i, HashMap map, Continuation continuation) {
        int i3 = i;
        MapRequestCoroutine mapRequestCoroutine = new MapRequestCoroutine(i3, map, null, 0);
        return ResultErrorKt.requestResult(
            mapRequestCoroutine,
            continuation);
    }
}
