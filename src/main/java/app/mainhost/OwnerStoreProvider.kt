package app.mainhost

class OwnerStoreProvider<T>(
    val owner: MainHostFragment,
    val index: Int
) : () -> T {
    // T is the type the caller expects (store, extras or factory); the pick below must match it.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Indices 0 to 2 pick the activity's store, extras or factory; any other index returns the
        // fragment itself.
        return when (index) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            2 -> owner.requireActivity().defaultViewModelProviderFactory
            else -> owner
        } as T
    }
}
