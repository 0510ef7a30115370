/*
 * Returns the host activity's ViewModel store for kind 0, its default creation extras for kind 1,
 * or its default factory otherwise.
 */
package gift

internal class ActivityViewModelSupplier(
    private val panel: GiftPanelFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> panel.requireActivity().viewModelStore
        1 -> panel.requireActivity().defaultViewModelCreationExtras
        else -> panel.requireActivity().defaultViewModelProviderFactory
    }
}
