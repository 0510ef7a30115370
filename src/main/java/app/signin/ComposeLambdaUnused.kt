package app.signin

import app.widget.SectionTitle
import app.bindings.ChatUtils
import com.welvidor.natives.ivp.mainpage.signin.SignInActivity
import festival.MissionCategory
import festival.MissionListFragment
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Another version's kinds 0, 1, 3, 8 and 9 of ComposeLambda (the sign-in and mission-list
 * mission claims, a section-title list, a title text, a tab indicator), moved out of it: nothing
 * constructs them (the fire mission list builds kind 4, the post report screen kind 7), and
 * MissionResultLambda, SectionTitle, ChatUtils.title and the tab indicator's minified Compose
 * calls exist nowhere.
 */
class ComposeLambdaUnused(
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
            3 -> {
                val y_ = target as MissionListFragment
                val type = p1 as MissionCategory
                val areaId = p2 as Int
                val roomId = p3 as Int
                // Same call as kind 0, but with the fragment's roomId and a result callback of
                // kind 6.
                y_.viewModel.obtainMission(type, y_.roomId, roomId, MissionResultLambda(y_, areaId, 6))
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
        }
        return Unit
    }
}

/** Runs [content] in [composer], the compiled-form caller's composer. */
private fun emit(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
