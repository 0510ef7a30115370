package app.firstcharge

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.chat6.NorsatiaAudienceFragment
import app.chat6.UserInfoDialog
import kotlin.jvm.internal.Lambda

/**
 * Another version's cases 8 and 11 of DispatchLambda (the view-model factories of chat6's
 * NorsatiaAudienceFragment and UserInfoDialog), moved out of it: nothing in the app constructs those
 * cases, and nothing opens those two screens (NorsatiaActivity opens game.norsatia.user's copies).
 */
class DispatchLambdaUnused(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any =
        when(caseId) {
            8 -> factoryOf(argument as Lazy<*>) { (target as NorsatiaAudienceFragment).defaultViewModelProviderFactory }

            else -> factoryOf(argument as Lazy<*>) { (target as UserInfoDialog).defaultViewModelProviderFactory }
        }

    // Uses the lazily produced owner's default factory when it has one, otherwise the fallback.
    inline fun factoryOf(delegate: Lazy<*>, fallback: () -> ViewModelProvider.Factory): ViewModelProvider.Factory {
        val nested = delegate.value as ViewModelStoreOwner
        return (nested as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fallback()
    }
}
