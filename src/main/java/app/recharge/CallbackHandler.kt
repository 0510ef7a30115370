package app.recharge

import android.os.Bundle

import dalnera.DalneRaFragment

import com.welvidor.natives.ivp.common.bean.response.DalneRaResponse
import com.welvidor.natives.ivp.common.pay.RechargeView
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarModel

import com.welvidor.natives.ivp.mainpage.rank.weekstar.RankWeekStarListFragment

/**
 * Closures converted from lambda expressions.
 */
class CallbackHandler(
    val caseId: Int,
    val target: Any,
) : Function1<Any?, Unit> {
    /**
     * caseId selects the closure. target and p1 must have the types that branch casts to, or a
     * ClassCastException is thrown. Any unlisted caseId falls through to the week-star branch.
     */
    override fun invoke(p1: Any?): Unit = when (caseId) {
        0 -> {
            val view = this.target as RechargeView
            var isAfterSigning = p1 as Boolean

            view.agreementStatus.value = isAfterSigning

            Unit
        }

        2 -> {
            val fragment = this.target as DalneRaFragment
            val data = p1 as DalneRaResponse

            // binding!! throws if this runs after the fragment's view is gone.
            fragment.binding!!.dalneRaNum
                .text = data.score
            fragment.binding!!.dalneRaRank
                .text = data.rank

            fragment.rankAdapter.addAll(data.list)

            Unit
        }

        else -> {
            val fragment = target as RankWeekStarListFragment
            val index = p1 as Int
            // index must be within rankList, or this throws. The detail dialog opens the
            // stage-two dialog for the same row when its task completes.
            fragment.showDetailDialog(index)

            Unit
        }
    }

}
