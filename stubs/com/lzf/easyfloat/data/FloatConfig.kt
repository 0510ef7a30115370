// Stand-in for EasyFloat's com.lzf.easyfloat.data.FloatConfig (one floating window's settings).
package com.lzf.easyfloat.data

import android.view.View
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

class FloatConfig(
    var floatTag: String? = null,
    var layoutId: Int = 0,
    var invokeView: ((View) -> Unit)? = null,
    var showPattern: ShowPattern = ShowPattern.CURRENT_ACTIVITY,
    var sidePattern: SidePattern = SidePattern.DEFAULT,
    var x: Int = 0,
    var y: Int = 0,
    var dragEnable: Boolean = true,
    var dismissAction: (() -> Unit)? = null,
)
