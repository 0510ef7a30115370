package app.login

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui2.CommonUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welvidor.natives.ivp.common.CommonData
import app.ui2.CommonUtils.unsafeLazy

class WxApiObserver(context: Context) : DefaultLifecycleObserver {

    val wxApi: Lazy<IWXAPI> = unsafeLazy {
        WXAPIFactory.createWXAPI(context, CommonUtils.getWxAppId(), true)
    }

    var codeCallback: LoginActionHandler? = null
    var resumePending = false

    override fun onResume(owner: LifecycleOwner) {
        // Hand the cached value to the callback once, on the first resume after it was requested
        if (resumePending) {
            // With no code (WXEntryActivity stores it) the callback is skipped but the flag still
            // clears, so no retry follows on a later resume.
            CommonData.wxLoginCode?.let { codeCallback?.invoke(it) }
            resumePending = false
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // isInitialized keeps onDestroy from creating the API just to detach it.
        if (wxApi.isInitialized()) {
            wxApi.value.detach()
        }
    }
}
