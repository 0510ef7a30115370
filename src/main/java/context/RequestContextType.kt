package context

/** The context a request runs in. */
interface RequestContextType
