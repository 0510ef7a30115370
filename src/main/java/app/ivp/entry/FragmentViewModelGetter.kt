package app.ivp.entry

/**
 * Supplies the host activity's view model store (0), creation extras (1) or factory (other indexes).
 */
class FragmentViewModelGetter(
    private val fragment: PhotoCropFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            // requireActivity throws IllegalStateException if the fragment isn't attached, so call
            // this only while it is attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
