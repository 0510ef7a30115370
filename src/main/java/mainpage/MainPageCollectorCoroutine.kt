package mainpage

import androidx.lifecycle.y0_2
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import kotlinx.coroutines.flow.Flow

class MainPageCollectorCoroutine(
    val activity: IvpMainActivity,
    val flow: Flow<Any?>,
    val kind: Int,
) {

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> flow.collect(
                MainPageFlowCollector(
                    activity,
                    0
                )
            )

            1 -> flow.collect(
                MainPageFlowCollector(
                    activity,
                    1
                )
            )

            2 -> y0_2.o(
                activity,
                FlowCollectTask(
                    flow,
                    null,
                    0
                )
            )

            3 -> flow.collect(
                MainPageFlowCollector(
                    activity,
                    2
                )
            )

            4 -> flow.collect(
                MainPageFlowCollector(
                    activity,
                    3
                )
            )

            else -> flow.collect(
                MainPageFlowCollector(
                    activity,
                    4
                )
            )
        }
    }
}
