// Stands in for Compose runtime 1.8's Composer.shouldExecute, which the pom's runtime 1.7.5 lacks.
package androidx.compose.runtime

/**
 * Whether a restartable group runs its body: when its parameters changed, or when the composer is
 * not skipping. [flags] bit 0 (restarted by the restart lambda) only matters to pausable
 * composition, which 1.7 does not have.
 */
@Suppress("UNUSED_PARAMETER")
fun Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean =
    parametersChanged || !skipping
