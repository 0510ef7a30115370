package app.love

import android.app.Dialog
import android.view.View
import app.live.adapter.GuardianAdapter
import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionItem
import com.welvidor.natives.ivp.chatroom.entity.GuardianBean
import com.welvidor.natives.ivp.common.bean.response.LoveHostResponse
import com.welvidor.natives.ivp.family.IvpFamilyMallActivity
import festival.FestivalMissionAdapter

/**
 * One click listener for views told apart by kind: a love-host row's wear button (kind 0) goes to
 * the adapter's listener with the row's wear state, the family mall's buy confirmation (kind 4)
 * closes its dialog and buys the goods, a guardian row's follow icon (kind 5) hands the
 * guardian's uid to the adapter's listener, and a festival mission row's claim button (kind 6) hands
 * its position and idx to the adapter's presenter.
 */
class MultiClickListener(
    private val owner: Any,
    private val arg: Any?,
    private val item: Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (owner as LoveHostAdapter).loveListener
                ?.onWearClicked(arg as Int, (item as LoveHostResponse.ListBean).isWear)
            4 -> {
                (owner as Dialog).dismiss()
                (arg as IvpFamilyMallActivity).viewModel.buyGoods(item as Int)
            }
            5 -> (owner as GuardianAdapter).clickListener?.invoke((item as GuardianBean).uid)
            6 -> (owner as FestivalMissionAdapter).presenter?.invoke(arg as Int, (item as FestivalMissionItem).idx)
        }
    }
}
