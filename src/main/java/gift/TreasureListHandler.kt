/*
 * Turns a successful treasure response into GiftItemInfo entries, stores them in the view model's
 * treasureGifts and then calls refreshAll. Mode 0 reads the flat list of a NetworkOpenTreasure,
 * and every other mode reads a NetworkOpenTreasureList and joins its groups first. A missing image
 * becomes an empty string.
 */
package gift

import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkOpenTreasure
import com.welvidor.ivp.core.api.model.NetworkOpenTreasureList
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.common.bean.HttpResult

class TreasureListHandler(val viewModel: GiftViewModel,
    val mode: Int) : (Any?) -> Unit {

    override fun invoke(`object`: Any?) {
        // The argument must be an HttpResult.Success; any other value, including null, throws
        // ClassCastException.
        val success = `object` as HttpResult.Success<*>
        when (this.mode) {
            0 -> {
                val list = (success.data as NetworkOpenTreasure).list
                val arrayList = ArrayList<GiftItemInfo>(list.size)
                for (treasureInfo in list) {
                    arrayList.add(
                        GiftItemInfo(
                            treasureInfo.stuffSn,
                            UiText.DynamicString(treasureInfo.stuffName),
                            treasureInfo.stuffNums,
                            treasureInfo.stuffType,
                            treasureInfo.stuffSnImg ?: "")
                    )
                }
                // A new ArrayList copy is assigned, and refreshAll runs only after it is set, so
                // the refresh sees the new gifts.
                this.viewModel.treasureGifts.value = ArrayList(arrayList)
                this.viewModel.refreshAll()
            }
            else -> {
                // The groups of allList are joined into one list.
                val list = (success.data as NetworkOpenTreasureList).allList.flatten()
                // The capacity is the flattened size: groups of 2 and 3 items give 5.
                val arrayList2 = ArrayList<GiftItemInfo>(list.size)
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val networkOpenTreasureItem = iterator.next()
                    arrayList2.add(GiftItemInfo(
                        networkOpenTreasureItem.stuffSn,
                        UiText.DynamicString(networkOpenTreasureItem.stuffName),
                        networkOpenTreasureItem.stuffNums,
                        networkOpenTreasureItem.stuffType,
                        networkOpenTreasureItem.stuffSnImg ?: "")
                    )
                }
                this.viewModel.treasureGifts.value = ArrayList(arrayList2)
                this.viewModel.refreshAll()
            }
        }

    }
}
