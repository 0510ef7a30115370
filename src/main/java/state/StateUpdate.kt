package state

/** The update last applied under the lock. */
class StateUpdate
