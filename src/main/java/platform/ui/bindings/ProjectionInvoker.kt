/*
 * Wraps a one-argument call that casts its target to Projectable and projects it against the
 * source's environment; both branches of the case index make this same call.
 */
package platform.ui.bindings

import kotlin.jvm.internal.Lambda
import projection.Projectable
import projection.ProjectionSource

class ProjectionInvoker(
    val source: ProjectionSource,
    val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(target: Any?): Any? {
        return when (this.caseIndex) {
            0 -> (target as Projectable).project(this.source.environment)
            else -> (target as Projectable).project(this.source.environment)
        }
    }
}
