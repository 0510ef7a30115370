package state

/** One of the two states that a lock guards together. */
class StateHolder
