/*
 * A dialog for sending a red packet, either as a plain gift or guarded by a typed command.
 * sendTarget carries the activity in value and the prepared SendGiftBundle in extra. The normal
 * button sends that bundle unchanged. The command button swaps the choice row for an input row.
 * Send checks the text and posts a copy of the bundle with the text as its password. hint is read
 * in onCreate, so it must be set before the dialog is first shown.
 */
package app.cyvenix

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.MapHolder
import com.welvidor.natives.ivp.sdk.R
import gift2.SendGiftBundle
import text.input.TypedHolder
import app.ui2.DimensionUtil
import app.ui2.ToastUtils

class RedPackageSendDialog(context: Context, themeResId: Int) : Dialog(context, themeResId), View.OnClickListener {
    private lateinit var chooseLayout: LinearLayout
    private lateinit var commandLayout: LinearLayout
    private lateinit var messageInput: EditText
    var sendTarget: TypedHolder? = null
    var hint: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ivp_common_room_send_redpackage_dialog)
        chooseLayout = findViewById(R.id.ll_choose)
        commandLayout = findViewById(R.id.ll_command)
        messageInput = findViewById(R.id.et_msg)
        messageInput.hint = hint
        findViewById<View>(R.id.btn_type_normal).setOnClickListener(this)
        findViewById<View>(R.id.btn_type_command).setOnClickListener(this)
        findViewById<View>(R.id.btn_send).setOnClickListener(this)
        findViewById<View>(R.id.imgbtn_close).setOnClickListener(this)
        // The window is fixed at 265 by 260 dp; at density 3 that is 795 by 780 pixels.
        val attr = window!!.attributes
        attr.width = (DimensionUtil.getDisplayMetrics().density * 265).toInt()
        attr.height = (DimensionUtil.getDisplayMetrics().density * 260).toInt()
        window!!.attributes = attr
    }

    override fun onClick(view: View) {
        val target = sendTarget
        when (view.id) {
            R.id.btn_type_normal -> {
                // Without a target, the normal choice only closes the dialog.
                target?.let {
                    (it.value as RoomLayoutInitActivity).giftViewModel.sendGiftRequest(it.extra as SendGiftBundle)
                }
                dismiss()
            }

            R.id.btn_type_command -> {
                // Only the visibility changes; nothing is sent until Send is pressed.
                commandLayout.visibility = View.VISIBLE
                chooseLayout.visibility = View.GONE
                messageInput.requestFocus()
            }

            R.id.btn_send -> {
                var text = messageInput.text.toString().trim()
                // Blank input falls back to the hint, so the suggested command can be sent without
                // typing.
                if (TextUtils.isEmpty(text)) text = messageInput.hint.toString().trim()
                // Counts characters after trimming: "abcd" is rejected and "abcde" passes.
                if (text.length < 5) {
                    ToastUtils.showToastResourceIn(R.string.imi_red_command_at_least_tip, context)
                    return
                }

                val wordSet = MapHolder.instance.getSensitiveWords(text, context.resources)
                // Any single sensitive word blocks sending, and the dialog stays open for editing.
                if (wordSet.size > 0) {
                    ToastUtils.showToastResourceIn(R.string.imi_red_command_sensitive_word_tip, context)
                    return
                }
                // A target is required here; the !! throws if it is null. The call below copies
                // every field of the stored bundle and replaces only the password (the red
                // packet's command) with the entered text.
                target!!
                val bundle = target.extra as SendGiftBundle
                (target.value as RoomLayoutInitActivity).giftViewModel.sendGiftRequest(
                    SendGiftBundle(
                        giftId = bundle.giftId,
                        receiverUid = bundle.receiverUid,
                        giftNum = bundle.giftNum,
                        store = bundle.store,
                        longPress = bundle.longPress,
                        time = bundle.time,
                        lianSong = bundle.lianSong,
                        lianSongTime = bundle.lianSongTime,
                        fastMode = bundle.fastMode,
                        password = text
                    )
                )
                dismiss()
            }

            R.id.imgbtn_close -> dismiss()
        }
    }
}
