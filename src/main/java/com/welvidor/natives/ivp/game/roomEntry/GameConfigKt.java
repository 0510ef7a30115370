package com.welvidor.natives.ivp.game.roomEntry;

import org.jetbrains.annotations.NotNull;

/** 游戏配置常量定义 */
public final class GameConfigKt {
    /** 游戏时间段 */
    @NotNull
    public static final String gameTimeRange = "24:31";

    /** 可支持最多互动游戏数量 */
    public static final int maxGameCount = 4;
}
