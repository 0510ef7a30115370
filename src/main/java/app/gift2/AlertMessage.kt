/*
 * Holds one message text for an alert, fixed at construction.
 */
package app.gift2

class AlertMessage(
    val message: String
)
