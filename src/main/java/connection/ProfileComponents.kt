package connection

/** The response an exchange returns. */
interface ProfileComponents
