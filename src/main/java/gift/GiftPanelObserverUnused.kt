package gift

import android.text.InputFilter
import android.view.View
import app.callback.CallbackHub
import com.welvidor.natives.ivp.resource.R as ResourceR
import gift2.CountUnit
import gift2.GiftCountInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Another version's modes of [GiftPanelObserver] (the gift-count limit editor, the quick-send view,
 * the remaining-time and countdown texts), moved out of it: nothing registers those modes (the panel
 * observes its count editor and god-wealth timer itself), and the views and types they read exist
 * nowhere.
 */
class GiftPanelObserverUnused(val host: GiftPanelFragment, val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(pp: Any?) {
        when (mode) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val countInfo = pp as GiftCountInfo?
                CallbackHub.logInfo()
                if (countInfo == null) {
                    with(host.binding!!) {
                        editGiftNumLayout.visibility = View.GONE
                        giftNumEditor.setText(host.getString(ResourceR.string.empty_string))
                    }
                } else {
                    val value = countInfo.unit.value
                    with(host.binding!!) {
                        editGiftNumLayout.visibility = View.VISIBLE
                        // This caps the number of digits, not the value. For example, a maximum of
                        // 500 still lets "999" be typed.
                        giftNumEditor.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(value.toString().length))
                        giftNumEditor.hint = when (countInfo.unit) {
                            CountUnit.COUNT -> "此处输入礼物数量，至多"
                            CountUnit.COMBO -> "此处输入送礼物次数，至多"
                        } + value
                    }
                }
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                val pp = pp as Boolean
                CallbackHub.logInfo()
                if (pp) {
                    if (host.quickMode) {
                        host.binding!!.quickSendView.visibility = View.VISIBLE
                    }
                } else {
                    host.binding!!.quickSendView.visibility = View.GONE
                    // Passing null removes every pending callback and message on `mainHandler`,
                    // not only those for quick send.
                    host.mainHandler.removeCallbacksAndMessages(null)
                }
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val time = pp as Long
                if (time > 0) {
                    host.binding!!.countdownText.visibility = View.GONE
                    host.binding!!.remainingTimeText.visibility = View.VISIBLE
                    // The pair holds (seconds, minutes), and the text is written minutes first.
                    // For example, 125 gives "02:05". Minutes above 99 print three digits.
                    with(time % 60 to (time - time % 60) / 60) {
                        host.binding!!.remainingTimeText.text = StringBuilder().apply {
                            // A leading zero pads single-digit values to two characters.
                            if (second.toString().length == 1) append('0')
                            append(second).append(':')
                            if (first.toString().length == 1) append('0')
                            append(first)
                        }.toString()
                    }
                } else host.binding!!.remainingTimeText.visibility = View.GONE
            }

            else -> {
                // `time` is formatted as epoch milliseconds in UTC, so 90000
                // shows "01:30".
                val time = pp as Long
                if (time > 0) {
                    // While the mode 13 text is visible, this countdown stays hidden and is not
                    // updated.
                    if (host.binding!!.remainingTimeText.visibility != View.VISIBLE) {
                        host.binding!!.countdownText.visibility = View.VISIBLE
                        host.binding!!.countdownText.text =
                                SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
                                    .format(Date().apply { setTime(time) })
                    }
                } else host.binding!!.countdownText.visibility = View.GONE
            }
        }
    }
}
