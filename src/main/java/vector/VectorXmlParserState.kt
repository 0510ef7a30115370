/*
 * Wraps an XML resource parser while vector attributes are read, collecting the
 * changing-configuration bits of every TypedArray read into config; equality and hashing use only
 * the parser and config.
 */
package vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import app.chat4.MultiHolder
import w3.b_2

class VectorXmlParserState(
    xmlParser: XmlResourceParser
) {

    val parser: XmlPullParser = xmlParser

    var config: Int = 0

    val buffer = MultiHolder(19, false).also { it.values = FloatArray(64) }

    fun readFloatAttribute(a: TypedArray, n: String, i: Int, v: Float): Float {
        // When b_2.f(parser, n) is true the value comes from index i of the TypedArray, otherwise
        // v is returned; in both cases the array's changing configurations are added.
        val result = if (b_2.f(parser, n)) a.getFloat(i, v) else v
        addConfig(a.changingConfigurations)
        return result
    }

    /**
     * ORing keeps earlier bits: config 0x1 with c 0x4 becomes 0x5.
     */
    fun addConfig(c: Int) = c.let { config = c or config }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorXmlParserState) return false
        if (parser != other.parser) return false
        return config == other.config
    }

    override fun hashCode() = parser.hashCode() * 31 + config

    override fun toString() = "AndroidVectorParser(xmlParser=$parser, config=$config)"
}
