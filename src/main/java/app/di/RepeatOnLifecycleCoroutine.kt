package app.di

import androidx.lifecycle.o
import com.welvidor.natives.emotion.IvpSettingActivity
import kotlinx.coroutines.flow.Flow

class RepeatOnLifecycleCoroutine(
    private val owner: IvpSettingActivity,
    private val flow: Flow<Boolean>,
    private val activity: IvpSettingActivity,
    private val type: Int,
) {

    /**
     * Every value collected inside o's block goes to a SettingStateCollector of the same type.
     */
    suspend operator fun invoke() {
        o(owner) {
            flow.collect(SettingStateCollector(activity, type))
        }
    }
}
