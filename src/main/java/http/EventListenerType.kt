package http

/** Told of a call's events. */
interface EventListenerType
