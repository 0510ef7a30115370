package com.welvidor.deviceid

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier

/** Reads the device ids through the MSA SDK and hands them to [appIdsUpdater]. */
class MsaHelper(private val appIdsUpdater: AppIdsUpdater) : IIdentifierListener {

    interface AppIdsUpdater {
        fun onIdsUnavailable()

        fun onIdsReceived(aaid: String, oaid: String)
    }

    fun startInit(context: Context) {
        MdidSdkHelper.InitSdk(context, true, this)
    }

    override fun OnSupport(isSupport: Boolean, supplier: IdSupplier?) {
        if (!isSupport || supplier == null) {
            appIdsUpdater.onIdsUnavailable()
            return
        }
        appIdsUpdater.onIdsReceived(supplier.aaid ?: "", supplier.oaid ?: "")
    }
}
