/*
 * Decrements a shared IntRef counter and publishes the new value to the view model's timerState,
 * so every holder of the same IntRef sees each step.
 */
package app.norsatia

internal class CounterDecrementAction(private val viewModel:LotteryViewModel,private val counter:kotlin.jvm.internal.Ref.IntRef,private val mode:Int) : Function0<kotlin.Unit> {

    override fun invoke() {
        // Every mode acts alike: counter 3 becomes 2, and timerState receives 2.
        when (mode) {
            0->{
                // Nothing bounds the count below, so a counter at 0 becomes -1 and timerState
                // receives -1.
                counter.element = counter.element - 1
                viewModel.timerState.value = counter.element
            }
            else->{
                counter.element = counter.element - 1
                viewModel.timerState.value = counter.element
            }
        }
    }
}
