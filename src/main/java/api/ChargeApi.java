package api;

import com.welvidor.natives.ivp.common.bean.response.Fruit3WarehouseResponse;
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApi;
import com.welvidor.natives.ivp.common.util.GsonUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/** The older screens' balance requests. */
public final class ChargeApi {
    private ChargeApi() {
    }

    /** The user's coins and conch. */
    public static Observable<QueryCurrencyResponse> queryCurrency(HashMap<String, Object> params, int actionId) {
        return MobileApi.sendQueryCurrency(params, actionId);
    }

    /** The user's fruit store with the coins and conch. */
    public static Observable<Object> queryWarehouse(HashMap<String, Object> params, int actionId) {
        return ApiParams.jsonRequest(params, actionId)
            .map(data -> GsonUtil.fromJson(data.toString(), Fruit3WarehouseResponse.class));
    }
}
