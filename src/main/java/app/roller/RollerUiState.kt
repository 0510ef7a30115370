package app.roller

/**
 * What the roller screen shows when a load or draw does not succeed: an [ErrorMessage], a server
 * error, or a prompt to recharge.
 */
abstract class RollerUiState

/** The server failed; the screen shows the server-error toast and closes the roller. */
object ServerErrorState : RollerUiState()

/** Not enough balance to draw; the screen offers to open recharge. */
object ChargeRequiredState : RollerUiState()
