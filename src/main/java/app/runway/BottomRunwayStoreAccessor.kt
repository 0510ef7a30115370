/*
 * Supplies the host activity's view model store for kind 0, its default creation extras for kind
 * 1, and its default factory otherwise.
 */
package app.runway

import com.welvidor.natives.ivp.chatroom.ui.bottomrunway.RunWayFragment

internal class BottomRunwayStoreAccessor(
    private val owner: RunWayFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> owner.requireActivity().viewModelStore
        1 -> owner.requireActivity().defaultViewModelCreationExtras
        else -> owner.requireActivity().defaultViewModelProviderFactory
    }
}
