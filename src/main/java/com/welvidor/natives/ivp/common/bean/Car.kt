/*
 * Car record that @Parcelize makes Parcelable for passing in Bundles or Intents; remark defaults
 * empty.
 */
package com.welvidor.natives.ivp.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Car(
    val name: String,
    val sn: Int,
    val using: Boolean,
    val remark: String = "",
    val level: Int,
): Parcelable
