package app.network.error

import pf.TypeToken

/**
 * Subclassing keeps the Any type argument readable at runtime.
 */
class ObjectToken : TypeToken<Any>()
