/*
 * Stores and looks up car entries in the ObjectBox store, with each call opening the box again;
 * lookups match carSn, so they find only what addCarList last wrote.
 */
package com.welvidor.ivp.core.data.dao

import com.welvidor.ivp.core.data.SvgaCar
import com.welvidor.ivp.core.data.SvgaCar_

import kotlin.jvm.JvmStatic

import com.welvidor.ivp.core.util.ObjectBox

@Suppress("CheckResult")
object SvgaCarDao {

    @JvmStatic
    fun addCarList(carList: List<SvgaCar>) {
        val carBox = ObjectBox.boxStore.boxFor(SvgaCar::class.java)

        // 先清空已存储的座驾，再写入新列表
        carBox.removeAll()
        // The old rows are removed first, so only this list remains, and an empty list leaves
        // nothing stored.
        carBox.put(carList)
    }

    /**
     * @return true: 数据库中存有 [carId] 对应的座驾
     */
    @JvmStatic
    fun containsCar(carId: Int): Boolean {
        val carBox = ObjectBox.boxStore.boxFor(SvgaCar::class.java)
        // Loads every stored car and compares each one's carSn with carId widened to Long.
        for (car in carBox.all) {
            if (car.carSn == carId.toLong()) {
                return true
            }
        }
        return false
    }

    /**
     * 返回数据库中 [carId] 对应座驾的备注，没有记录时返回空字符串
     */
    @JvmStatic
    fun getCarDesc(carId: Int): String {
        val carDao = ObjectBox.boxStore.boxFor(SvgaCar::class.java)
        // findFirst gives null when nothing matches, so the tips value falls back to an empty
        // string.
        val car = carDao.query().equal(SvgaCar_.carSn, carId.toLong())
            .build().findFirst()
        return car?.tips.orEmpty()
    }
}
