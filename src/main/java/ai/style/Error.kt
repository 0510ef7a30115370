/*
 * Failure state; reset=true makes the fragment restore the original photo.
 */
package ai.style

data class Error(
    val position: StylePosition? = null,
    val message: String?,
    val reset: Boolean,
) : AiPageState()
