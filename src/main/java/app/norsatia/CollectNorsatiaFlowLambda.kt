/*
 * Collects the given flow into a NorsatiaFlowCollector built from activity and variant; the call
 * suspends until the flow completes or the coroutine is cancelled.
 */
package app.norsatia

import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class CollectNorsatiaFlowLambda(private val flow:Flow<*>,private val activity:NorsatiaActivity,private val variant:Int) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope:CoroutineScope): kotlin.Unit {
        flow.collect(NorsatiaFlowCollector(activity, variant))
    }
}
