/*
 * Applies ranking data and load states from RoomLoveRankViewModel to a LoveRankFragment. Kind 0
 * takes a LoveMemberResponse and fills the three top views plus the adapter. Any other kind takes
 * a LoadState and ends the refresh layout's load-more. How a page is handled depends on the view
 * model's pageNo.
 */
package app.love

import com.welvidor.natives.ivp.common.bean.response.LoveMemberResponse
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import app.lazy2.LoadState

class RankResultHandler(
    private val owner: LoveRankFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // value must be a LoveMemberResponse here, or the cast throws ClassCastException.
                val list = (value as LoveMemberResponse).list
                if (owner.getViewModel().pageNo == 1) {
                    val list3 = mutableListOf<NetworkLoveBean>()
                    val virtualCount: Int
                    if (list != null) {
                        // The first page is padded to five entries with placeholders: 2 members
                        // give 3 placeholders ranked 3, 4 and 5, and a null list gives 5
                        // placeholders ranked 1 to 5.
                        virtualCount = if (list.size < 5) {
                            list3.addAll(list)
                            5 - list.size
                        } else {
                            list3.addAll(list)
                            0
                        }
                    } else {
                        virtualCount = 5
                    }
                    val trueCount = list3.size
                    // Fill the top places with placeholder entries
                    val list4 = List(virtualCount) {
                        NetworkLoveBean(
                            avatar = "",
                            nickname = "虚位以待",
                            rank = (trueCount + 1 + it).toString(),
                            follow = 0
                        )
                    }
                    val list5 = list3 + list4
                    // binding is read with !!, so this throws if the fragment's view is gone when
                    // a value arrives.
                    val binding = owner.binding!!
                    // list5 has at least five entries, so indexes 0 to 2 exist; only the first top
                    // item gets true.
                    LoveRankFragment.bindTopItem(binding.rankFirst, list5[0], true)
                    val binding2 = owner.binding!!
                    LoveRankFragment.bindTopItem(binding2.rankSecond, list5[1], false)
                    val binding3 = owner.binding!!
                    LoveRankFragment.bindTopItem(binding3.rankThird, list5[2], false)
                    // Entries from the fourth on go to the adapter; later pages append their list,
                    // and a null list adds nothing.
                    owner.rankAdapter.addAll(list5.subList(3, list5.size))
                } else {
                    if (list != null) {
                        owner.rankAdapter.append(list)
                    }
                }
            }
            else -> {
                // States other than ERROR, FINISHED and COMPLETE are ignored.
                val state = value as LoadState
                when (state) {
                    LoadState.ERROR -> {
                        val binding3 = owner.binding!!
                        binding3.refreshLayout.finishLoadMore()
                    }
                    LoadState.FINISHED -> {
                        val binding = owner.binding!!
                        binding.refreshLayout.finishLoadMore()
                    }
                    LoadState.COMPLETE -> {
                        val binding2 = owner.binding!!
                        // Only COMPLETE turns loading more off before finishing; ERROR and
                        // FINISHED only finish.
                        binding2.refreshLayout.setEnableLoadMore(false)
                        val binding4 = owner.binding!!
                        binding4.refreshLayout.finishLoadMore()
                    }
                    else -> {}
                }
            }
        }
    }

}
