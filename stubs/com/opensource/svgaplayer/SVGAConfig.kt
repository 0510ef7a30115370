// Stands in for SVGAPlayer's (com.github.yyued:SVGAPlayer-Android, not served) load options: whether the frame is resized to the view.
package com.opensource.svgaplayer

class SVGAConfig(val resizeEnabled: Boolean = false)
