/*
 * Single-method callback, so Java callers can pass a lambda.
 */
package com.welvidor.natives.ivp.common.util;

/**
 * 资源加载完成回调
 */
public interface OnResLoadListener {

    void onResourceLoaded();
}
