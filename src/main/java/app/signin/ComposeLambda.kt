package app.signin

import androidx.lifecycle.viewModelScope
import app.fire.collectWood
import kotlinx.coroutines.launch
import app.fire.FireMissionFragment
import com.welvidor.natives.ivp.mission.firerank.FireMissionType
import app.fire.MultiLambda
import app.recharge.RechargeInfo
import app.report2.FinishActivityAction
import app.report2.ReportSubmitRequest
import app.ui2.ToastUtils
import app.widget.SectionTitle
import app.bindings.ChatUtils
import com.welvidor.natives.ivp.mainpage.signin.SignInActivity
import com.welvidor.natives.ivp.post.report.ReportPostActivity
import festival.MissionCategory
import festival.MissionListFragment
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

/**
 * The kind fixes both what target must be and how p1..p3 are cast. A mismatched kind fails with a
 * ClassCastException on the first cast.
 */
class ComposeLambda(
    private val kind: Int,
    private val target: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Arguments are the category, then areaId for the result callback, then the id
                // passed third to obtainMission.
                val activity = target as SignInActivity
                val type = p1 as MissionCategory
                val areaId = p2 as Int
                val roomId = p3 as Int
                // The second argument is always an empty string here, where kind 3 passes the
                // fragment's roomId.
                activity.missionViewModel.obtainMission(type, "", roomId, MissionResultLambda(activity, areaId, 0))
            }
            1 -> {
                val list = target as ArrayList<*>
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                // The third argument is true unless changed and 0x11 equals 16. For example, 16
                // gives false and 17 gives true.
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    for (text in list) {
                        SectionTitle(text as String, composer, 0)
                    }
                } else {
                    // This runs instead of drawing any titles whenever the composer may skip.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val p_ = target as MultiLambda
                val e = p1 as Throwable
                p_.invoke(e)
            }
            3 -> {
                val y_ = target as MissionListFragment
                val type = p1 as MissionCategory
                val areaId = p2 as Int
                val roomId = p3 as Int
                // Same call as kind 0, but with the fragment's roomId and a result callback of
                // kind 6.
                y_.viewModel.obtainMission(type, y_.roomId, roomId, MissionResultLambda(y_, areaId, 6))
            }
            4 -> {
                val t_ = target as FireMissionFragment
                // Argument order differs from kinds 0 and 3: areaId first, then the mission type,
                // then the value.
                val areaId = p1 as Int
                val z_ = p2 as FireMissionType
                val value = p3 as Int
                val viewModel = t_.viewModel
                viewModel.viewModelScope.launch {
                    collectWood(viewModel, false, areaId, z_, value)
                }
            }
            7 -> {
                val activity = target as ReportPostActivity
                val content = p1 as String
                val desc = p2 as String
                val phoneNum = p3 as String
                val viewModel = activity.viewModel
                val onSubmitted = FinishActivityAction(activity, 1)
                // With no post id, only a toast appears and nothing is submitted. onSubmitted
                // is then never used.
                if (viewModel.targetId == null) {
                    ToastUtils.showToast("\u52a8\u6001\u4e0d\u5b58\u5728\u6216\u5df2\u5220\u9664")
                } else {
                    viewModel.viewModelScope.launch {
                        ReportSubmitRequest(viewModel, content, desc, phoneNum, onSubmitted).submit()
                    }
                }
            }
            8 -> {
                // A null target draws an empty title rather than failing.
                val t_ = target as ChatUtils?
                val composer = p2 as androidx.compose.runtime.Composer
                val key = p3 as Int
                if ((((key and 0x11) != 16) || !composer.skipping)) {
                    emit(composer) { Text(text = t_?.title ?: "", color = Color(4289282250L), fontSize = 12.sp) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val b0_ = target as i0.b0_2
                val tabPosition = p1 as List<*>
                val composer = p2 as androidx.compose.runtime.Composer
                var changed = p3 as Int
                // The list is probed only when bits 1 and 2 are both clear. Bit 8 picks changed or changedInstance,
                // and the result adds 4 if it changed, else 2.
                if ((changed and 6) == 0) {
                    val listChanged = if ((changed and 8) == 0) composer.changed(tabPosition) else composer.changedInstance(tabPosition)
                    changed = changed or if (listChanged) 4 else 2
                }
                // For example, changed 2 gives 2 and 0x13 equal to 2, so true is passed. Changed
                // 18 matches and gives false.
                if ((((changed and 0x13) != 18) || !composer.skipping)) {
                    // j() must index into tabPosition, or this throws before anything is drawn.
                    val selected = tabPosition[b0_.j()] as s0.k1_2
                    val indicatorOffset = a0.a0_2(8, selected)
                    val m_ = androidx.compose.foundation.layout.d_2.q(
                        androidx.compose.foundation.layout.d_2.c(i1.k_2(indicatorOffset), 1.0f), 2
                    )
                    // The same 4f feeds both the padding call and the size call below.
                    val size = 4f
                    e0.q_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.d(
                                androidx.compose.foundation.layout.d_2.m(
                                    androidx.compose.foundation.layout.a_2.n(m_, 0.0f, 0.0f, 0.0f, size, 7), 28f
                                ), size
                            ),
                            o_2.d(4294820703L), l0.e_2.a(2)
                        ), composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val x0_ = target as RechargeInfo?
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val text = buildAnnotatedString {
                        append("确认支付")
                        // The original amount is shown only when present, struck through and
                        // smaller. Otherwise the text is the label followed by the current amount.
                        if (x0_?.originalAmount != null) {
                            withStyle(SpanStyle(fontSize = 10.sp, textDecoration = TextDecoration.LineThrough)) {
                                append("￥${x0_.originalAmount}")
                            }
                        }
                        // Missing info or amount shows 0. For example, originalAmount 30 and amount 25
                        // yield the label, ￥30, then ￥25.
                        append("￥${x0_?.amount ?: 0}")
                    }
                    emit(composer) { Text(text = text, color = Color.White, fontSize = 14.sp) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}

/** Runs [content] in [composer], the compiled-form caller's composer. */
private fun emit(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
