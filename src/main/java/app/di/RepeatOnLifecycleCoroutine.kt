package app.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welvidor.natives.emotion.IvpSettingActivity
import kotlinx.coroutines.flow.Flow

class RepeatOnLifecycleCoroutine(
    private val owner: IvpSettingActivity,
    private val flow: Flow<Boolean>,
    private val activity: IvpSettingActivity,
    private val type: Int,
) {

    /**
     * While the owner is started, every value collected goes to a SettingStateCollector of the
     * same type.
     */
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(SettingStateCollector(activity, type))
        }
    }
}
