/*
 * Login timeout of 30000 ms, which is 30 seconds.
 */
package com.welvidor.ivp.login;

public final class LoginConfigKt {
    public static final long TIMEOUT_MS = 30000L;
}
