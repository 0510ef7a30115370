@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.family

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvidor.natives.ivp.chatroom.entity.EnvelopeLocation
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.family.IvpFamilySearchActivity
import app.ui.ActionRunnable
import app.ui2.LogHolder
import app.live.animation.AnimLifecycleObserver
import app.live.animation.RedEnvelopeManager
import app.chat4.ConversationFragment
import ai.style.AiPhotoFragment

/**
 * 按类型分派执行的任务
 * Types 10, 12 and 19, which nothing constructs, stand in MainThreadTaskUnused.
 */
class MainThreadTask(
    val type: Int,
    val target: Any,
) : Runnable {

    @Suppress("LongMethod")
    override fun run() {
        // type decides which class target is cast to; a mismatched pair throws ClassCastException
        // at the cast.
        when (type) {
            0 -> {
                target as IvpFamilySearchActivity
                ((target.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                )) as InputMethodManager).showSoftInput(
                    target.currentFocus,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
            1 -> {
                target as RedEnvelopeManager
                if (!target.animating) {
                    // Blocks this thread on the lock until a location is queued or a result shows.
                    // An interrupt is only logged, so poll may still return null.
                    try {
                        synchronized(target.lock) {
                            if (target.availableLocations.isEmpty() && !target.animating) {
                                (target.lock as java.lang.Object).wait()
                            }
                        }
                    } catch (e: InterruptedException) {
                        LogHolder.logger.error()
                    }
                    val location = target.availableLocations.poll() as EnvelopeLocation?
                    target.currentLocation = location
                    location?.setSelect(false)
                    // UI work runs only while the weakly held activity is still alive.
                    if (target.currentLocation != null) {
                        val ref = target.context
                        if (ref != null && ref.get() != null) {
                            val activity = ref.get() as Activity
                            activity.runOnUiThread(ActionRunnable(26, target, activity))
                        }
                    }
                }
            }
            2 -> {
                target as AnimLifecycleObserver
                IvpCommonUtils.playBounceAnimation(target.animView)
                // Each run bounces once, then posts target.pendingRunnable 10 s later.
                target.handler.postDelayed(
                    target.pendingRunnable, 10000L
                )
            }
            9 -> {
                target as ConversationFragment
                // The posted task may run after onDestroyView, so the nullable field is read.
                val binding = target._binding
                if (binding != null) {
                    val layoutManager =
                        binding.recyclerMessageList.layoutManager as LinearLayoutManager
                    val itemCount = layoutManager.itemCount
                    val startPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val endPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    LogHolder.logger.debug()
                    // The whole content (list and input) is padded above the keyboard unless items
                    // 0 through itemCount-1 are all fully visible, when only the input is; itemCount
                    // 10 showing 0..9 pads the input alone. An empty list reports -1, so it pads the
                    // whole content.
                    var isManualSwitchPanel = startPosition != 0 || endPosition != itemCount - 1
                    LogHolder.logger.flush()
                    if (isManualSwitchPanel) {
                        binding.insetPaddingContainer.setContentView(binding.conversationParent)
                    } else {
                        binding.insetPaddingContainer.setContentView(binding.imInput)
                    }
                }
            }
            20 -> {
                target as AiPhotoFragment
                target.photoViewModel.emitError()
            }
        }
    }

}
