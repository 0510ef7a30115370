package com.welvidor.natives.ivp.mainpage.found.child

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import app.ui.base.RealNameAuthDialog

/** Host certification: the real-name check (RealNameAuthDialog) over the screen that asks for it. */
object IvpCertificationActivity {
    @JvmStatic
    fun start(context: Context?) {
        var c = context
        while (c !is FragmentActivity && c is ContextWrapper) c = c.baseContext
        (c as? FragmentActivity)?.let { RealNameAuthDialog().show(it.supportFragmentManager, "certification") }
    }
}
