/*
 * Exception type built from a message, optionally given with an integer code.
 */
package app.network.error

/**
 * API业务异常
 */
class ApiException : Exception {

    constructor(message: String) : super(message)

    constructor(message: String, code: Int) : super(message)
}
