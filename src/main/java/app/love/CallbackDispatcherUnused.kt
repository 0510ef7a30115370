package app.love

import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import com.welvidor.ivp.core.data.dao.WelnoVoDao_Impl
import com.welvidor.natives.ivp.common.bean.response.NetLoveRankItem
import com.welvidor.natives.ivp.love.LoveRankingActivity
import com.welvidor.natives.ivp.sdk.R
import app.host.TraceLogger
import kotlinx.coroutines.launch
import app.ui.AlertDialogBuilder
import app.roller.RechargeDialogClickListener
import app.roller.RollerGameFragment
import span.SpanItemHolder

/**
 * Another version's kinds of [CallbackDispatcher] (the love ranking's trace-logged row click, the
 * avatar DAO's lookup, a span holder's click, the roller's coin refresh dialog), moved out of it:
 * nothing constructs those kinds, and the types and members they read exist nowhere.
 */
class CallbackDispatcherUnused(
    @JvmField val index: Int,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val roomViewModel = payload as RoomViewModel
                val traceLogger = roomViewModel.traceLogger as TraceLogger?

                traceLogger ?: return Unit
                val activity = traceLogger.delegate as LoveRankingActivity
                // index is the adapter position of the tapped row, and it is also passed on to the
                // job.
                val id = (activity.mAdapter.data[index] as NetLoveRankItem).emceeId
                val loveHostViewModel = activity.viewModel
                loveHostViewModel.viewModelScope.launch(
                    block = { submitLoveJob(loveHostViewModel, id, index) }
                )
                return Unit
            }
            3 -> {
                return WelnoVoDao_Impl.findAvatarById(
                    index,
                    payload as WelnoVoDao_Impl,
                    p1 as SQLiteConnection
                )
            }
            5 -> {
                val holder = payload as SpanItemHolder
                // Clicks are ignored while no listener is set.
                val spanClickListener = holder.spanClickListener ?: return Unit
                spanClickListener.invoke(index)
                return Unit
            }
            11 -> {
                val rollerGameFragment = payload as RollerGameFragment
                // index must be 1..6 and maps in reverse onto requiredCounts. Index 6 reads [0]
                // and index 1 reads [5]. Nothing is shown while a draw is running.
                if (!rollerGameFragment.isDrawing && index in 1..6) {
                    val builder = AlertDialogBuilder(rollerGameFragment.requireContext())
                    builder.message = rollerGameFragment.getString(
                        R.string.imi_roller_refresh_coins,
                        rollerGameFragment.requiredCounts[6 - index]
                    )
                    val listener = RechargeDialogClickListener(rollerGameFragment, 1)
                    builder.positiveText = null
                    builder.positiveListener = listener
                    builder.canceledOnTouchOutside = true
                    builder.create().show()
                }
                return Unit
            }
            else -> return Unit
        }
    }
}
