/*
 * A function object that captures the decoding arguments up front. When called with an input
 * stream, it passes the stream and those arguments to ResourceHelper.decodeStream with the boolean
 * argument fixed to false.
 */
package app.render

import app.core.ResourceHelper
import platform.ui.bindings.SvgaHolder
import java.io.InputStream

class SvgaStreamCallback(val loader: ResourceHelper, val tag: String, val callback: SvgaCallback, val options: SvgaHolder, val name: String, val source: String) : (InputStream) -> Unit {

    override fun invoke(inputStream: InputStream) {
        loader.decodeStream(inputStream, tag, callback, options, false, name, source)
    }
}
