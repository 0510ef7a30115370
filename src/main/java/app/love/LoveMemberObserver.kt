/*
 * Updates a love-member screen from two kinds of callback, chosen by `kind`. Kind 0 takes a
 * `LoveMemberResponse`. On the first page it fills the viewer's own rank header, loads the member
 * list and switches between the list and the empty view. On later pages it only appends rows. Any
 * other kind takes a `LoadState` and controls the load-more footer of `refreshLayout`. Each path
 * reaches into the fragment's `binding` with `!!`, so a call made after the binding is cleared
 * throws.
 */
package app.love

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.CommonUtils
import app.image2.ImageLoader
import app.lazy2.LoadState
import carbon.widget.TextView
import com.welvidor.natives.ivp.common.bean.response.LoveMemberResponse
import com.welvidor.natives.ivp.sdk.R

class LoveMemberObserver(
    private val fragment: LoveMemberFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * The cast that follows depends on `kind`, so a payload of the wrong type throws
     * `ClassCastException` instead of being ignored.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val response = p1 as LoveMemberResponse
                with(fragment) {
                    // Only page 1 rebuilds the header and the empty state. For example, with
                    // `pageNo` 3 the code skips to the `else` branch and the header keeps its
                    // page-1 values.
                    if (viewModel.pageNo == 1) {
                        response.loveInfo.apply {
                            binding!!.mineLoveLayout.apply {
                                (loveRankMineLayout as ConstraintLayout).visibility = View.VISIBLE
                                // The rank text, rank icon and gap text are produced by
                                // `LoveInfoUtil` from `rank` and `needNum`. This observer only
                                // supplies the views.
                                com.welvidor.natives.ivp.love.LoveInfoUtil.setRankView(loveRankMinePlaceText as TextView, loveRankMinePlace as ImageView, rank)
                                ImageLoader.load(loveRankMineAvatar as ImageView, avatar)
                                (loveRankMineNick as android.widget.TextView).text = nickname
                                (loveRankMineValue as android.widget.TextView).text = CommonUtils.fromHtmlCompat(
                                    String.format(
                                        getString(R.string.love_value_format),
                                        loveNum,
                                    ),
                                )
                                com.welvidor.natives.ivp.love.LoveInfoUtil.setLoveDiff(
                                    requireContext(),
                                    loveRankMineDiff as android.widget.TextView,
                                    needNum,
                                    rank,
                                )
                            }
                            // The rows are added before the emptiness check, so the adapter
                            // receives the page-1 list even when it is empty.
                            response.list.also {
                                loveMemberAdapter.addAll(it)
                                // A null or empty first page hides the list container and shows
                                // the shared empty view with its own prompt text. Any other result
                                // reverses both visibilities.
                                if (it.isNullOrEmpty()) {
                                    binding!!.llLoveMemberContent.visibility = View.GONE
                                    binding!!.emptyView.emptyRoot.visibility = View.VISIBLE
                                    binding!!.emptyView.emptyDesc.text = "成为她的第一个真爱粉丝吧!"
                                } else {
                                    binding!!.llLoveMemberContent.visibility = View.VISIBLE
                                    binding!!.emptyView.emptyRoot.visibility = View.GONE
                                }
                            }
                        }
                    } else {
                        // Later pages pass `response.list` to `add` and leave the header and the
                        // empty view as page 1 set them.
                        loveMemberAdapter.add(response.list)
                    }
                }
            }
            else -> {
                // Initial does nothing. Every other state finishes the load, and NoMore turns
                // loading more off before it.
                when (p1 as LoadState) {
                    LoadState.Initial -> {}
                    LoadState.Refreshed -> {
                        fragment.binding!!.refreshLayout.finishLoadMore()
                    }
                    LoadState.HasMore -> {
                        fragment.binding!!.refreshLayout.finishLoadMore()
                    }
                    LoadState.NoMore -> {
                        // Turning load-more off before `finishLoadMore` stops the footer from
                        // offering another page once the source reports `NoMore`.
                        fragment.binding!!.refreshLayout.setEnableLoadMore(false)
                        fragment.binding!!.refreshLayout.finishLoadMore()
                    }
                    else -> {}
                }
            }
        }
    }
}
