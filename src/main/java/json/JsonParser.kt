package json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonWriter
import java.io.Writer
import java.lang.reflect.Type

/** The app's JSON reader and writer, over Gson. */
class JsonParser(private val gson: Gson = Gson()) {
    fun toJson(src: Any?): String = gson.toJson(src)

    fun <T> fromJson(classOfT: Class<T>, json: String?): T? = gson.fromJson(json, classOfT)

    fun <T> fromJson(json: String?, classOfT: Class<T>): T? = gson.fromJson(json, classOfT)

    fun fromJsonType(json: String?, type: Type): Any? = gson.fromJson(json, type)

    fun <T> parse(classOfT: Class<T>, json: String?): T? = gson.fromJson(json, classOfT)

    fun <T> adapterFor(type: TypeToken<T>): TypeAdapter<T> = gson.getAdapter(type)

    fun newWriter(writer: Writer): JsonWriter = gson.newJsonWriter(writer)
}
