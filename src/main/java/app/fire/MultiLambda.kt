package app.fire

import app.decoration.ui.PostUpdateAction
import app.ivp.noble.NewNobleInfoModel
import com.welvidor.natives.ivp.common.bean.NewNobleInfo
import com.welvidor.natives.ivp.newnoble.toNewNobleInfoModel
import app.ivp.noble.NewNobleViewModel
import app.border3.DecorationPreviewFragment
import app.pelnorex.PelnoRexPagerFragment
import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.pelnorex.PelnoRexShareType
import share.QQ
import share.ShareTarget
import share.WXWebpage
import dalvotec.DalvoTecListFragment
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.user.decoration.MessageBorderModel
import com.welvidor.natives.ivp.common.fragment.toGradeUIModel
import com.welvidor.natives.ivp.common.fragment.toSuperUIModel
import com.welvidor.ivp.core.api.model.NetFirstChargeInfo

/**
 * One-argument callbacks; kind picks the body and target is what it acts on.
 */
class MultiLambda(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            6 -> {
                // The loaded noble info replaces what the screen shows.
                val viewModel = target as NewNobleViewModel
                val info = ((p1 as HttpResult.Success<*>).data as NewNobleInfo).toNewNobleInfoModel()
                viewModel.mutableNobleInfo.value = NewNobleInfoModel(info.hasBindPhone, info.restTime, info.taskList)
            }
            8 -> {
                // p1 is the chatId of the border just applied; only this border's flag changes.
                val fragment = target as DecorationPreviewFragment
                val border = fragment.uiModel.model as MessageBorderModel
                border.inUse = border.id == p1 as Int
            }
            9 -> {
                // The first-charge info (2200): the grade and super pages of the dialog.
                val viewModel = target as app.firstcharge.FirstChargeViewModel
                val info = (p1 as HttpResult.Success<*>).data as NetFirstChargeInfo
                viewModel.mutableGrade.value = info.toGradeUIModel()
                viewModel.mutableSuperModel.value = info.toSuperUIModel()
            }
            13 -> (target as PostUpdateAction).invoke()
            // "使用" in the room background preview: p1 is the background's id.
            27 -> (target as DalvoTecListFragment).viewModel.toggleBg(p1 as Int)
            // A host mission's share button: p1 is where the room is shared.
            23 -> {
                val fragment = target as PelnoRexPagerFragment
                val room = fragment.requireActivity() as RoomLayoutInitActivity
                val host = room.getHostBasicInfo()
                val url = PelnoRexPagerFragment.buildH5Url(host.uid, host.avatar)
                val title = UiText.DynamicString(host.nickname)
                val desc = UiText.DynamicString(fragment.taskViewModel.buildStarTaskMessage(host.nickname))
                when (p1 as PelnoRexShareType) {
                    PelnoRexShareType.PUBLIC_MESSAGE ->
                        room.qvSendMsg(fragment.taskViewModel.buildStarTaskMessage(host.nickname), 0)
                    PelnoRexShareType.WX, PelnoRexShareType.WX_FRIENDS -> fragment.statusViewModel.shareWebpage(
                        WXWebpage(url, title, desc, ImageSource.Url(host.avatar), if (p1 == PelnoRexShareType.WX) 0 else 1)
                    )
                    PelnoRexShareType.QQ -> fragment.statusViewModel.shareQqWebpage(
                        QQ(url, title, desc, ImageSource.Url(host.avatar), ShareTarget.QQ)
                    )
                }
            }
            else -> throw IllegalArgumentException("no body for kind $kind")
        }
    }
}
