/*
 * Immutable value holder pairing an access URL with a model URL.
 */
package ai.style

data class AiSourceInfo(
    val accessUrl: String, val modelUrl: String
)
