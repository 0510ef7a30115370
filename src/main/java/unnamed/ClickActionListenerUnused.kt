package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.AlertDialogBuilder
import app.dialog.PkDetailDialog
import app.love.LoveRankFragment
import app.bratabex.BrataBexDialog
import app.bratabex.BrataBexRuleDialog
import app.bratabex.SpotRuleFragment
import app.pk.PkDetailAction
import app.signin.SignInAdapter
import app.signin.SignInViewHolder
import app.ui.DialogHost
import app.ui.LambdaTask
import app.ui.NewUserPackSuccessDialog
import app.ui.PopupDialogFragment
import app.cytetro.CyteTroDialog
import badge.BadgeDetailFragment
import carbon.widget.Toolbar
import com.google.protobuf.SharedHelpers
import com.welvidor.natives.emotion.SimpleLiveActivity
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.ui.GodDescentPrizeDialog
import com.welvidor.natives.ivp.chatroom.ui.LiveBroadcastView
import com.welvidor.natives.ivp.chatroom.ui.LiveCountdownAlertDialog
import com.welvidor.natives.ivp.chatroom.ui.LivePkView
import com.welvidor.natives.ivp.chatroom.ui.UncollectedCouponPropDialog
import com.welvidor.natives.ivp.common.bean.PkInfoResponse
import com.welvidor.natives.ivp.common.bean.SearchItem
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.avatar.WelnoVoActivity
import com.welvidor.natives.ivp.mainpage.signin.SignInActivity
import com.welvidor.natives.ivp.mainpage.signin.SignInView
import com.welvidor.natives.ivp.profile.gallery.GalleryPagerActivity
import com.welvidor.natives.ivp.profile.media.VideoPlayActivity
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.rongim.message.MessageDialogActivity

/**
 * Another version's actions 21 (PK detail) and 24 (message dialog) of ClickActionListener, with its
 * dialog-host constructor, moved out of it: nothing in the app constructs them.
 */
class ClickActionListenerUnused(val action: Int, val target: Any) : View.OnClickListener {

    /**
     * The host and entry arguments are not kept; only the action code and the second object are
     * stored.
     */
    constructor(host: DialogHost, dialog: PopupDialogFragment) : this(2, dialog)

    constructor(adapter: SignInAdapter, entry: SignInViewHolder) : this(9, adapter)

    override fun onClick(v: View?) {
        when (action) {
            21 -> {
                // Without a detail listener the click is ignored. Otherwise the listener must be a
                // PkDetailAction, and its activity must be a RoomLayoutInitActivity.
                val inner = (target as LivePkView).detailListener ?: return
                val detailAction = inner as PkDetailAction
                val info = detailAction.info as PkInfoResponse
                val dialog = PkDetailDialog()
                val bundle = Bundle()
                // PkDetailDialog receives the PK info under this key.
                bundle.putParcelable("pk_detail", info)
                dialog.arguments = bundle
                dialog.show((detailAction.activity as RoomLayoutInitActivity).supportFragmentManager, null)
            }
            24 -> MessageDialogActivity.handleClick(target as MessageDialogActivity, v)
        }
    }
}
