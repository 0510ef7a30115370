package app.settings2

import androidx.compose.ui.unit.Density
import e0.AnnualBuffDetailBinding
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import lv.ConnectionResource
import okhttp3.internal.closeQuietly
import qu.DuplicateNameException
import vu.JsonDescriptorChecks
import java.io.Closeable

/**
 * Decompiled copies of library internals that the shrinker had merged into ActionDispatcher as kinds
 * 0, 2, 11 and 13 (OkHttp's HTTP/2 settings update and connection close, Compose foundation's
 * density-resolved value, kotlinx.serialization's alternative JSON names map), moved out of it: the
 * served libraries hold their own, and nothing in the app constructs these kinds.
 */
class ActionDispatcherLibraryCopies(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        val branch = kind
        if (branch == 0) {
            (first as Http2Connection).settingsHandler
                .applySettings(first, (second as Ref.ObjectRef<*>).element as Http2Settings)
            return Unit
        } else if (branch == 2) {
            return (first as AnnualBuffDetailBinding).resolve(second as Density)
        } else if (branch == 11) {
            val descriptor = first as SerialDescriptor
            val json = second as Json
            val nameMap = LinkedHashMap<String, Int>()
            val config = json.configuration
            // The descriptor is validated before any names are collected.
            JsonDescriptorChecks.check(descriptor, json)
            val size = descriptor.elementsCount
            for (i in 0 until size) {
                val annotations = descriptor.getElementAnnotations(i)
                val serialNames = ArrayList<Any?>()
                for (annotation in annotations) {
                    if (annotation is JsonNames) {
                        serialNames.add(annotation)
                    }
                }
                // Names count only when an element has exactly one JsonNames annotation. With
                // none, or more than one, the element adds nothing.
                val names = if (serialNames.size == 1) serialNames[0] as JsonNames? else null
                if (names != null) {
                    val suggested = names.names
                    if (suggested != null) {
                        for (name in suggested) {
                            val useEnum =
                                descriptor.kind == SerialKind.ENUM
                            val kind = if (useEnum) "enum value" else "property"
                            // The first element to claim a name keeps it. A later claim throws,
                            // even when the same element repeats the name. For example, if
                            // elements 0 and 2 both list "a", element 2 fails against element 0.
                            if (!nameMap.containsKey(name)) {
                                nameMap.put(name, i)
                                continue
                            }
                            val suggest = "The suggested name '" + name + "' for " + kind + " " +
                                    descriptor.getElementName(i) +
                                    " is already one of the names for " + kind + " " +
                                    descriptor.getElementName(nameMap.getValue(name)) +
                                    " in " + descriptor
                            throw DuplicateNameException(suggest)
                        }
                    }
                }
            }
            // This returns the map in insertion order, from name to element index. It is an empty
            // map when no element supplies alternative names.
            return if (nameMap.isEmpty()) emptyMap<String, Int>() else nameMap
        } else if (branch == 13) {
            ((second as Ref.ObjectRef<*>).element as Closeable).closeQuietly()
            val guard = (first as Ref.ObjectRef<*>).element as ConnectionResource?
            guard?.closeQuietly()
            return Unit
        }
        return Unit
    }

    /**
     * The refs are swapped here: the closeable goes to second and the connection ref to first,
     * which is the order branch 13 expects.
     */
    constructor(closeableRef: Ref.ObjectRef<*>, connectionRef: Ref.ObjectRef<*>) : this(13, connectionRef, closeableRef)
}
