/*
 * Turns each value from WelnoVoFragment's LiveData observers, and its equip clicks, into a UI
 * action chosen by kind: 0 fills the avatar grid, 1 hands frame URLs to SVGAManager in a
 * coroutine, 2 shows a toast, and any other kind sends an equip request. Each branch casts the
 * value to the type its kind expects, so a kind paired with the wrong LiveData throws
 * ClassCastException.
 */
package welnovo

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import app.lazy2.OneShot
import kotlinx.coroutines.launch
import app.network.error.ifSuccessElseReport
import app.ui2.ToastUtils
import com.opensource.svgaplayer.SVGAManager

internal class AvatarObserver(
    val owner: WelnoVoFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val arg = value as List<Decoration<*>>
                owner.avatarListAdapter.submitList(arg)
            }

            1 -> {
                val arg = value as OneShot<List<Any>>
                val t = arg.take()
                if (t != null) {
                    // lifecycleScope cancels this work once the fragment's lifecycle is destroyed.
                    owner.lifecycleScope.launch {
                        handleFrames(owner, t)
                    }
                }
            }

            2 -> {
                val arg = value as UiText
                val x = arg.resolveString(owner.requireContext())
                ToastUtils.showToastText(x)
            }

            else -> {
                val arg = value as Int
                val vm = owner.viewModel
                // Runs in the view model's scope, so the request is not tied to the fragment's
                // view.
                vm.viewModelScope.launch {
                    // Equips the frame with the given id for the current user
                    val params = hashMapOf(
                        "cmd" to 2,
                        "frameId" to arg,
                        "userId" to vm.user.uid,
                    )
                    vm.api.runWithMap<Any?>(2491, params).ifSuccessElseReport {
                        // Only a successful call publishes the id, and DecorationDialogFragment
                        // dismisses itself on that new value.
                        vm.mutableEquippedFrameId.value = arg
                    }
                }
            }
        }
    }

}

/** Clears the cached effect files (and the bitmap cache) of the avatars at these URLs. */
private fun handleFrames(owner: WelnoVoFragment, urls: List<Any>) {
    SVGAManager.j()
    SVGAManager.h(owner.requireContext(), urls.map { it as String })
}
