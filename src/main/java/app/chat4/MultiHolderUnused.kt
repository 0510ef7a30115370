package app.chat4

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetNorsatiaRoundResult
import com.welvidor.natives.ivp.common.activity.ImageDisplayActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.welvidor.natives.ivp.sdk.R as SdkR
import app.solsatix.DialogClickListener
import app.ui.AlertDialogBuilder
import effect.PlaybackListener
import engine.EngineState
import engine.EngineTask
import app.norsatia.OtherError
import floatwindow.ViewAnimatorFactory
import java.io.UnsupportedEncodingException
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import app.callback.CallbackHub
import app.profile.media.MediaListener
import media.MediaSelectBottomSheet
import net.ChatPacket
import net.NorsatiaRepository
import options.TaskCallback
import options.TaskOptions
import protocol.ProtocolHeader
import render.RenderHandle
import results.WulinFailureResult
import results.WulinResult
import results.WulinSuccessResult
import security.SecureRandomHolder
import selection.SelectionCallback
import source.SourceConfig
import tasks.TaskHandle
import game.norsatia.model.NorsatiaWinnerInfo

/**
 * Another version's kinds of MultiHolder, moved out of it; nothing in the app constructs them: the
 * photo-management media clicks, kind 12's pop-in animator, kind 25's chat packet, kind 26's engine
 * task, a Norsatia round fetch and a user action; the types they take exist nowhere.
 */
