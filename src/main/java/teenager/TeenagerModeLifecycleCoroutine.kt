package teenager

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle

import com.welvidor.natives.ivp.teenager.TeenagerModeMainActivity
import kotlinx.coroutines.flow.Flow

class TeenagerModeLifecycleCoroutine(
    private val activity: TeenagerModeMainActivity,
    private val flow: Flow<Any>,
    private val hostActivity: TeenagerModeMainActivity,
    private val kind: Int,
) {

    public final suspend fun run() {
        // Collection runs inside repeatOnLifecycle(STARTED) on this.activity. hostActivity and kind are passed
        // through to the collector unchanged.
        this.activity.repeatOnLifecycle(Lifecycle.State.STARTED) { TeenagerModeCollectCoroutine(flow, hostActivity, kind).run() }
    }

}
