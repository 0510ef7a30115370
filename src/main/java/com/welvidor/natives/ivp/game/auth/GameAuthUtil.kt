/*
 * Runs onAuthenticated at once when already authenticated; otherwise shows the real-name dialog
 * and runs it only after that dialog reports success.
 */
@file:JvmName("GameAuthUtil")

package com.welvidor.natives.ivp.game.auth

import androidx.fragment.app.FragmentManager

fun showAuthDialog(
    isAuthenticated: Boolean,
    fragmentManager: FragmentManager? = null,
    tag: String? = null,
    onAuthenticated: () -> Unit,
) {
    if (isAuthenticated) {
        onAuthenticated()
    } else {
        // With a null fragmentManager nothing is shown and onAuthenticated never runs.
        fragmentManager?.let {
            GameRealNameAuthDialogFragment.create().apply {
                onResult = { authenticated ->
                    if (authenticated) {
                        onAuthenticated()
                    }
                }
            }.show(it, tag)
        }
    }
}
