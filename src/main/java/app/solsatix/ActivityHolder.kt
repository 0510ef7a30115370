package app.solsatix

import app.base.ApplicationContext2

/**
 * Wraps the activity so kind 0 of DialogClickListener can cast target to it.
 */
class ActivityHolder(val activity: ApplicationContext2)
