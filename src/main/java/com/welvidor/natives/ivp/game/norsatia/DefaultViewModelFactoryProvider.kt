/*
 * Wraps an activity as a zero-argument function that returns its default ViewModelProvider.Factory
 * on each call.
 */
package com.welvidor.natives.ivp.game.norsatia

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
