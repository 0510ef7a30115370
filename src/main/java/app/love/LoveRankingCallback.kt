/*
 * Handles two kinds of callback for LoveRankingActivity, chosen by kotlinLambdaTag. Tag 0 applies
 * a page result to the header and list and chains further page loads, and any other tag marks a
 * followed row. The value arrives as Any? and is cast per tag, so a payload of the wrong type
 * fails with a ClassCastException.
 */
package app.love

import com.welvidor.natives.ivp.common.bean.response.NetLoveRankItem
import com.welvidor.natives.ivp.love.LoveRankingActivity
import com.welvidor.natives.ivp.sdk.R
import app.lazy2.OneShot
import app.image2.ImageLoader
import app.ui2.CommonUtils

class LoveRankingCallback(
    val activity: LoveRankingActivity,
    val kotlinLambdaTag: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kotlinLambdaTag) {
            0 -> {
                when (val input = value as LoveRankingResult) {
                    is LoveRankingSuccess -> {
                        val pageNo = input.pageNo
                        val data = input.data
                        // The viewer's own header is filled only from the first page, so later
                        // pages do not rewrite it, and it stays unchanged when loveInfo is null.
                        if (pageNo == 1) {
                            val loveInfo = data.loveInfo
                            if (loveInfo != null) {
                                val rank = loveInfo.rank
                                val minePlaceText = activity.minePlaceText
                                val minePlaceIcon = activity.minePlaceIcon
                                com.welvidor.natives.ivp.love.LoveInfoUtil.setRankView(
                                    minePlaceText,
                                    minePlaceIcon,
                                    rank
                                )
                                ImageLoader.load(activity.mineAvatar, loveInfo.avatar)
                                activity.mineNick.text =
                                    String.format("%s的真爱团", loveInfo.nickname)
                                activity.mineValue.text = CommonUtils.fromHtmlCompat(
                                    String.format(
                                        activity.getString(R.string.love_value_format),
                                        loveInfo.loveNum
                                    )
                                )
                                com.welvidor.natives.ivp.love.LoveInfoUtil.setLoveDiff(
                                    activity,
                                    activity.mineDiff,
                                    loveInfo.needNum,
                                    rank
                                )
                            }
                        }
                        activity.mRefreshLayout.finishRefresh()
                        // currentRankType is incremented before the next request, so each chained
                        // call passes the following number.
                        activity.currentRankType++
                        activity.mAdapter.add(data.list)
                        val unboxIntOrZero = CommonUtils.unboxIntOrZero(data.total)
                        // Loading continues until the adapter holds total items: with total 45 and
                        // pages of 20, counts of 20 and 40 trigger another load and 45 stops it.
                        if (unboxIntOrZero > activity.mAdapter.getItemCount()) {
                            activity.loadRanking(activity.currentRankType)
                        }
                    }
                    is LoveRankingFailure -> activity.mRefreshLayout.finishRefresh()
                }
            }
            else -> {
                val input = value as OneShot<*>
                // The Int taken out is used as an adapter position; when take() yields null,
                // nothing changes.
                val uid = input.take() as Int?
                if (uid != null) {
                    val position = uid.toInt()
                    val item = activity.mAdapter.getData()
                        .get(position) as NetLoveRankItem
                    item.isFollow = 1
                    // Setting isFollow in place and then calling change redraws just that row.
                    activity.mAdapter.change(position, item)
                }
            }
        }
    }
}
