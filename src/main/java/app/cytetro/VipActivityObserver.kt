package app.cytetro

import android.os.Bundle
import com.welvidor.natives.ivp.mainpage.vip.VipActivity

/**
 * position decides how the untyped value is cast. 0 expects a ChatScreen, 1 a list of privileges,
 * and any other position an Int row index. A value of another type throws ClassCastException.
 * Position 0, which nothing constructs, stands in VipActivityObserverUnused.
 */
class VipActivityObserver(
    private val vipActivity: VipActivity,
    private val position: Int,
)
    : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (position) {
            1 -> {
                vipActivity.privilegeAdapter.addAll(any as List<*>)
            }
            else -> {
                val rankRightsPosition = any as Int
                val level = vipActivity.level
                // Level and row index travel as arguments, which CyteTroDialog reads back in
                // onAttach.
                val dialog = CyteTroDialog().also {
                    it.arguments = Bundle().apply {
                        putInt("level", level)
                        putInt("position", rankRightsPosition)
                    }
                }
                dialog.show(vipActivity.supportFragmentManager, null)
            }
        }
    }
}
