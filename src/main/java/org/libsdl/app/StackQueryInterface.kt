package org.libsdl.app

import java.util.Vector

/** Gives a gift thread the queue of pending gift animations and tells the owner when one ends. */
interface StackQueryInterface {
    fun getGiftPlayStack(): Vector<GiftThread>

    fun onGiftPlayOver()
}
