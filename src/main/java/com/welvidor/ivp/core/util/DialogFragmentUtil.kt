/*
 * Commits a transaction removing the fragment found under the tag; if nothing matches, no
 * transaction is committed.
 */
@file:JvmName("DialogFragmentUtil")

package com.welvidor.ivp.core.util

import androidx.fragment.app.FragmentManager

/**
 * Dismiss Dialog
 */
fun dismissDialogFragment(fm: FragmentManager, tag: String?) {
    val fragmentTransaction = fm.beginTransaction()
    fm.findFragmentByTag(tag)?.let {
        fragmentTransaction.remove(it).commit()
    }
    fragmentTransaction.addToBackStack(null)
}
