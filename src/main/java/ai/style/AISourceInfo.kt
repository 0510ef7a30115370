package ai.style

/**
 * Pairs an access URL with a model URL for one source.
 */
data class AISourceInfo(
    val accessUrl: String, val modelUrl: String
)
