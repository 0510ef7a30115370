package com.welvidor.ivp.core.data.dao

import com.welvidor.ivp.core.data.SvgaCar
import com.welvidor.ivp.core.data.SvgaCar_

import kotlin.jvm.JvmStatic

import tb.i_2

@Suppress("CheckResult")
object SvgaCarDao {

    @JvmStatic
    fun addCarList(carList: List<SvgaCar>) {
        val carBox = i_2.a().c(SvgaCar::class.java)

        // 先清空已存储的座驾，再写入新列表
        carBox.N()
        carBox.B(carList)
    }

    /**
     * @return true: 数据库中存有 [carId] 对应的座驾
     */
    @JvmStatic
    fun containsCar(carId: Int): Boolean {
        val carBox = i_2.a().c(SvgaCar::class.java)
        for (car in carBox.j()) {
            // carId is widened to Long to match carSn, so 1001 matches carSn 1001L.
            if (car.carSn == carId.toLong()) {
                return true
            }
        }
        // No match, including an empty result, gives false.
        return false
    }

    /**
     * 返回数据库中 [carId] 对应座驾的备注，没有记录时返回空字符串
     */
    @JvmStatic
    fun getCarDesc(carId: Int): String {
        val carDao = i_2.a().c(SvgaCar::class.java)
        // The lookup uses the same Int-to-Long widening as containsCar.
        val car = carDao.E().q(SvgaCar_.carSn, carId.toLong())
            .f().l()
        return car?.tips.orEmpty()
    }
}
