/*
 * Holds one process-wide ObjectBox store in a private app directory named objectbox. initBoxStore
 * must run first, otherwise every accessor throws UninitializedPropertyAccessException.
 */
package com.welvidor.ivp.core.util

import android.content.Context
import com.welvidor.ivp.core.data.MyObjectBox
import io.objectbox.BoxStore

object ObjectBox {

    internal lateinit var store: BoxStore

    @JvmStatic
    val boxStore: BoxStore
        get() = requireBoxStore()

    fun boxStore(): BoxStore = requireBoxStore()

    fun requireBoxStore(): BoxStore {
        return store
    }

    fun initBoxStore(context: Context) {
        val dir = context.getDir("objectbox", Context.MODE_PRIVATE)
        store = MyObjectBox.builder().directory(dir).build()
    }
}
