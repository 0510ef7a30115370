/*
 * Screen opened through start(), which launches it with an explicit intent from the given context;
 * getLayoutId returns 0.
 */
package com.welvidor.mock.lab

import android.content.Context
import android.content.Intent
import com.welvidor.ivp.core.base.BaseActivity

class LabActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LabActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }
}
