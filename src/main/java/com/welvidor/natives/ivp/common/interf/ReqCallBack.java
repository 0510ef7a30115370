/*
 * Request result callback: onSuccess receives the typed result, and onFailure receives an error
 * message.
 */
package com.welvidor.natives.ivp.common.interf;

public interface ReqCallBack<T> {

    void onSuccess(T result);

    void onFailure(String reqErrMsg);
}
