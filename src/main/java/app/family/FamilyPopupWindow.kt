/*
 * Popup that forwards each click to its host activity and then dismisses itself; the constructor
 * used sets flag, which picks whether activity is treated as a family detail or a rank list
 * screen.
 */
package app.family

import android.content.Context
import android.view.View
import android.widget.PopupWindow

import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.family.IvpFamilyDetailInfoActivity
import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity

class FamilyPopupWindow : PopupWindow, View.OnClickListener {

    var view: View? = null
    /**
     * 0 from the no-argument constructor, 1 from the Context one.
     */
    private var flag: Int = 0
    var activity: BaseActivity? = null
        set(value) {
            field = value
        }

    constructor() : super() {
        flag = 0
    }

    constructor(context: Context?) : super(context) {
        flag = 1
    }

    override fun onClick(v: View) {
        when (flag) {
            0 -> {
                val detailActivity = activity as IvpFamilyDetailInfoActivity?
                detailActivity?.onClick(v)
                dismiss()
            }
            else -> {
                (activity as IvpFamilyRankListActivity).onClick(v)
                dismiss()
            }
        }

    }

}
