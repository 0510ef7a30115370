package app.cache

import com.google.gson.reflect.TypeToken

/** TypeToken for deserializing the userId → imagePath map from JSON cache. */
internal class UserListBackgroundMapToken : TypeToken<Map<Int, String>>()
