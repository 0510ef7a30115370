/*
 * Keeps the AnimationCar records in the shared ObjectBox store: addCarList replaces the whole
 * stored set, and the lookups match a car by its carSn, either by scanning every stored car or,
 * for the description, through a store query.
 */
package com.welvidor.ivp.core.data.dao

import com.welvidor.ivp.core.data.AnimationCar
import com.welvidor.ivp.core.data.AnimationCar_
import com.welvidor.ivp.core.util.ObjectBox

object AnimationCarDao {

    @JvmStatic
    fun addCarList(carList: List<AnimationCar>) {
        val store = ObjectBox.boxStore.boxFor(AnimationCar::class.java)
        // Clearing first makes the stored set exactly carList, so cars missing from a new list do
        // not linger.
        store.removeAll()
        store.put(carList)
    }

    @JvmStatic
    fun containsCar(carId: Int): Boolean {
        ObjectBox.boxStore.boxFor(AnimationCar::class.java).all.forEach {
            if (it.carSn == carId) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun getCar(carId: Int): AnimationCar? {
        ObjectBox.boxStore.boxFor(AnimationCar::class.java).all.forEach {
            if (it.carSn == carId) {
                return it
            }
        }
        return null
    }

    @JvmStatic
    fun getCarDesc(carId: Int): String {
        val builder = ObjectBox.boxStore.boxFor(AnimationCar::class.java).query()
        val query = builder.equal(AnimationCar_.carSn, carId.toLong()).build()
        return query.findFirst()?.tips ?: ""
    }
}
