/*
 * Returns, by kind, the host activity's ViewModelStore (0), its default CreationExtras (1) or its
 * default factory (2), or the fragment itself for any other kind. requireActivity throws if the
 * fragment is detached.
 */
package app.live

class FocusViewModelStoreLambda(
    val owner: FocusListFragment,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                owner.requireActivity().viewModelStore
            }
            1 -> {
                owner.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                owner.requireActivity().defaultViewModelProviderFactory
            }
            else -> owner
        }
    }
}
