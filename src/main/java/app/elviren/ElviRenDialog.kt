/*
 * Shows a dialog reporting the remaining lock time, with close and rescue controls. onAttach reads
 * the duration in seconds from the fragment arguments. onContentViewCreated binds the text view,
 * formats it once and starts a MultiPurposeCountDownTimer for the same span in milliseconds.
 * onDestroyView cancels that timer.
 */
package app.elviren

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.welvidor.natives.ivp.pk.ElviRenDialogFragment.OnElviRenListener as PkLockListener
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.common.BaseDialogFragment
import app.ui.MultiPurposeCountDownTimer
import app.ui2.LogHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// 封禁弹窗
class ElviRenDialog : BaseDialogFragment() {
    /**
     * Remaining lock duration in seconds; it keeps 0, or whatever a caller assigned, when the
     * fragment has no arguments.
     */
    var lockTime = 0L
    private var countDownTimer: MultiPurposeCountDownTimer? = null
    var listener: PkLockListener? = null
    private lateinit var contentView: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments ?: return
        // Bundle.getLong returns 0 when the key is absent, overwriting any value assigned earlier.
        lockTime = args.getLong("lockTime")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogHolder.logger.log()
        countDownTimer?.cancel()
    }

    override fun getLayoutId(): Int = R.layout.dialog_pk_lock

    override fun onContentViewCreated(view: View) {
        contentView = view.findViewById(R.id.tv_pk_lock_content)

        updateLockText()

        val time = lockTime * 1000
        countDownTimer = MultiPurposeCountDownTimer(this, time, 10).apply {
            start()
        }
        // Both views get the same listener class; only the second argument differs, 0 for close
        // and 1 for rescue.
        view.findViewById<View>(R.id.iv_pk_lock_close).setOnClickListener(ElviRenClickListener(this, 0))
        view.findViewById<View>(R.id.btn_pk_lock_rescue).setOnClickListener(ElviRenClickListener(this, 1))
    }

    /**
     * Must run after onContentViewCreated, because contentView is lateinit. Hours come from plain
     * division and minutes:seconds from a UTC format of the same span. For example, 3725 s gives
     * "01:02:05" and 90000 s gives "25:00:00", since hours are not wrapped at 24.
     */
    fun updateLockText() {
        val time = lockTime
        val hour = (time / (3600))
        // 按时长格式化，不受时区偏移影响
        val minute = SimpleDateFormat("mm:ss", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(time * 1000))
        val hourStr = if (hour < 10) "0$hour" else hour
        contentView.text = SpannableTextBuilder().apply {
            setText("主播被关入小黑屋，暂时无法PK!\n剩余时间 ")
            foregroundColor = 0xFFFFFFFF.toInt()
            setText("$hourStr:$minute\n")
            foregroundColor = Color.parseColor("#fbe201")
            setText("花费")
            foregroundColor = 0xFFFFFFFF.toInt()
            setText("60000")
            foregroundColor = Color.parseColor("#fc45a9")
            setText("金豆购买“通行证”\n可提前解救。")
            foregroundColor = 0xFFFFFFFF.toInt()
        }.flush()
    }
}
