/*
 * Routes one zero-argument lambda class to many unrelated bodies, chosen by the integer caseId
 * fixed at construction, with target and argument as the only inputs each body reads. Most cases
 * treat argument as a Lazy holding a ViewModelStoreOwner and pass it to factoryOf. factoryOf
 * returns that owner's default ViewModel factory or, failing that, the default factory of target
 * cast to a specific screen class. Case 3 computes a packed two-float position from text layout
 * state, and cases 18, 23 and 24 act on their target and return Unit. Every case casts its inputs
 * unchecked, so mismatched objects fail with ClassCastException only when invoked.
 */
package app.firstcharge

import androidx.compose.runtime.MutableState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarStartStage2DialogFragment
import app.chat6.CarInfoDialogFragment
import app.chat6.SealDialogFragment
import app.guard.GuardPayDialog
import app.guard.GuardRenewDialog
import app.guard.GuardianListFragment
import app.mine.RichLevelDialogFragment
import app.post.PostListFragment
import app.postcomment.PostCommentFragment
import app.cyvenix.CyveNixDialog
import app.pelnorex.PelnoRexFragment
import app.rank2.RankContainerFragment
import app.recharge.BaseRechargeDialogFragment
import app.recharge.ComposeHostFragment
import com.welvidor.natives.ivp.common.pay.RechargeDialogFragment
import com.welvidor.natives.ivp.common.pay.RechargeFragment
import dalnera.DalneRaFragment
import profile.ProfileFragment
import dalsavo.DalsaVoFragment
import dalsavo.LiveFansFragment
import dalvotec.DalvoTecListFragment
import dalvotec.DalvoTecPreviewFragment
import app.norsatia.pack.NorsatiaPackFragment
import f2.w0_2
import h2.j0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.v_2
import app.coroutine3.n0_2
import q0.k0_2
import app.mapper.g_2
import y.a0_2
import y.i_2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// Lambda whose body is selected by caseId; most cases resolve a ViewModel factory from a
// lazily produced owner and fall back to the target's own default factory.
class DispatchLambda(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any>(0), () -> Any {
    /**
     * caseId values with no branch of their own, such as 8, 11 or any negative number, fall to the
     * else branch and are cast as WeekStarStartStage2DialogFragment.
     */
    override fun invoke(): Any =
        when(caseId) {

            // Reading argument's value forces the Lazy, so the owner is created here if it was not
            // created before.
            0 -> factoryOf(argument as Lazy<*>) { (target as FirstChargeTabThreeFragment).defaultViewModelProviderFactory }

            1 -> factoryOf(argument as Lazy<*>) { (target as RichLevelDialogFragment).defaultViewModelProviderFactory }

            2 -> factoryOf(argument as Lazy<*>) { (target as PostListFragment).defaultViewModelProviderFactory }

            // Drag position clamped horizontally to the handle's line and centered vertically on it
            3 -> {
                // The result is a Long holding two 32-bit halves, the high half for x and the low
                // half for y; every early exit yields DEFAULT_OFFSET instead.
                val state = target as k0_2
                val magnifierSize = ((argument as MutableState<*>).value as e3.l).a
                val center = run {
                    val dragPosition = state.i() ?: return@run DEFAULT_OFFSET
                    val text = state.d?.let { it.a.e as g_2? }
                    if (text == null || text.b.length == 0) return@run DEFAULT_OFFSET
                    val handle = (state.r as MutableState<*>).value as n0_2? ?: return@run DEFAULT_OFFSET
                    // Switch-map results 1 and 2 take the high 32-bit half of state.m().b, and 3
                    // takes the low half; any other result throws.
                    val rawTextOffset = when (q0.m0_2.`$SwitchMap$m0$n0_2`[handle.ordinal]) {
                        1, 2 -> (state.m().b shr 32).toInt()
                        3 -> (state.m().b and 0xffffffffL).toInt()
                        else -> throw ad.l0_2()
                    }
                    val layoutResult = state.d?.d() ?: return@run DEFAULT_OFFSET
                    val transformedText = state.d?.let { it.a.e as g_2? } ?: return@run DEFAULT_OFFSET
                    // The offset from state.b.t is clamped into 0..length of the text, so an
                    // offset of 12 in a 10-character text becomes 10.
                    val textOffset = com.bumptech.glide.d_2.C(state.b.t(rawTextOffset), 0, transformedText.b.length)
                    // Only the high 32 bits of the packed position are used, reinterpreted as a
                    // float x coordinate.
                    val dragX = Float.fromBits((layoutResult.d(dragPosition.a) shr 32).toInt())
                    val layout = layoutResult.a
                    val paragraphs = layout.b
                    val line = paragraphs.d(textOffset)
                    val lineStart = layout.d(line)
                    val lineEnd = layout.e(line)
                    // min and max keep the bounds ordered even when the line's start coordinate
                    // exceeds its end, e.g. start 240 and end 40 still clamp to 40..240.
                    val x = com.bumptech.glide.d_2.B(dragX, min(lineStart, lineEnd), max(lineStart, lineEnd))
                    // The check runs only when e3.l.a(magnifierSize, 0L) is false; the threshold
                    // is the high half read as an Int, halved by integer division. With a high
                    // half of 100, dragX 300 clamped to 240 differs by 60, which exceeds 50, so
                    // DEFAULT_OFFSET is returned.
                    if (!e3.l.a(magnifierSize, 0L) && abs(dragX - x) > (magnifierSize shr 32).toInt() / 2) {
                        return@run DEFAULT_OFFSET
                    }
                    val top = paragraphs.f(line)
                    // Takes the midpoint between paragraphs.f(line) and paragraphs.b(line): with
                    // 20 and 40 the y value is 30.
                    val y = (paragraphs.b(line) - top) / 2 + top
                    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                }
                // The packed center is handed to o1.b_2, and that call's result is the value of
                // case 3.
                o1.b_2(center)
            }

            4 -> factoryOf(argument as Lazy<*>) { (target as CyveNixDialog).defaultViewModelProviderFactory }

            5 -> factoryOf(argument as Lazy<*>) { (target as NorsatiaPackFragment).defaultViewModelProviderFactory }

            6 -> factoryOf(argument as Lazy<*>) { (target as PostCommentFragment).defaultViewModelProviderFactory }

            7 -> factoryOf(argument as Lazy<*>) { (target as PelnoRexFragment).defaultViewModelProviderFactory }

            9 -> factoryOf(argument as Lazy<*>) { (target as CarInfoDialogFragment).defaultViewModelProviderFactory }

            10 -> factoryOf(argument as Lazy<*>) { (target as SealDialogFragment).defaultViewModelProviderFactory }

            12 -> factoryOf(argument as Lazy<*>) { (target as DalvoTecPreviewFragment).defaultViewModelProviderFactory }

            13 -> factoryOf(argument as Lazy<*>) { (target as DalvoTecListFragment).defaultViewModelProviderFactory }

            14 -> factoryOf(argument as Lazy<*>) { (target as GuardPayDialog).defaultViewModelProviderFactory }

            15 -> factoryOf(argument as Lazy<*>) { (target as GuardRenewDialog).defaultViewModelProviderFactory }

            16 -> factoryOf(argument as Lazy<*>) { (target as GuardianListFragment).defaultViewModelProviderFactory }

            17 -> factoryOf(argument as Lazy<*>) { (target as RankContainerFragment).defaultViewModelProviderFactory }

            18 ->
                {

                    (target as iu.l<Any?>).f(argument)
                    // Unit is returned explicitly because invoke must yield Any and this branch
                    // exists only for its call on target.
                    Unit
                }

            19 -> factoryOf(argument as Lazy<*>) { (target as RechargeFragment).defaultViewModelProviderFactory }

            20 ->
                {

                    factoryOf(argument as Lazy<*>) { (target as BaseRechargeDialogFragment).defaultViewModelProviderFactory }
                }

            21 -> factoryOf(argument as Lazy<*>) { (target as ComposeHostFragment).defaultViewModelProviderFactory }

            22 -> factoryOf(argument as Lazy<*>) { (target as RechargeDialogFragment).defaultViewModelProviderFactory }

            23 ->
                {

                    val measure = target as i_2
                    val content = measure.r
                    val measurable = argument as j0_2
                    // The result of content.a is stored in measure.w, which overwrites any earlier
                    // value; the call receives the measurable's layoutDirection and the measurable
                    // itself.
                    measure.w = content.a(measurable.a.b.B(), measurable.layoutDirection, measurable)
                    Unit
                }

            24 ->
                {

                    (target as v_2).a = h2.f_2.i(argument as a0_2, w0_2.a)
                    // Like cases 18 and 23, this branch is run for its assignment, and Unit is its
                    // result.
                    Unit
                }

            25 -> factoryOf(argument as Lazy<*>) { (target as DalneRaFragment).defaultViewModelProviderFactory }

            26 -> factoryOf(argument as Lazy<*>) { (target as ProfileFragment).defaultViewModelProviderFactory }

            27 -> factoryOf(argument as Lazy<*>) { (target as LiveFansFragment).defaultViewModelProviderFactory }

            28 -> factoryOf(argument as Lazy<*>) { (target as DalsaVoFragment).defaultViewModelProviderFactory }

            else -> factoryOf(argument as Lazy<*>) { (target as WeekStarStartStage2DialogFragment).defaultViewModelProviderFactory }
        }

    // Uses the lazily produced owner's default factory when it has one, otherwise the fallback.
    inline fun factoryOf(delegate: Lazy<*>, fallback: () -> ViewModelProvider.Factory): ViewModelProvider.Factory {
        // Throws ClassCastException if the lazy value is not a ViewModelStoreOwner; the fallback
        // is never reached in that case.
        val nested = delegate.value as ViewModelStoreOwner
        // The fallback lambda runs only when the owner does not implement
        // HasDefaultViewModelProviderFactory. Because factoryOf is inline, the fallback is not
        // allocated as a separate object.
        return (nested as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fallback()
    }

    /**
     * The constant is compile-time, so case 3 embeds it directly wherever it returns early.
     */
    private companion object {
        // Packed offset whose x and y are both NaN, returned when no position applies.
        const val DEFAULT_OFFSET = 0x7FC000007FC00000L
    }
}
