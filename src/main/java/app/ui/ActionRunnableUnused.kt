package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import cn.quavevo.shawn.C2dxManager
import com.meldedex.lib.MeldeDexView
import com.google.android.material.R as MaterialR
import com.welvidor.ivp.core.api.model.NetworkLootResultResponse
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.chat.LiveInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.entity.EnvelopeLocation
import com.welvidor.natives.ivp.chatroom.ui.ExclusiveEnterRoomEffectView
import com.welvidor.natives.ivp.chatroom.ui.WebViewDialogFragment
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackRunnerView
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.push.BasePush
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import app.gallery.GalleryFragment
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.ToastUtils
import app.profile.media.UploadStatus
import app.decoration.ui.DecorationDetailFragment
import app.chatroom.RoomMessageHandler
import app.live.animation.RedEnvelopeManager
import app.live.animation.EnvelopeAnimatorListener
import share.QQ
import share.WXWebpage
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Another version's kinds of ActionRunnable (the recharge web dialog's fee call, the X5 web page's
 * share calls, the room screen's loot result, exclusive entrance effect and MP4 gift player), moved
 * out of it: nothing constructs those kinds, and the static members they call exist nowhere.
 */
class ActionRunnableUnused(
    @JvmField val kind: Int,
    @JvmField val first: Any,
    @JvmField val second: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            7 -> WebViewDialogFragment.JavaScriptObject.runOnRechargeFee(first as WebViewDialogFragment, second as String)
            10 -> X5WebViewActivity.JavaScriptObject.shareWebPage(first as X5WebViewActivity, second as WXWebpage)
            11 -> X5WebViewActivity.JavaScriptObject.shareQqPage(first as X5WebViewActivity, second as QQ)
            19 -> RoomLayoutInitActivity.onLootResultReceived(first as RoomLayoutInitActivity, second as NetworkLootResultResponse)
            20 -> RoomLayoutInitActivity.applyExclusiveEffect(first as RoomLayoutInitActivity, second as ExclusiveEnterRoomEffectView)
            22 -> RoomLayoutInitActivity.setupMp4GiftPlayer(first as RoomLayoutInitActivity, second as MeldeDexView)
        }
    }
}
