package app.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Reads view model pieces of the activity hosting [owner], chosen by [kind]:
 *
 * - **0** `owner.requireActivity().getViewModelStore()`
 * - **1** `owner.requireActivity().getDefaultViewModelCreationExtras()`
 * - any other value: `owner.requireActivity().getDefaultViewModelProviderFactory()`
 */
class ActivityViewModelLambda(
    val owner: Fragment,
    val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached. Each call
     * reads the current activity, so nothing is cached.
     */
    override fun invoke(): Any =
        when (kind) {
            0 ->
                owner.requireActivity().viewModelStore
            1 ->
                owner.requireActivity().defaultViewModelCreationExtras
            else ->
                owner.requireActivity().defaultViewModelProviderFactory
        }
}
