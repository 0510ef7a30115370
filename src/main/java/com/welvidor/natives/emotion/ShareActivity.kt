/*
 * Shows two buttons that send an invitation web page to WeChat, one to the timeline and one to a
 * chat session. A tap builds a WXWebpage with the app name, an invite text holding the user's uid
 * and the app icon, then posts it to the view model's shareInfo LiveData. The observer set up in
 * onCreate sends each delivered value through the lazily created IWXAPI, which onDestroy detaches
 * only if it was ever created.
 */
package com.welvidor.natives.emotion

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.viewModels
import app.love.ComponentBaseActivity
import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import com.welvidor.natives.ivp.databinding.IvpCommonShareHallpageBinding
import com.welvidor.natives.ivp.resource.R as ResR
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import share.ShareViewModel
import share.WXWebpage
import share.WxShareSendLambda
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import util.logInfo

@AndroidEntryPoint
class ShareActivity : ComponentBaseActivity(6) {

    /**
     * Created on first use, so no API object exists unless a share is sent.
     */
    private val wxApi: Lazy<IWXAPI> = lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
    }
    private val viewModel: ShareViewModel by viewModels()
    private lateinit var binding: IvpCommonShareHallpageBinding

    override fun setContentViewByBinding() {
        binding = IvpCommonShareHallpageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bm = BitmapFactory.decodeResource(resources, R.drawable.ivp_common_app_icon)
        logInfo { "bm $bm" }

        // Each payload posted to shareInfo is built into a request and sent to WeChat.
        viewModel.shareInfo.observe(this) { event ->
            lifecycleScope.launch { WxShareSendLambda(this@ShareActivity, event, wxApi.value) }
        }

        // Both buttons go through shareInvite and differ only in the SendMessageToWX.Req scene
        // constant they pass.
        binding.shareToWxCircle.setOnClickAction { shareInvite(shareToTimeline = SendMessageToWX.Req.WXSceneTimeline) }
        binding.shareToWxFriend.setOnClickAction {
            shareInvite(shareToTimeline = SendMessageToWX.Req.WXSceneSession)
        }

    }

    /**
     * The parameter holds a WeChat scene constant, either WXSceneTimeline or WXSceneSession, and
     * is passed through unchanged as wxScene.
     */
    fun shareInvite(shareToTimeline: Int) {
        val shareInfo = WXWebpage(
            webpageUrl = "http://static.appdownload.example/m_down.html",
            title = UiText.StringResource(ResR.string.app_name_ivp),
            desc = UiText.StringResource(ResR.string.imi_wechat_imi_invitecode, viewModel.user.uid),
            image = ImageSource.Resource(R.drawable.ivp_common_app_icon),
            wxScene = shareToTimeline,
        )
        // postValue hands the value to the main thread; if it is posted twice before delivery,
        // only the later value reaches the observer.
        viewModel.shareInfo.postValue(shareInfo)
    }

    override fun onDestroy() {
        super.onDestroy()
        // isInitialized keeps onDestroy from creating the API object only to detach it.
        if (wxApi.isInitialized()) wxApi.value.detach()
    }

}
