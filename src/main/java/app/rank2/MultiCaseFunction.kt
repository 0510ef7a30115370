/*
 * Acts as a one-argument function whose case index, fixed at construction, picks what it does:
 * read a value from the argument, take a one-shot value and maybe open the main screen, or return
 * Unit. Any index outside 0 to 6 returns the negated teenager-mode flag.
 */
package app.rank2

import com.welvidor.ivp.core.data.teenagerModeOn
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import app.lazy2.OneShot
import dialog.ValueHolder

class MultiCaseFunction(private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> (value as LoggedInUserPrefs).basicInfo.auth
        1 -> {
            // Only a taken value equal to true opens the main screen here, while cases 2 and 4
            // accept any non-null value.
            if ((value as OneShot<*>).take() == true) IvpCommonUtils.openMain()
            Unit
        }
        2 -> {
            if ((value as OneShot<*>).take() != null) IvpCommonUtils.openMain()
            Unit
        }
        3 -> (value as ValueHolder).value
        4 -> {
            if ((value as OneShot<*>).take() != null) IvpCommonUtils.openMain()
            Unit
        }
        5 -> Unit
        6 -> (value as ValueHolder).value
        else -> !(value as LoggedInUserPrefs).teenagerModeOn
    }
}
