/*
 * Applies each value emitted by a flow to `MineFragment`'s adapters or bound views. The
 * collector's `index` fixes the type the value is cast to and which part of the screen it updates.
 * A value of another type throws `ClassCastException`, and `binding!!` throws when the fragment's
 * binding is null.
 */
package app.mine

import androidx.core.view.isVisible
import com.welvidor.natives.ivp.user.Balance
import app.signin.MineSignInEntryInfo
import app.grade.EntryItem
import app.ui2.LogHolder
import kotlinx.coroutines.flow.FlowCollector

class MineFlowCollector(private val fragment:MineFragment, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(index) {
            0 ->{
                value as List<*>
                fragment.specialEntryAdapter.addAll(value)
            }
            // 游戏入口
            1 ->{
                value as List<*>
                // An empty list hides the game layout but is still passed to `addAll`.
                fragment.binding!!.gameLayout.isVisible = value.isNotEmpty()
                fragment.gameEntryAdapter.addAll(value)
            }
            //普通入口
            2 -> {
                // This cast needs an `ArrayList`; another `List` type throws here.
                value as ArrayList<*>
                fragment.normalEntryAdapter.addAll(value)
            }
            //礼包入口状态
            3 ->{
                value as Boolean
                val data = fragment.normalEntryAdapter.data!!
                // Items that are not `EntryItem` give a null id and never match. If no item has id
                // 14, `idx` is -1 and nothing changes. `data!!` throws if the adapter has no data.
                val idx = data.indexOfFirst { (it as? EntryItem)?.id == 14 }
                if (idx != -1) {
                    (data[idx] as EntryItem).apply {
                        desc = if (value) "有礼包未领取" else ""
                        showPoint = value
                    }
                    // The item is changed in place, so the adapter must be told to rebind that
                    // position.
                    fragment.normalEntryAdapter.notifyItemChanged(idx)
                }
            }

            4->{
                value as Balance
                // Gold and conch are shown as plain `toString` output, with no formatting.
                fragment.binding!!.goldNum.text = value.gold.toString()
                fragment.binding!!.conchNum.text = value.conch.toString()
            }
            //签到
            else->{
                // A null entry hides both the prize text and the sign-in button, while a value
                // shows and fills both.
                value as MineSignInEntryInfo?
                LogHolder.logger.i("签到 $value")
                fragment.binding!!.signInPrize.isVisible = value != null
                fragment.binding!!.signIn.isVisible = value != null
                value?.let {
                    fragment.binding!!.signInPrize.text = it.prizeDesc
                    fragment.binding!!.signIn.setStatus(it.status)
                }
            }
        }
    }
}
