package app.callback

/** Told the index of the page or tab that was just selected. */
typealias IndexCallback = (Int) -> Unit
