package app.chat4

/**
 * Holds a view binding's root or a single view for [kind]: 16 LoveRenewDialog's ConstraintLayout
 * root, 17 EnterCarView's nickname TextView, 11 a preferred AudioDeviceInfo.
 */
open class MultiHolder(val kind: Int, var delegate: Any?) {

    /**
     * flag is ignored and delegate stays null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)
}
