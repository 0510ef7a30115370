/*
 * Wraps the Parcelable and Serializable getters of Intent and Bundle behind one reified call that
 * works on every API level. On API 33 and above, the overloads that take a Class are used; below
 * that, the deprecated untyped getters are called instead.
 */
package com.welvidor.ivp.core.util

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(key: String) = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String) = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

inline fun <reified T : Parcelable> Intent.getParcelableArrayListExtraCompat(
    key: String,
) = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableArrayListExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayListExtra<T>(key)
}

inline fun <reified T : Parcelable> Bundle.getParcelableArrayListCompat(
    key: String,
) = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableArrayList(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayList<T>(key)
}

inline fun <reified T : Serializable> Bundle.getSerializableCompat(
    key: String,
) = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializable(key, T::class.java)
    else -> @Suppress("DEPRECATION", "UNCHECKED_CAST") getSerializable(key) as? T
}
