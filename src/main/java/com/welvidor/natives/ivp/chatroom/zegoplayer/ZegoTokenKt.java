/*
 * Turns a user ID into a token by appending a fixed suffix, so 42 becomes "42@android".
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer;

import org.jetbrains.annotations.NotNull;

/**
 * 构造用户token
 */
public final class ZegoTokenKt {

    @NotNull
    public static final String buildToken(int userId) {
        return userId + "@android";
    }
}