open class MultiHolderUnused(val kind: Int, var delegate: Any?) : MediaListener, TaskHandle, PlaybackListener,
    RenderHandle, ViewAnimatorFactory {

    /**
     * flag is ignored and delegate stays null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * 12 feeds createAnimator. Other kinds get a counter.
     */
    constructor(kind: Int) : this(kind, when (kind) {
        12 -> DecelerateInterpolator()
        26 -> EngineState()
        else -> AtomicInteger(0)
    })

    companion object {

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildPacket(prefix: String, id: Long, header: ProtocolHeader, value: Short, packet: ChatPacket): MultiHolderUnused {
            // prefix must have at least two chars. Only the low 8 bits of each char code are kept.
            val prefixBytes: ByteArray = byteArrayOf(prefix[0].code.toByte(), prefix[1].code.toByte())
            // The id is written little-endian over eight bytes, e.g. id 0x0102 becomes 02 01 00 00
            // 00 00 00 00.
            val rsp: ByteArray = byteArrayOf(
                id.toByte(),
                (id shr 8).toByte(),
                (id shr 16).toByte(),
                (id shr 24).toByte(),
                (id shr 32).toByte(),
                (id shr 40).toByte(),
                (id shr 48).toByte(),
                (id shr 56).toByte(),
            )
            val random1 = ByteArray(2)
            SecureRandomHolder.get().nextBytes(random1)
            // prepare() runs before version, flags and data are read, so the packet sees the
            // prepared header values.
            header.prepare()
            val bVer: ByteArray = byteArrayOf(header.version)
            val bArch: ByteArray = byteArrayOf(header.flags)
            val text: ByteArray = header.data.clone()
            // The short is stored little-endian in two bytes, e.g. 0x0203 becomes 03 02.
            val len: ByteArray = byteArrayOf(value.toByte(), (value.toInt() shr 8).toByte())
            val random2 = ByteArray(2)
            SecureRandomHolder.get().nextBytes(random2)
            val textTmp = ByteArray(0)
            val bin: ByteArray = textTmp.clone()
            val random3 = ByteArray(4)
            SecureRandomHolder.get().nextBytes(random3)
            // Order fixes the wire layout. Apart from text, the sizes add to 24 bytes, so the
            // packet is 24 + header.data.size long.
            val segments = arrayOf(byteArrayOf(1), prefixBytes, rsp, random1, bVer, bArch, text, len, random2, byteArrayOf(0), bin, random3)
            var totalLength = 0
            for (index in 0 until 12) totalLength += segments[index].size
            var result: ByteArray? = null
            var offset = 0
            for (index in 0 until 12) {
                val arr = segments[index]
                if (result == null) {
                    // The first segment both seeds the buffer and sizes it to the full length;
                    // later segments are copied in after it.
                    result = Arrays.copyOf(arr, totalLength)
                    offset = arr.size
                } else {
                    System.arraycopy(arr, 0, result, offset, arr.size)
                    offset += arr.size
                }
            }
            return MultiHolderUnused(25, result)
        }
    }

    override fun onPlayEnd() {
        CallbackHub.log()
    }

    override fun onPlayStart() {
        CallbackHub.log()
    }

    override fun onAddClick() {
        val activity = delegate as PhotoManagementActivity
        val launcher = activity.launcher
        val fragmentManager = activity.supportFragmentManager
        val list = listOf("\u76f8\u518c")
        val sheet = MediaSelectBottomSheet()
        val bundle = Bundle()
        bundle.putStringArrayList("arg_items", ArrayList(list))
        sheet.arguments = bundle
        sheet.callback = SelectionCallback(16, activity, launcher)
        sheet.show(fragmentManager, "MediaSelectBottomSheet")
    }

    override fun createAnimator(view: View): Animator {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1.0f)
        val set = AnimatorSet()
        set.setDuration(300L)
        // delegate must be a DecelerateInterpolator, which kind 12 supplies.
        set.interpolator = delegate as DecelerateInterpolator
        // Both axes grow from half size together over 300 ms.
        set.play(scaleX).with(scaleY)
        return set
    }

    override fun onMediaClick(model: MediaUiModel.Media, sharedElement: View, accessUrl: String) {
        val activity = delegate as PhotoManagementActivity
        val intent = Intent(activity, ImageDisplayActivity::class.java)
        intent.putExtra("photo", accessUrl)
        activity.startActivity(
            intent,
            ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, "transition_name").toBundle()
        )
    }

    fun createTask(d: SourceConfig, b: TaskOptions, c1: TaskCallback): EngineTask = EngineTask(d, b, c1)

    suspend fun loadRound(round: Int, id: String?): WulinResult {
        // A null id fails without calling the repository.
        if (id == null) return WulinFailureResult(OtherError())
        val repository = delegate as NorsatiaRepository
        return when (val result = repository.fetchRound(round, id)) {
            is WulinSuccessResult -> {
                val data = result.data as NetNorsatiaRoundResult
                val cell: List<Int>? = data.prize.cell
                val info = if (cell != null && cell.isNotEmpty()) {
                    val first: Int
                    val second: Int
                    // When isLuck is 0 only cell[0] is read. Otherwise cell needs at least three
                    // entries, or indexing throws.
                    if (data.prize.isLuck == 0) {
                        first = 0
                        second = cell[0]
                    } else {
                        first = cell[1]
                        second = cell[2]
                    }
                    NorsatiaWinnerInfo(first, second, data.historyLotteryInfo, data.gifts)
                } else {
                    null
                }
                // A missing or empty cell turns a successful fetch into a failure.
                if (info == null) WulinFailureResult(OtherError()) else WulinSuccessResult(info)
            }
            is WulinFailureResult -> result
        }
    }

    fun onUserAction(type: Int, usn: String) {
        val viewModel = (delegate as UserActionHost).viewModel
        // The call is tied to viewModelScope and is cancelled when that view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.handleUserAction(usn, type)
        }
    }

    override fun onDeleteClick(model: MediaUiModel.Media) {
        val activity = delegate as PhotoManagementActivity
        val builder = AlertDialogBuilder(activity)
        builder.message = "\u662f\u5426\u786e\u8ba4\u5220\u9664\u7167\u7247"
        val listener = DialogClickListener(9, activity, model)
        builder.positiveText = "\u5220\u9664"
        builder.positiveListener = listener
        // A null listener lets the cancel button just dismiss the dialog.
        builder.setNegativeButton(SdkR.string.imi_common_button_cancel, null)
        builder.create().show()
    }
}
