/*
 * Supplies the hosting activity's view-model store, creation extras or factory for providerId 0–2,
 * and otherwise the fragment itself.
 */
package ai.style

class AiFragmentProvider(
    private val fragment: AiPhotoFragment,
    private val providerId: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (providerId) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
