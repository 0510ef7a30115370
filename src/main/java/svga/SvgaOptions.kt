package svga

/** How an SVGA effect is loaded: [isPlaying] says whether it starts playing once loaded. */
data class SvgaOptions(val isPlaying: Boolean = true)
