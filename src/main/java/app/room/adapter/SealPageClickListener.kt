/*
 * Routes a tap on a seal grid cell to the page that created the listener, using the tapped
 * position to look up the seal id in sealIds. The constructor chosen sets both mode and the type
 * held in owner, and onItemClick casts owner back according to mode.
 */
package app.room.adapter

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import user.UserUtils
import app.ui2.LogHolder
import com.welvidor.natives.ivp.chatroom.seal.SealPageDialogFragment
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaSealPage

class SealPageClickListener : AdapterView.OnItemClickListener {

    // 0: page of the seal dialog, 1: Norsatia seal page
    private val mode: Int
    private val sealIds: IntArray
    private val owner: Any

    constructor(page: NorsatiaSealPage, sealIds: IntArray) {
        mode = 1
        owner = page
        this.sealIds = sealIds
    }

    constructor(sealIds: IntArray, fragment: SealPageDialogFragment) {
        mode = 0
        this.sealIds = sealIds
        owner = fragment
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                val fragment = owner as SealPageDialogFragment
                val sealId = sealIds[position]
                LogHolder.logger.invokeWithRecycling()
                // Passes the raw id on; for pages built by SealDialogFragment, onSealSelected
                // resolves it.
                fragment.sealListener?.invoke(sealId)
            }
            else -> {
                val page = owner as NorsatiaSealPage
                val sealId = sealIds[position]
                LogHolder.logger.log()
                val user = UserUtils.getUser()
                // With no custom list, only standard and senior ids can pass, so any other id
                // returns null without a toast.
                val resolvedId = resolveSealId(
                    sealId = sealId,
                    userVip = user.vip,
                    richLevel = user.richLevel,
                    customSealList = null
                ) { page.showToast(it) }
                if (resolvedId != null) {
                    LogHolder.logger.invokeWithRecycling()
                    page.onSeal?.invoke(resolvedId)
                }
                // Runs whether or not the seal was allowed.
                page.onItemClick?.invoke()
            }
        }
    }
}
