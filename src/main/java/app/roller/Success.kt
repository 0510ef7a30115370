/*
 * Wraps the payload of a roller reply whose result code is 1.
 */
package app.roller


data class Success(
    val data: Any?,
)
