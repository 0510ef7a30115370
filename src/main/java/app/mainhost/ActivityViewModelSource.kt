/*
 * Returns the host activity's view-model store for kind 0, its default creation extras for 1, and
 * otherwise its default factory.
 */
package app.mainhost

class ClassReflection(
    private val activity: BaseLiveSelectFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.requireActivity().viewModelStore

        1 -> activity.requireActivity().defaultViewModelCreationExtras

        else -> activity.requireActivity().defaultViewModelProviderFactory
    }

}
