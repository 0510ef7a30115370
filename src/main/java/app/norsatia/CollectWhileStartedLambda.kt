package app.norsatia

import androidx.lifecycle.repeatOnLifecycle

import androidx.lifecycle.Lifecycle
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * owner goes only to repeatOnLifecycle(STARTED); activity and variant go only to the collector built over flow.
 */
internal class CollectWhileStartedLambda(private val owner:NorsatiaActivity,private val flow:Flow<*>,private val activity:NorsatiaActivity,private val variant:Int) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope:CoroutineScope): kotlin.Unit {
        val state = Lifecycle.State.DESTROYED
        val collector = CollectNorsatiaFlowLambda(flow, activity, variant)
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, collector)
    }
}
