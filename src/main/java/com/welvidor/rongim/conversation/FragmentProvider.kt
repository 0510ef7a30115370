/*
 * Each invoke returns the fragment passed to the constructor, unchanged.
 */
package com.welvidor.rongim.conversation

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
