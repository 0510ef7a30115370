/*
 * Checked exception whose constructor takes an integer code and a non-null message.
 */
package com.welvidor.natives.ivp.common.http;

import org.jetbrains.annotations.NotNull;

public final class ServerException extends Exception {

    public ServerException(int code, @NotNull String message) {
    }
}
