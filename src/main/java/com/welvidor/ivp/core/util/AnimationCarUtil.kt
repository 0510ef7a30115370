/*
 * Checks whether an AnimationCar's carType equals 4 or equals 3.
 */
@file:JvmName("AnimationCarUtil")

package com.welvidor.ivp.core.util

import com.welvidor.ivp.core.data.AnimationCar

fun isCarType4(car: AnimationCar): Boolean = car.carType == 4

fun isCarType3(car: AnimationCar): Boolean = car.carType == 3
