// Stand-in for the SVG library's internal element-name enum (AndroidSVG keeps its own private), read by app.svg.SvgUtils.
package pd

/** The SVG elements a parser tells apart by local name; anything else is UNSUPPORTED. */
@Suppress("EnumEntryName")
enum class SvgElement {
    svg, a, circle, clipPath, defs, desc, ellipse, g, image, line, linearGradient, marker, mask, path,
    pattern, polygon, polyline, radialGradient, rect, solidColor, stop, style, switch, symbol, text,
    textPath, title, tref, tspan, use, view, UNSUPPORTED;

    companion object {
        private val byName = entries.filter { it != UNSUPPORTED }.associateBy { it.name }

        @JvmStatic
        fun fromLocalName(localName: String?): SvgElement = byName[localName] ?: UNSUPPORTED
    }
}
