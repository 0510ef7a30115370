package http

/** The address a request goes to. */
interface RequestUrl
