package game.norsatia.model

/**
 * The phase of a lottery round that the view model hands the screen: idle (the status is asked
 * again), waiting for the next round, counting down the bets, or stopped while the result syncs.
 * [WaitingState.remaining] and [CountdownState.remaining] are seconds.
 */
sealed class LotteryState

object IdleState : LotteryState()

/** A syncing wait starts no local timer: the server is asked for the waiting time instead. */
data class WaitingState(val remaining: Int, val syncing: Boolean = false) : LotteryState()

data class CountdownState(val remaining: Int) : LotteryState()

object StoppedState : LotteryState()
