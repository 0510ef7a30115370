/*
 * Routes touch events for several unrelated views through one listener. The constructor fixes an
 * integer kind and a target object, and onTouch casts target to the type that kind expects, so a
 * mismatch throws ClassCastException. Returning true consumes the event, while most kinds only add
 * a side effect and return false. The largest branch drives a voice input view, starting a
 * MediaRecorder on press and stopping it on release.
 */
package app.ui

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.MediaRecorder
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.State
import app.cyvenix.GiftViewHolder
import com.welvidor.ivp.core.R as CoreR
import com.welvidor.ivp.core.base.CachedViewHolder
import com.welvidor.ivp.core.base.ItemListAdapter
import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.chat.PrivateChatInsetsPaddingLayout
import com.welvidor.natives.ivp.common.widget.VoiceInputView
import com.welvidor.natives.ivp.mainpage.search.SearchActivity
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import androidx.core.content.ContextCompat
import app.ui.AlertDialogBuilder as TipDialogBuilder
import app.chat4.ConversationFragment
import app.ui2.LogHolder as LogUtil
import app.ui2.ToastUtils
import util.Logger

// Shared touch listener; kind selects which target's handling runs.
internal class ViewTouchListener : View.OnTouchListener {
    /**
     * Values 10, 1, 8, 7, 0, 9, 2 and 4 have their own branches, and any other value takes the
     * post detail branch.
     */
    val kind: Int
    /**
     * Its kind decides the cast type, and both fields are fixed for the listener's lifetime.
     */
    val target: Any

