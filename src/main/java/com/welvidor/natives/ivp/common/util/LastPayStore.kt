package com.welvidor.natives.ivp.common.util

import android.content.SharedPreferences
import androidx.core.content.edit
import com.qq.gdt.action.GDTAction

class LastPayStore(val sp: SharedPreferences) {

    /**
     * Writes only in the test environment; elsewhere the call has no effect.
     */
    fun saveLastPayInfo(payType: Int, payMoney: Int, lastOrderId: String) {
        if (isTestEnvironment()) {
            sp.edit {
                putInt("last_pay_type", payType)
                putString("last_pay_order_id", lastOrderId)
                putInt("last_pay_money", payMoney)
            }
        }
    }

    /**
     * Reports a tap on the startup ad, in the test environment only (as the splash's START_APP).
     */
    fun onStartupButtonClick() {
        if (isTestEnvironment()) {
            GDTAction.logAction("CLICK")
        }
    }

    fun isTestEnvironment(): Boolean {
        // A null channel counts as not a test environment.
        return AppInfo.getChannel()?.startsWith("7715") ?: false
    }
}
