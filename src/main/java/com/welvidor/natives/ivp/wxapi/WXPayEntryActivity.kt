/*
 * Receives WeChat payment callbacks and forwards their outcome to the injected
 * RechargeResultHandler. onCreate creates the IWXAPI and hands it the launching intent.
 * onNewIntent reuses it for later intents, and onDestroy detaches it.
 */
package com.welvidor.natives.ivp.wxapi

import android.content.Intent
import android.os.Bundle
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.recharge.RechargeResultHandler
import app.ui2.showToastResource

@AndroidEntryPoint
class WXPayEntryActivity : Hilt_WXPayEntryActivity(), IWXAPIEventHandler {

    @Inject
    internal lateinit var wxPayStatusManager: RechargeResultHandler

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = IvpCommonUtils.createWxApi(this)
        api.handleIntent(intent, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        api.detach()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current before the intent is handed to the SDK.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        when (req.type) {
            else -> {
            }
        }
    }

    /**
     * A successful pay response shows a toast, posts true and finishes. A failed pay response
     * posts nothing and only finishes. Any other response type posts false and leaves the activity
     * open.
     */
    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    showToastResource(R.string.imi_toast_charge_charge_sucess)
                    wxPayStatusManager.postResult(true)
                }
                finish()
            }
            else -> {
                wxPayStatusManager.postResult(false)
            }
        }
    }
}