    /**
     * This constructor always uses kind 4, whose branch only casts the adapter and returns false;
     * holder is not kept.
     */
    constructor(adapter: ItemListAdapter, holder: CachedViewHolder) {
        kind = 4
        target = adapter
    }

    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    /**
     * Most branches dereference event with !!, so a null event throws there.
     */
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        return when (this.kind) {
            10 -> {
                // The lambda is read at each release, so a newly assigned one applies to the next
                // tap.
                val state: State<*> = target as androidx.compose.runtime.MutableState<*>
                // The stored lambda runs once per gesture on release (ACTION_UP) and
                // only that event is consumed.
                if (event!!.action == MotionEvent.ACTION_UP) {
                    (state.value as () -> Any?).invoke()
                    true
                } else {
                    false
                }
            }
            // Runs on every event of a gesture and never consumes it.
            1 -> {
                val caller = target as SearchActivity
                caller.hideKeyboard()
                false
            }
            8 -> {
                // With no binding the animation check is not true, so the event passes through.
                val fragment = target as ConversationFragment
                // Consumed only while the panel container's keyboard animation runs; null events
                // and ACTION_CANCEL always pass through.
                event != null && event.action != MotionEvent.ACTION_CANCEL && fragment._binding?.insetPaddingContainer?.isAnimating() == true
            }
            7 -> {
                val layout = target as PrivateChatInsetsPaddingLayout
                // While the keyboard and the panel are both showing, events are swallowed;
                // otherwise the layout's own onTouchEvent decides.
                if (!layout.isKeyboardVisible() || !layout.isPanelVisible) layout.onTouchEvent(event!!) else true
            }
            0 -> {
                val inputView = target as VoiceInputView
                // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE, and cases that do
                // not return fall through to onTouchEvent below.
                when (event!!.action) {
                    0 -> {
                        val state = inputView.state
                        // A press starts recording only from IDLE or STOP; from other states it
                        // goes to onTouchEvent.
                        if (state == RecordState.IDLE || state == RecordState.STOP) {
                            // A result of 0 is PERMISSION_GRANTED; without the permission, the
                            // permission callback runs and the press is consumed.
                            if (ContextCompat.checkSelfPermission(inputView.context, "android.permission.RECORD_AUDIO") == 0) {
                                // If a recording already exists and overwriting is not confirmed,
                                // a confirmation dialog opens and the press is consumed without
                                // recording.
                                if (inputView.hasRecord && !inputView.overwriteConfirmed) {
                                    val builder = TipDialogBuilder(inputView.context)
                                    builder.title = "\u6e29\u99a8\u63d0\u793a"
                                    builder.message = "\u52a8\u6001\u53ea\u80fd\u6dfb\u52a0\u4e00\u6bb5\u97f3\u9891\uff0c\u4f60\u5df2\u6dfb\u52a0\u7684\u97f3\u9891\u5c06\u4f1a\u88ab\u8986\u76d6\uff0c\u662f\u5426\u786e\u5b9a\u6dfb\u52a0\u65b0\u97f3\u9891\uff1f"
                                    builder.setGravity(Gravity.START)
                                    builder.setNegativeButton(CoreR.string.imi_common_button_cancel, null)
                                    builder.setPositiveButton(CoreR.string.imi_common_button_ok, DialogActionListener(2, inputView))
                                    builder.create().show()
                                    return true
                                }
                                // State switches to RECORDING before the recorder below starts; a
                                // failed prepare or start restores the previous state.
                                inputView.state = RecordState.RECORDING
                                // With no recorder or no file path, setup is skipped, but the
                                // recording UI and timer still start.
                                val recorder = inputView.recorder
                                if (recorder != null) {
                                    val path = recorder.filePath
                                    if (path != null) {
                                        try {
                                            // A recorder still flagged as recording is released
                                            // before a new MediaRecorder replaces it.
                                            if (recorder.isRecording) {
                                                (recorder.mediaRecorder as MediaRecorder).release()
                                                recorder.mediaRecorder = null
                                            }
                                            Logger.tree.log()
                                            val mediaRecorder = MediaRecorder()
                                            recorder.mediaRecorder = mediaRecorder
                                            mediaRecorder.setAudioSource(1)
                                            (recorder.mediaRecorder as MediaRecorder).setOutputFormat(6)
                                            (recorder.mediaRecorder as MediaRecorder).setOutputFile(path)
                                            (recorder.mediaRecorder as MediaRecorder).setAudioEncoder(3)
                                            recorder.startTime = System.currentTimeMillis()
                                            (recorder.mediaRecorder as MediaRecorder).prepare()
                                            (recorder.mediaRecorder as MediaRecorder).start()
                                            // This flag is set only after start returns, while
                                            // startTime was stamped before prepare.
                                            recorder.isRecording = true
                                        } catch (e: Exception) {
                                            // The as? cast tolerates a null field, the view's
                                            // state returns to its pre-press value, and the press
                                            // is consumed.
                                            LogUtil.logError("prepare() failed: ", e, "RecorderUtil")
                                            (recorder.mediaRecorder as? MediaRecorder)?.release()
                                            recorder.mediaRecorder = null
                                            recorder.isRecording = false
                                            inputView.state = state
                                            return true
                                        }
                                    }
                                }
                                inputView.binding.startIcon.visibility = View.GONE
                                inputView.binding.hintView.visibility = View.GONE
                                inputView.binding.wave.visibility = View.VISIBLE
                                inputView.binding.stateText.text = "\u5f55\u97f3\u4e2d"
                                val startTime = System.currentTimeMillis()
                                Logger.tree.log()
                                // The timer gets its own start time, read after setup, and then
                                // the onRecording callback runs if it is set.
                                inputView.countDownTimer = MultiPurposeCountDownTimer(inputView, startTime).start()
                                inputView.onRecording?.invoke()
                                return true
                            }
                            inputView.onRequestAudioPermission?.invoke()
                            return true
                        }
                    }

                    // A release while recording stops the recording and is consumed; otherwise it
                    // reaches onTouchEvent.
                    1 -> if (inputView.state == RecordState.RECORDING) {
                        inputView.stopRecording()
                        return true
                    }

                    // Moves during recording are consumed so the view ignores them.
                    2 -> if (inputView.state == RecordState.RECORDING) {
                        return true
                    }

                    // other actions are dispatched here once
                    else -> return inputView.onTouchEvent(event)
                }
                inputView.onTouchEvent(event)
            }
            9 -> {
                val holder = target as GiftViewHolder
                // Mode 0 is MODE_PRIVATE, and the flag is read on every touch; when it is off, the
                // icon is left untouched.
                if (ToastUtils.application().getSharedPreferences("parenting", 0).getBoolean("quickMode", false)) {
                    when (event!!.action) {
                        // The icon is shown while pressed and hidden on release or cancel, and the
                        // event is never consumed.
                        MotionEvent.ACTION_DOWN -> holder.quickSelectIcon.visibility = View.VISIBLE
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> holder.quickSelectIcon.visibility = View.GONE
                    }
                }
                false
            }
            2 -> {
                val img = target as ImageView
                val drawable: Drawable? = img.drawable
                if (drawable != null) {
                    // The tint stays through moves and clears on release or cancel, and a null
                    // drawable skips all of it.
                    val color = ContextCompat.getColor(img.context, R.color.imi_avatar_touching_filter)
                    when (event!!.action) {
                        MotionEvent.ACTION_DOWN -> drawable.setColorFilter(color, PorterDuff.Mode.SRC_OVER)
                        MotionEvent.ACTION_UP -> drawable.colorFilter = null
                        MotionEvent.ACTION_CANCEL -> drawable.colorFilter = null
                    }
                }
                false
            }
            4 -> {
                target as ItemListAdapter
                false
            }
            else -> {
                // Kinds 3, 5, 6 and any others treat target as PostDetailActivity; each event of a
                // gesture triggers the container's back handling and is consumed.
                val caller = target as PostDetailActivity
                (caller.binding.panelSwitchContainer as PanelSwitchContainer).onBackPressed()
                true
            }
        }
    }
}
