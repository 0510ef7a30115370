/*
 * Wraps an activity as a function that returns its ViewModelStore on each call.
 */
package com.welvidor.natives.ivp.game.norsatia

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
