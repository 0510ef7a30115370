/*
 * Declares an empty sealed base, so subclasses must share its package and module.
 */
package com.welvidor.natives.ivp.game.roomEntry

sealed class GameModel
