/*
 * Extension that reads the app name string resource from any Context.
 */
package com.welvidor.ivp.core.util

import android.content.Context
import com.welvidor.natives.ivp.resource.R

fun Context.getAppName(): String = getString(R.string.app_name_ivp)
