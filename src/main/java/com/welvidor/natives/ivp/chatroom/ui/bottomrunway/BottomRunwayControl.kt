/*
 * Routes each runway to one of three dialog fragments, each found and dismissed by a tag equal to
 * its canonical class name. showRunway is the only public entry point. The grab dialog takes
 * priority. It replaces any open dialogs, including an earlier grab dialog. The text and
 * accept-guard dialogs are skipped while a grab dialog is present.
 */
@file:JvmName("BottomRunwayControl")

package com.welvidor.natives.ivp.chatroom.ui.bottomrunway

import androidx.fragment.app.FragmentManager
import com.welvidor.ivp.core.util.dismissDialogFragment
import com.welvidor.natives.ivp.message.model.RRunway

private fun showAcceptGuard(fm: FragmentManager, runway: RRunway) {
    // A grab runway dialog already on screen blocks this one entirely.
    if (isBottomRunwayShowing(fm)) {
        return
    }
    dismissAllRunways(fm)
    AcceptGuardDialogFragment.newInstance(runway).show(fm, AcceptGuardDialogFragment::class.java.canonicalName)
}

private fun dismissAcceptGuard(fm: FragmentManager) {
    dismissDialogFragment(fm, AcceptGuardDialogFragment::class.java.canonicalName)
}

private fun showBottomTextRunway(fm: FragmentManager, runway: RRunway) {
    if (isBottomRunwayShowing(fm)) {
        return
    }
    dismissAllRunways(fm)
    BottomTextRunwayDialogFragment.newInstance(runway)
        .show(fm, BottomTextRunwayDialogFragment::class.java.canonicalName)
}

private fun dismissBottomTextRunway(fm: FragmentManager) {
    dismissDialogFragment(fm, BottomTextRunwayDialogFragment::class.java.canonicalName)
}

private fun showBottomRunway(fm: FragmentManager, runway: RRunway) {
    dismissAllRunways(fm)
    // Removes any earlier grab dialog, so the newest runway replaces it.
    dismissBottomRunway(fm)
    BottomRunWayDialogFragment.newInstance(runway).show(fm, BottomRunWayDialogFragment::class.java.canonicalName)
}

private fun dismissBottomRunway(fm: FragmentManager) {
    dismissDialogFragment(fm, BottomRunWayDialogFragment::class.java.canonicalName)
}

private fun isBottomRunwayShowing(fm: FragmentManager): Boolean {
    return fm.findFragmentByTag(BottomRunWayDialogFragment::class.java.canonicalName) != null
}

private fun dismissAllRunways(fm: FragmentManager) {
    dismissBottomTextRunway(fm)
    dismissAcceptGuard(fm)
}

fun showRunway(fm: FragmentManager, runway: RRunway) {
    when {
        // Gift 10007 is checked first, so its grab flag is never consulted.
        runway.giftId == 10007 -> {
            showAcceptGuard(fm, runway)
        }
        runway.grab -> {
            showBottomRunway(fm, runway)
        }
        else -> {
            showBottomTextRunway(fm, runway)
        }
    }
}
