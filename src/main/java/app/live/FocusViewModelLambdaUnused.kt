package app.live

import app.settings.SettingsSwitch

/**
 * Another version's kind 19 of FocusViewModelLambda (a settings switch's toggle), moved out of it:
 * nothing constructs that kind, and the switch it reads exists nowhere.
 */
class FocusViewModelLambdaUnused(val kind: Int, val target: Any): Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        // Kind 19 passes the negation of enabled to onChanged and returns Unit, not an owner.
        19 -> {
            val switch = target as SettingsSwitch
            val checked = !switch.enabled
            switch.onChanged(checked)
            Unit
        }

        else -> Unit
    }
}
