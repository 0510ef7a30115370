/*
 * Handles item clicks and window insets for RankListFragment. A click at adapter position p maps
 * to rankList[p + 3] and, depending on the rank type, opens a profile or a live room. Insets
 * become padding on the fragment's binding.extra view.
 */
package app.rank3

import android.view.View
import app.ui2.CommonUtils
import androidx.core.view.WindowInsetsCompat as WindowInsetsInfo
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import com.welvidor.ivp.core.base.ItemClickListener
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

/**
 * [RankListFragment] 中RecyclerView内部点击回调相关数据
 */
class RankItemListener(
    private val fragment: RankListFragment
) : WindowInsetsListener, ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        // The adapter only holds the entries after the top three
        val realPosition = position + 3
        // Guards the shifted index. For example, position 7 in a list of 10 gives index 10, so the
        // click returns without any action.
        if (CommonUtils.isIndexOutOfBounds(realPosition, fragment.rankList)) {
            return
        }

        val rankTabBean = fragment.rankList[realPosition]
        // Rank types 1 and 5 open the user's profile and type 2 opens the room. Any other type
        // ignores the click.
        when (fragment.rankType) {
            1, 5 -> {
                IvpCommonUtils.openProfile(rankTabBean.userId)
            }

            2 -> {
                IvpCommonUtils.openLiveRoom(rankTabBean.roomId)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsInfo): WindowInsetsInfo {
        insets.getInsets(647).run {
            (fragment.binding!!.extra as View).setPadding(left, top, right, bottom)
        }
        // The insets are returned as received, after the padding has been applied.
        return insets
    }
}
