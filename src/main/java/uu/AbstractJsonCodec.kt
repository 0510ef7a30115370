package uu

import d9.JsonCache
import java.util.concurrent.ConcurrentHashMap
import qu.DeserializationStrategy
import qu.SerializationException
import rh.CarService
import app.network3.JsonReader
import vu.ParseMode
import wu.DefaultModule

public abstract class AbstractJsonCodec internal constructor(
    internal val configuration: ComponentOptions,
    val serializersModule: CarService
) {

    /**
     * A concurrent map lets one codec, such as Default, be used from several threads.
     */
    private val cache: JsonCache = JsonCache().apply { map = ConcurrentHashMap(16) }

    /**
     * Companion object for  default JSON instance.
     */
    public companion object Default : AbstractJsonCodec(
        ComponentOptions(false, false, false, ScopeKind.POLYMORPHIC),
        DefaultModule
    )

    /**
     * Deserializes the given [JSON][string] into a value using the given [deserializer].
     * @throws SerializationException if the given JSON string is not a valid JSON input
     */
    public fun decodeFromString(deserializer: DeserializationStrategy<Any?>, string: String): Any? {
        val lexer = JsonReader(string)
        /**
         * The same lexer is read again after decoding to check for trailing input.
         */
        val input = JsonReader(this, ParseMode.OBJ, lexer, deserializer.descriptor)
        val result = try {
            deserializer.deserialize(input)
        } catch (e: SerializationException) {
            // Add the JSON path to the error message
            if (e.message!!.contains("at path")) throw e
            // Keeps the original fields and chains the original exception as the cause.
            throw SerializationException(
                e.fields,
                e.message + " at path: " + input.codec.path.l(),
                e
            )
        }
        // token 10 marks the end of the input
        if (lexer.peekChar() != 10) {
            // Extra input after a complete value fails here, e.g. "{}x" is rejected rather than
            // returning the object.
            lexer.fail("Expected EOF after parsing, but had ${string[lexer.position - 1]} instead")
        }
        return result
    }

}
