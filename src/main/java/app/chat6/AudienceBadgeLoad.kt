/*
 * Resolves badge icons for one audience member and shows them in the dialog's second page. Pay
 * types are built from the badge ids and rich level, the icons are resolved through the dialog's
 * badgeDao, and both lists go to the adapter and its click dispatcher.
 */
package app.chat6

import androidx.recyclerview.widget.RecyclerView
import app.activity.callback.PhotoActionDispatcher
import app.ui.MultiTypeItemAdapter
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo
import com.welvidor.natives.ivp.common.util.AccountUtils
import com.welvidor.natives.ivp.sdk.R
import util.AppUtils

suspend fun loadAudienceBadges(
    audienceInfo: RoomAudienceInfo,
    fragment: UserInfoDialog
) {
    val payTypes = ArrayList(AccountUtils.buildPayTypeList(
        AccountUtils.toIntListOrEmpty(audienceInfo.badgeIds), audienceInfo.richLevel
    ))
    val resolve = AppUtils.loadBadgeIconList(payTypes, fragment.badgeDao)
    // Pad both lists to at least ten entries
    repeat(10) { index ->
        if (resolve.size <= index) {
            payTypes.add(0)
            resolve.add("")
        }
    }
    val recyclerView = fragment.page2.findViewById<RecyclerView>(R.id.recycler_user_desc)
    val adapter = MultiTypeItemAdapter(resolve, 16)
    adapter.setOnItemClickListener(PhotoActionDispatcher(adapter, fragment, payTypes, 6))
    recyclerView.adapter = adapter
}
