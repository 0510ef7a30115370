package app.cache

import com.google.gson.reflect.TypeToken

/** TypeToken for deserializing the userId → RichLevelIconEntry map from JSON cache. */
internal class RichLevelIconMapToken : TypeToken<Map<Int, RichLevelIconEntry>>()
