package com.welvidor.natives.ivp.common.http.function;

import com.welvidor.natives.ivp.common.bean.ResponseInfo;
import com.welvidor.natives.ivp.common.http.ApiException;

import io.reactivex.functions.Function;

/**
 * 拆包: hands on the data of a code-200 answer; any other code becomes an ApiException with the
 * server's code and message.
 */
public class EnvelopingFunction<T> implements Function<ResponseInfo<T>, T> {
    @Override
    public T apply(ResponseInfo<T> responseInfo) throws Exception {
        if (responseInfo.getCode() == 200) {
            return responseInfo.getData();
        }
        throw new ApiException(responseInfo.getCode(), responseInfo.getMessage());
    }
}
