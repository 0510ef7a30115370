/*
 * Marks functions whose callers must explicitly opt in; the marker is kept in binaries.
 */
package arrow.core

@RequiresOptIn
@Target(
    AnnotationTarget.FUNCTION,
)
@Retention(
    AnnotationRetention.BINARY,
)
public annotation class PotentiallyUnsafeNonEmptyOperation
