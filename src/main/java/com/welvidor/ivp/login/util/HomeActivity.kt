/*
 * Parcelable pair of image and activity URLs, passable through Intents or Bundles.
 */
package com.welvidor.ivp.login.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeActivity(val imageUrl: String, val activityUrl: String) : Parcelable
