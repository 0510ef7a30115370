package com.welvidor.natives.ivp.chatroom.ui

import kotlin.jvm.internal.Lambda

// Supplies the activity's view model store, creation extras or factory, depending on kind.
class FragmentViewLambda(
    private val fragment: SpriteExchangeDialog,
    private val kind: Int,
) : Lambda<Any>(0), () -> Any {
    /**
     * Kind 0 gives the store, 1 the creation extras, and any other value the factory. All of them
     * throw if no activity is attached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
