/*
 * Returns one activity-level ViewModel object picked by mode: 0, 1 or 2. For any other mode it
 * returns the fragment itself.
 */
package app.livehome

class FragmentStoreProvider(private val fragment: WatchedFragment, private val mode: Int) :
    () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
