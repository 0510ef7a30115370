/*
 * Shows a bottom-sheet rule explanation whose text is built from the start and end times in the
 * shared SpotViewModel's config. onCreateView inflates the binding, onViewCreated wires the
 * dismiss area and back button and fills in the description, and onDestroyView clears the binding.
 * If the config is missing, or a time fails to parse, a default rule string is shown instead.
 */
package com.welvidor.natives.ivp.chatroom.spot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welvidor.natives.ivp.chatroom.RoomBottomDialogFragment
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogBrataBexRuleBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BrataBexRuleDialogFragment : RoomBottomDialogFragment() {

    private var _binding: DialogBrataBexRuleBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    val binding get() = _binding!!

    /**
     * Scoped to the host activity, so config is whatever state that activity's view model holds,
     * not state owned by this dialog.
     */
    private val spotViewModel: SpotViewModel by activityViewModels()

    private fun closeDialog(view: View) {
        dismissAllowingStateLoss()
    }

    private fun bindRuleText() {
        val config = spotViewModel.config ?: run {
            binding.tvBrataBexRuleDesc.setText(R.string.spot_lucky_rule_default)
            return
        }
        try {
            // Only the hour is kept from each time, so "09:30" yields 9 and the minutes are
            // dropped.
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val startTimeCalender = Calendar.getInstance()
            val startTime = sdf.parse(config.startTime) ?: return
            startTimeCalender.time = startTime
            val startHour = startTimeCalender.get(Calendar.HOUR_OF_DAY)

            val endTimeCalender = Calendar.getInstance()
            val endTime = sdf.parse(config.endTime) ?: return
            endTimeCalender.time = endTime
            val endH = endTimeCalender.get(Calendar.HOUR_OF_DAY)
            val endHour = StringBuilder().apply {
                // An end hour at or before the start hour is read as falling on the next day. For
                // example, start "22:00" and end "02:00" give 2 <= 22, so the marker is prepended
                // to 2. Equal hours are also marked.
                if (endH <= startHour) {
                    append("次日")
                }
                append(endH)
            }

            // The spot_lucky_rule resource must accept an integer start hour and the StringBuilder
            // end hour, in that order.
            val text = String.format(
                Locale.getDefault(),
                getString(R.string.spot_lucky_rule),
                startHour,
                endHour,
            )

            binding.tvBrataBexRuleDesc.text = text
        } catch (e: ParseException) {
            e.printStackTrace()
            binding.tvBrataBexRuleDesc.setText(R.string.spot_lucky_rule_default)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogBrataBexRuleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindDismissArea(binding.spaceBrataBexRule)
        bindRuleText()
        binding.back.setOnClickListener(::closeDialog)
    }

    companion object {

        fun newInstance(): BrataBexRuleDialogFragment {
            return BrataBexRuleDialogFragment()
        }
    }
}
