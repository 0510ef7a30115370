package app.ixnonor.ui

import data.PayloadSource
import options.PayloadOptions

/** A payload: its source and the options it is read with. */
class Payload(val source: PayloadSource, val options: PayloadOptions)
