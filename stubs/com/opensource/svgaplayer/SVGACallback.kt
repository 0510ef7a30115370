// Stands in for SVGAPlayer's (com.github.yyued:SVGAPlayer-Android, not served) playback callback, each member a no-op unless overridden.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onStart() {}
    fun onPause() {}
    fun onResume() {}
    fun onFinished() {}
    fun onRepeat() {}
    fun onCancel() {}
    fun onStep(frame: Int, percentage: Double) {}
}
