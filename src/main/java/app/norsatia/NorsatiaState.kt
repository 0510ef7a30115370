package app.norsatia

/**
 * The state the lottery view model hands the norsatia screen: NorsatiaIdleState,
 * NorsatiaVipLimitedState, Kicked or Other.
 */
abstract class NorsatiaState
