/*
 * Handles two kinds of event for FocusListFragment, chosen by kind. Kind 0 receives a
 * followed-list load result and fills or extends the fragment's adapter. Any other kind receives a
 * OneShot and scrolls the list back to the top. On both success and error it first calls the same
 * two methods on the refresh layout, and it reads and changes the fragment's currentPage, so it
 * must run only after the fragment has bound its views.
 */
package app.live

import androidx.recyclerview.widget.GridLayoutManager
import app.lazy2.OneShot
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedUIModel

class FocusLoadCallback(
    val owner: FocusListFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val result = p1 as OrderAndPayTask
                when(result) {
                    is LiveFocusSuccess -> {
                        val response = result.response
                        val refresh = owner.binding.smartLayout
                        refresh.q()
                        refresh.n()
                        // Only entries whose isRecommend is 0 are shown as followed. Page 1 clears
                        // the adapter, shows a placeholder when none remain, then adds a Title row
                        // and the recommended list if one is present.
                        val filteredList = response.emceeList.filter { it.isRecommend == 0 }
                        if (owner.currentPage == 1) {
                            owner.focusAdapter.clear()
                            if (filteredList.isEmpty()) {
                                owner.focusAdapter.add(
                                    LivePersonalizedUIModel.EMPTY("\u6ca1\u6709\u5173\u6ce8\u7684\u4e3b\u64ad")
                                )
                            } else {
                                owner.appendItems(filteredList)
                            }
                            if (!response.rcmdEmceeList.isNullOrEmpty()) {
                                owner.focusAdapter.add(LivePersonalizedUIModel.Title())
                                owner.appendItems(response.rcmdEmceeList!!)
                            }
                        } else {
                            owner.appendItems(filteredList)
                        }
                        owner.binding.smartLayout.x(response.hasNextPage)
                    }

                    is LiveFocusError -> {
                        val refresh = owner.binding.smartLayout
                        refresh.q()
                        refresh.n()
                        // Page 1 is never decremented, so currentPage stays at least 1.
                        if (owner.currentPage > 1) owner.currentPage--
                    }
                }
            }

            else -> {
                if ((p1 as OneShot<*>).take() == true) {
                    val layoutManager: GridLayoutManager =
                        owner.binding.focusList.layoutManager as GridLayoutManager
                    // A value of -1, returned when no item is fully visible, also triggers the
                    // scroll.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                        owner.binding.focusList.scrollToPosition(0)
                    }
                }
            }
        }
    }
}
