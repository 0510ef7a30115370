package com.welvidor.natives.ivp.game.roomEntry

/**
 * What a game entry opens: the roller, the doll machine, a full or half-screen web game, the
 * liao-mei game, the other built-in games, an empty placeholder cell, or a type this app version
 * does not support (left out of the list).
 */
enum class SinglePlayerGameType {
    ROLLER,
    DOLL,
    WEB,
    WEB_HALF,
    LIAO_MEI,
    CpGame,
    EggsRoller,
    InnozonStudio,
    InnozonMusic,
    InnozonEgg,
    PLACEHOLDER,
    NONSUPPORT,
}
