package app.decoration

/**
 * A decoration preview that falls back to a still image when its SVGA cannot be played
 * (SwitchLambda's kind 23 calls it): [playAt] shows the image at url over the placeholder resource
 * (0 for none), and [setLoading] shows or hides the loading spinner.
 */
interface SvgaPreviewController {
    fun playAt(placeholder: Int, url: String)
    fun setLoading(loading: Boolean)
}
