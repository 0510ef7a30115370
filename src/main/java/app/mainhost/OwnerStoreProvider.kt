package app.mainhost

class OwnerStoreProvider(
    val owner: MainHostFragment,
    val index: Int
) : () -> Any {
    override fun invoke(): Any {
        // Indices 0 to 2 pick the activity's store, extras or factory; any other index returns the
        // fragment itself.
        return when (index) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            2 -> owner.requireActivity().defaultViewModelProviderFactory
            else -> owner
        }
    }
}
