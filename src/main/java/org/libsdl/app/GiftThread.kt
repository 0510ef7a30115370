/*
 * Base for gift playback runnables, holding a priority flag that can be switched on but never off.
 */
package org.libsdl.app

/**
 * 礼物播放线程父类
 */
abstract class GiftThread : Runnable {
    /*
     * 是否优先播放特效
     */
    private var isPriorityEffect: Boolean = false

    open fun isPriorityEffect(): Boolean {
        return isPriorityEffect
    }

    open fun stop() {

    }

    /**
     * 设置优先播放特效
     */
    fun setPriorityEffect() {
        this.isPriorityEffect = true
    }
}
