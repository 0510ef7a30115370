package app.love

import android.view.View
import app.room.adapter.MultiItemAdapter
import com.welvidor.ivp.core.widget.SimpleBottomSheet
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity
import gift.GiftPanelFragment

/**
 * One click listener for views told apart by a position or id; the owner picks the action: a gift
 * panel tab (kind 7) shows that tab's page, a bottom-sheet row reports its item to the sheet's
 * listener, a love-host row's renew button goes to the adapter's listener (kind 0), and a family
 * VIP's avatar (kind 3) opens that user's profile.
 */
class IndexedClickListener(
    private val owner: Any,
    private val index: Int,
    private val extra: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (owner) {
            is GiftPanelFragment -> {
                owner.viewModel.clearSelection()
                owner.binding.vpGift.setCurrentItem(owner.binding.indicatorGift.rangeList[index].first, false)
            }
            is MultiItemAdapter -> {
                val sheet = owner.data as? SimpleBottomSheet.BottomListSheetBuilder ?: return
                val item = extra as? SimpleBottomSheet.BottomListSheetBuilder.BottomSheetListItemData ?: return
                sheet.itemClickListener?.onItemClick(sheet.sheet, view, index, item.tag)
            }
            is LoveHostAdapter -> owner.loveListener?.onRenewClicked(index)
            is IvpFamilyHomeActivity -> IvpCommonUtils.openProfile(index)
        }
    }
}
