package teenager

import androidx.lifecycle.y0_2
import com.welvidor.natives.ivp.teenager.TeenagerModeMainActivity
import kotlinx.coroutines.flow.Flow

class TeenagerModeLifecycleCoroutine(
    private val activity: TeenagerModeMainActivity,
    private val flow: Flow<Any>,
    private val hostActivity: TeenagerModeMainActivity,
    private val kind: Int,
) {

    public final suspend fun run() {
        // Collection runs inside y0_2.o with this.activity. hostActivity and kind are passed
        // through to the collector unchanged.
        y0_2.o(this.activity) { TeenagerModeCollectCoroutine(flow, hostActivity, kind).run() }
    }

}
