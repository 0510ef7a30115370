/*
 * Gson TypeToken subclass that captures the type Any for deserialization calls.
 */
package app.network.error

import com.google.gson.reflect.TypeToken

class ObjectToken : TypeToken<Any>()
