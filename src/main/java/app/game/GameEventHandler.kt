/*
 * Turns values pushed by the game list's LiveData observers and by the adapter's play listener
 * into UI actions, picking the action from the fixed kind given at construction. Kinds 0 to 4 each
 * expect one payload type: a game list, a UiText, or a OneShot of Int, Boolean or UiText. Any
 * other kind treats the payload as an Int game id and sends a request through the fragment's view
 * model.
 */
package app.game

import androidx.lifecycle.viewModelScope
import app.lazy2.OneShot
import app.ui2.ToastUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class GameEventHandler(
    private val fragment: InteractiveGameListFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // The list is copied into a new ArrayList for the adapter, and the adapter's
                // listener gets kind 5, so its events fall into the game-request branch.
                val incList = it as List<InteractiveGameModel>
                val adapter = InteractiveGameAdapter(
                    ArrayList(incList),
                    GameEventHandler(fragment, 5)
                )
                fragment.binding.gameList.adapter = adapter
            }
            1 -> {
                val message = (it as UiText?)?.resolveString(fragment.requireContext())
                ToastUtils.showToastText(message)
            }
            2 -> {
                it as OneShot<Int>
                // Acts only when take() returns a value, and the parent must be a
                // GameDialogFragment or the cast throws.
                it.take()?.let {
                    (fragment.activity as? RoomLayoutInitActivity)?.onWaitingResponseOfInteractiveGame()
                    (fragment.parentFragment as GameDialogFragment).dismissAllowingStateLoss()
                }
            }
            3 -> {
                it as OneShot<Boolean>
                if (it.take() == true) {
                    (fragment.activity as? RoomLayoutInitActivity)?.onRecharge()
                }
            }
            4 -> {
                it as OneShot<UiText>
                it.take()?.let { message ->
                    fragment.context?.let { context ->
                        ToastUtils.showToast(message.resolveString(context))
                    }
                }
            }
            else -> {
                val gameId = it as Int
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    SendGameRequestSuspendLambda(gameId, viewModel).invokeSuspend()
                }
            }
        }
    }
}
