/*
 * MediatorLiveData that stores the latest value from each of two sources and republishes combine's
 * result whenever either one changes. Until both have emitted, the missing argument is null.
 */
package com.welvidor.ivp.core.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombinedLiveData<T, K, S>(
    source1: LiveData<T>,
    source2: LiveData<K>,
    private val combine: (data1: T?, data2: K?) -> S
) : MediatorLiveData<S>() {
    private var data1: T? = null
    private var data2: K? = null

    init {
        super.addSource(source1) {
            data1 = it
            value = combine(data1, data2)
        }
        super.addSource(source2) {
            data2 = it
            value = combine(data1, data2)
        }
    }

    /**
     * Adding or removing sources is blocked, so the two sources set in init stay the only inputs.
     */
    override fun <V : Any?> addSource(source: LiveData<V>, onChanged: Observer<in V>) {
        throw UnsupportedOperationException()
    }

    override fun <V : Any?> removeSource(toRemote: LiveData<V>) {
        throw UnsupportedOperationException()
    }
}
