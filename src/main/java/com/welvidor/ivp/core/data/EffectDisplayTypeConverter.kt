/*
 * Room stores EffectDisplayType as its ordinal, so reordering enum entries changes stored
 * meanings.
 */
package com.welvidor.ivp.core.data

import androidx.room.TypeConverter

class EffectDisplayTypeConverter {

    @TypeConverter
    fun fromPriority(value: EffectDisplayType) = value.ordinal

    @TypeConverter
    fun toPriority(value: Int) = EffectDisplayType.entries[value]
}
