package config

/** Asks for a pair of state holders guarded by one lock. */
class LockConfig
