package app.invisible

// kind 0 toggles the buy button, any other kind sets its label
class BuyButtonBinder(private val fragment: InvisibleCardFragment, private val kind: Int) :
    (Any?) -> Unit {
    /**
     * For kind 0 the value must be a non-null Boolean. The binding must not be null when this
     * runs.
     */
    override fun invoke(value: Any?) {
        if (kind == 0) {
            fragment.binding!!.buy.isEnabled = value as Boolean
        } else {
            fragment.binding!!.buy.text = value as String?
        }
    }
}
