package options

/** The options a payload is read with. */
interface PayloadOptions
