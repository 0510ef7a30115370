/*
 * A function object that returns the fragment it was built with.
 */
package com.welvidor.rongim.conversation

import androidx.fragment.app.Fragment

class ConversationFragmentViewModelsDefault6(
    val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
