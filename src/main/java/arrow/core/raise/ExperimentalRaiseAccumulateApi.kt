/*
 * Marks functions that need opt-in; using them without opting in only warns, not errors.
 */
package arrow.core.raise

@RequiresOptIn(
    "This API is work-in-progress and is subject to change.",
    RequiresOptIn.Level.WARNING,
)
@Target(
    AnnotationTarget.FUNCTION,
)
@Retention(
    AnnotationRetention.BINARY,
)
public annotation class ExperimentalRaiseAccumulateApi
