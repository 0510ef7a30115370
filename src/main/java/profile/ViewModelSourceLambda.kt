/*
 * Supplies activity-scoped view-model pieces by index: 0 gives the store, 1 the creation extras, 2
 * the factory, and anything else the fragment itself.
 */
package profile

class ViewModelSourceLambda(
    private val fragment: ProfileFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment
    }
}
