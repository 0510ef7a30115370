package app.live

/** An item of the live list: a host or the banner row placed among them. */
abstract class LiveStateBase
