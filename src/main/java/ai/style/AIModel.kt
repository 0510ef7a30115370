/*
 * Holds one AI style entry: image URLs, selection flag and generated result.
 */
package ai.style

data class AiModel(
    val id: Int,
    val modelImageUrl: String,
    val smallModelImageUrl: String,
    val selected: Boolean,
    val generatedUrl: String?
)
