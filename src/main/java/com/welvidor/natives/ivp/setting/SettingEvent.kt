/*
 * Defines the events the settings screen reacts to: a possibly null new version, or the mystery
 * card.
 */
package com.welvidor.natives.ivp.setting

import com.welvidor.ivp.core.data.model.VersionInfo

sealed class SettingEvent {
    data class NewVersion(val versionInfo: VersionInfo?) : SettingEvent()
    data object ShowMysteryCard : SettingEvent()
}
