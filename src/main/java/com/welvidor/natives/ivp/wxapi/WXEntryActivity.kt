/*
 * Receives WeChat SDK callbacks for mini-program launches and login authorization, turns them into
 * EventBus events and then finishes itself. onCreate creates the IWXAPI, onNewIntent reuses it for
 * later intents, and onDestroy detaches it; the last two check first that it was initialized. For
 * mini-program results it reads the pending recharge type and amount from the injected
 * RechargeResultHandler. It then posts a RechargeResultEvent whose success flag depends on the
 * JSON returned in extMsg.
 */
package com.welvidor.natives.ivp.wxapi

import android.content.Intent
import android.os.Bundle
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.welvidor.natives.ivp.common.bean.event.RechargeResultEvent
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.welvidor.natives.ivp.common.CommonData
import dagger.hilt.android.AndroidEntryPoint
import event.WxResultEvent
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import app.recharge.RechargeResultHandler
import app.ui2.LogHolder.logger
import util.orZero
import app.wxentry.WxEntryBaseActivity

@AndroidEntryPoint
class WXEntryActivity : WxEntryBaseActivity(), IWXAPIEventHandler {

    @Inject
    internal lateinit var payStatusManager: RechargeResultHandler

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.d()
        api = IvpCommonUtils.createWxApi(this)
        api.handleIntent(intent, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::api.isInitialized) {
            api.detach()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent before the SDK parses it.
        setIntent(intent)
        if (::api.isInitialized) {
            api.handleIntent(intent, this)
        }
    }

    override fun onReq(req: BaseReq) {

    }

    /**
     * Every branch ends in finish(), so the activity handles a single callback.
     */
    override fun onResp(resp: BaseResp) {
        logger.d("$resp")
        if (resp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // Type and amount come from the handler's pending result and pass through orZero when
            // that result is absent.
            val pendingResult = payStatusManager.pendingResult
            val type = pendingResult?.type.orZero()
            val amount = pendingResult?.amount.orZero()
            val extMsg = (resp as WXLaunchMiniProgram.Resp).extMsg
            logger.d()
            // extMsg is read as JSON with a code field, and a parse failure is logged and yields
            // an empty code. For example, {"code":"success"} gives true, while {"code":"fail"} or
            // non-JSON text gives false.
            val code: String = try {
                val json = JSONObject(extMsg)
                json.optString("code")
            } catch (e: JSONException) {
                logger.e(e)
                ""
            }

            val result = code == "success"
            val event = RechargeResultEvent(
                type = type,
                money = amount,
                success = result,
            )
            EventBus.getDefault().post(event)
        } else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (ConstantsAPI.COMMAND_SENDAUTH == resp.type) {
                // The auth code is stored in CommonData before WxResultEvent is posted, and the
                // one-key login auth screen is closed.
                CommonData.wxLoginCode = (resp as SendAuth.Resp).code
                logger.d()
                OneKeyLoginManager.getInstance().finishAuthActivity()
            }
            EventBus.getDefault().post(WxResultEvent())
        }
        finish()
    }
}
