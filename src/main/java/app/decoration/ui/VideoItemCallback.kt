package app.decoration.ui

import com.opensource.svgaplayer.SVGAVideoEntity

internal class VideoItemCallback(
    private val owner: DecorationDetailFragment,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(videoItem: Any) {
        when (kind) {
            // Kind 0 first checks that the view still exists. Other kinds assume it does. A
            // non-SVGAVideoEntity fails the cast.
            0 -> if (owner.binding != null) {
                owner.applyAspectRatio(videoItem as SVGAVideoEntity)
                owner.showLoading(false)
            }
            else -> {
                owner.applyAspectRatio(videoItem as SVGAVideoEntity)
                owner.showLoading(false)
            }
        }
    }
}
