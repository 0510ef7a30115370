/*
 * Returns the GalleryFragment it holds on every call, since both kind branches give the same
 * value.
 */
package app.gallery

// 回傳持有的 fragment
class HostGetter(
    private val host: GalleryFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return host
            }

            else -> {
                return host
            }
        }
    }
}
