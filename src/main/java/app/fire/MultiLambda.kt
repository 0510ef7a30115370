package app.fire

import app.decoration.ui.PostUpdateAction
import app.ivp.noble.NewNobleInfoModel
import app.ivp.noble.NewNobleViewModel
import app.border3.DecorationPreviewFragment
import dalvotec.DalvoTecListFragment
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.user.decoration.MessageBorderModel

/**
 * One-argument callbacks; kind picks the body and target is what it acts on.
 */
class MultiLambda(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            6 -> {
                // The loaded noble info replaces what the screen shows.
                val viewModel = target as NewNobleViewModel
                viewModel.mutableNobleInfo.value = (p1 as HttpResult.Success<*>).data as NewNobleInfoModel
            }
            8 -> {
                // p1 is the chatId of the border just applied; only this border's flag changes.
                val fragment = target as DecorationPreviewFragment
                val border = fragment.uiModel.model as MessageBorderModel
                border.inUse = border.id == p1 as Int
            }
            13 -> (target as PostUpdateAction).invoke()
            // "使用" in the room background preview: p1 is the background's id.
            27 -> (target as DalvoTecListFragment).viewModel.toggleBg(p1 as Int)
            else -> throw IllegalArgumentException("no body for kind $kind")
        }
    }
}
