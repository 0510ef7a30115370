/*
 * Dispatches a three-argument callback on `kind`, and `target` and the arguments are cast to the
 * types that branch expects. Kind 2 passes a Throwable to a MultiLambda, kind 4 starts wood
 * collection for a fragment's view model, and kind 7 submits a report post. Any other kind
 * composes the payment button label. A `kind` paired with the wrong `target` or argument types
 * throws ClassCastException at the first cast. Every branch returns Unit. `emit` lets the compose
 * branch run a composable lambda with the composer it was handed.
 */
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
import com.welvidor.natives.ivp.post.report.ReportPostActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

class ComposeLambda(
    private val kind: Int,
    private val target: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            2 -> {
                val p_ = target as MultiLambda
                val e = p1 as Throwable
                p_.invoke(e)
            }
            4 -> {
                val t_ = target as FireMissionFragment
                val areaId = p1 as Int
                val z_ = p2 as FireMissionType
                val value = p3 as Int
                val viewModel = t_.viewModel
                viewModel.viewModelScope.launch {
                    // The coroutine runs in the view model's scope, so it is cancelled with the
                    // view model rather than the fragment.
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
            else -> {
                // The target may be null here; every read of it below goes through a safe call.
                val x0_ = target as RechargeInfo?
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                // The body is skipped only when the masked flags equal 16 and the composer allows
                // skipping. For example, changed = 16 with skipping true reaches skipToGroupEnd,
                // while changed = 17 always composes.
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
                        // A null target or a null amount prints "￥0".
                        append("￥${x0_?.amount ?: 0}")
                    }
                    emit(composer) { Text(text = text, color = Color.White, fontSize = 14.sp) }
                } else {
                    // Skipping still has to move the composer to the end of this group so that its
                    // slot positions stay consistent.
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}

/** Runs [content] in [composer], the compiled-form caller's composer. */
private fun emit(composer: Composer, content: @Composable () -> Unit) {
    // The cast treats the composable lambda as a function of a Composer and an Int. Passing 0 as
    // the changed flags gives the content no skip information, so it composes on every call.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
