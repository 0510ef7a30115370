package app.ui

import androidx.fragment.app.Fragment

/**
 * Supplies the hosting activity's view model store, creation extras or factory,
 * depending on [kind].
 */
class ActivityOwnerSupplier(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Int,
) : Function0<Any> {
    /**
     * requireActivity throws if the fragment is not attached. Kind 0 gives the store, kind 1 the
     * extras, and any other kind the factory.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
