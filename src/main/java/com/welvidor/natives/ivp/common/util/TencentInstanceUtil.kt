/*
 * Extension functions that create a Tencent SDK instance from the app's QQ id bound to the
 * activity; the second also passes a file provider authority built from the package name.
 */
package com.welvidor.natives.ivp.common.util

import androidx.appcompat.app.AppCompatActivity
import com.welvidor.natives.ivp.common.Constant
import com.tencent.tauth.Tencent

fun AppCompatActivity.createTencent(): Tencent {
    return Tencent.createInstance(Constant.getQqAppId(), this)
}

fun AppCompatActivity.createTencentWithFileProvider(): Tencent {
    return Tencent.createInstance(Constant.getQqAppId(), this, "$packageName.fileProvider")
}
