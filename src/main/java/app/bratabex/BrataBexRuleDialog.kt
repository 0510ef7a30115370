/*
 * Shows the rules for the lucky spot, taking its hour window from the shared
 * SpotViewModel.timeRange. If there is no config or the time cannot be parsed, it shows the
 * default rule text. Otherwise the start hour and end hour are formatted into spot_lucky_rule.
 */
package app.bratabex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.chatroom.BaseRoomDialogFragment
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogBrataBexRuleBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BrataBexRuleDialog : BaseRoomDialogFragment() {

    private var binding: DialogBrataBexRuleBinding? = null
    /**
     * Shared with the activity, so it reads the timeRange set through the same SpotViewModel that
     * BrataBexDialog uses.
     */
    private val viewModel: SpotViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DialogBrataBexRuleBinding.inflate(inflater, container, false).let {
            binding = it
            return it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogBackground(binding!!.root)
        val config = viewModel.timeRange
        if (config == null) {
            binding!!.tvBrataBexRuleDesc.setText(R.string.spot_lucky_rule_default)
        } else {
            try {
                // Only the hour of each "HH:mm" value is used, and the minutes are dropped.
                val originFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                val startCalendar = Calendar.getInstance()
                val date: Date? = originFormat.parse(config.startTime)
                // If parse returns null, the description keeps whatever text the layout already
                // had.
                if (date != null) {
                    startCalendar.time = date
                    val startHour = startCalendar.get(Calendar.HOUR_OF_DAY)
                    var endTimeStr = ""
                    val endCalendar = Calendar.getInstance()
                    val date2: Date? = originFormat.parse(config.endTime)
                    if (date2 != null) {
                        endCalendar.time = date2
                        // An end hour at or before the start hour gets the next-day prefix "次日".
                        // For example, 22:00–02:00 gives start 22 and end "次日2". Equal hours, as
                        // in 10:00–10:30, also get the prefix.
                        if (endCalendar.get(Calendar.HOUR_OF_DAY) <= startCalendar.get(Calendar.HOUR_OF_DAY)) {
                            endTimeStr += "次日"
                        }
                        endTimeStr += endCalendar.get(Calendar.HOUR_OF_DAY)
                        // Fills the rule string in the default locale, with the start hour as a
                        // number and the end as text.
                        binding!!.tvBrataBexRuleDesc.text = String.format(
                            Locale.getDefault(),
                            getString(R.string.spot_lucky_rule),
                            startHour,
                            endTimeStr,
                        )
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                // A malformed start or end string falls back to the same default text used when
                // the config is null.
                binding!!.tvBrataBexRuleDesc.setText(R.string.spot_lucky_rule_default)
            }
        }

        binding!!.back.setOnClickListener { dismiss() }
    }

}
