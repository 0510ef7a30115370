package com.welvidor.ivp.core.util

import android.content.Context
import com.welvidor.ivp.core.data.MyObjectBox
import io.objectbox.BoxStore

object ObjectBox {

    /**
     * initBoxStore must run before either getter, otherwise UninitializedPropertyAccessException
     * is thrown.
     */
    private lateinit var boxStore: BoxStore

    @JvmStatic
    fun getBoxStore(): BoxStore = requireBoxStore()

    fun requireBoxStore(): BoxStore {
        return boxStore
    }

    fun initBoxStore(context: Context) {
        val dir = context.getDir("objectbox", Context.MODE_PRIVATE)
        boxStore = MyObjectBox.builder().directory(dir).build()
    }
}
