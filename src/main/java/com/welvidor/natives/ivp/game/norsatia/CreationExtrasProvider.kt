/*
 * Supplies CreationExtras lazily: it returns the given producer's result when a producer exists,
 * and otherwise the activity's default view-model creation extras.
 */
package com.welvidor.natives.ivp.game.norsatia

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
