/*
 * Shows the user's guard status together with a list that switches between tasks and records, and
 * opens GuardPayDialog to renew. Views are looked up once in onViewCreated; onClick and
 * onDestroyView then rely on those references. RoomInfoViewModel loads the data. Each successful
 * GuardInfo fills the three text views and replaces both adapters, while a failure or any other
 * payload changes nothing. The two tab buttons share one RecyclerView by swapping its adapter.
 */
package app.guard

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.GuardInfo
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogGuardianRenewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuardRenewDialog : GuardTaskHiltFragmentBase(),
    View.OnClickListener {

    internal var binding: DialogGuardianRenewBinding? = null

    /**
     * lateinit fields are assigned in onViewCreated; touching them before then throws.
     */
    private lateinit var mBtnGuardTask: View
    private lateinit var mBtnGuardRecord: View
    private lateinit var mRecyclerView: RecyclerView

    private lateinit var remainText: TextView
    private lateinit var currentValueText: TextView
    private lateinit var diffSilver2GoldText: TextView

    /**
     * Both adapters stay null until the first successful load, so switching tabs before then
     * leaves the list empty.
     */
    private var taskAdapter: GuardTaskAdapter? = null
    private var recordAdapter: GuardRecordAdapter? = null
    private val viewModel: RoomInfoViewModel by viewModels()

    /**
     * Pads the list by the navigation bar height so its last rows can scroll clear of the system
     * bar.
     */
    override fun applyBottomInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.recyclerView) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
    }

    /**
     * The two tab branches keep exactly one tab selected and match the adapter to it.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_guard_task -> {
                mBtnGuardTask.isSelected = true
                mBtnGuardRecord.isSelected = false
                mRecyclerView.adapter = taskAdapter
            }
            R.id.btn_guard_record -> {
                mBtnGuardTask.isSelected = false
                mBtnGuardRecord.isSelected = true
                mRecyclerView.adapter = recordAdapter
            }
            R.id.btn_guard_recharge -> {
                // If the fragment is detached, nothing happens. The pay dialog is shown through
                // the activity's fragment manager because this dialog is being dismissed, and the
                // room id is passed on so GuardPayViewModel can read "roomId".
                activity?.let {
                    dismiss()
                    GuardPayDialog().apply {
                        arguments = bundleOf("roomId" to viewModel.roomId)
                    }.show(it.supportFragmentManager, null)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = DialogGuardianRenewBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        // The adapters are fields that outlive the view; clearing the adapter lets the
        // RecyclerView drop its tie to them before the view goes away.
        mRecyclerView.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.listView)

        mBtnGuardTask = view.findViewById(R.id.btn_guard_task)
        mBtnGuardRecord = view.findViewById(R.id.btn_guard_record)
        mBtnGuardTask.setOnClickListener(this)
        mBtnGuardRecord.setOnClickListener(this)

        view.findViewById<View>(R.id.btn_guard_recharge).setOnClickListener(this)

        remainText = view.findViewById(R.id.tv_guard_remain)
        currentValueText = view.findViewById(R.id.tv_guard_current_value)
        diffSilver2GoldText = view.findViewById(R.id.tv_diff_silver2gold)

        // Matches the task adapter that each successful load installs.
        mBtnGuardTask.isSelected = true

        viewModel.state.observe(viewLifecycleOwner) {
            // A failed or empty load leaves the views unchanged.
            val info = (it as? HttpResult.Success)?.data as? GuardInfo ?: return@observe

            remainText.apply {
                val str = "剩余${info.silverDeamonDay}天"
                val spanBuilder = SpannableString(str)
                // For silverDeamonDay = 5 the text is "剩余5天": indexOf(':') gives -1, so start is
                // 0, end is 3, and the black span covers the first three characters.
                val start = str.indexOf(':') + 1
                val end = str.indexOf("天")
                spanBuilder.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                text = spanBuilder
            }

            currentValueText.apply {
                text = getString(R.string.ivp_guard_renew_current_value, info.silverDeamonVal)
            }

            diffSilver2GoldText.apply {
                text = getString(R.string.ivp_diff_silver2gold, info.upgradeToGoldDeamon)
            }

            // New adapters are created on every emission, and the list returns to the task adapter
            // even if the record tab was selected.
            taskAdapter = GuardTaskAdapter(info.taskList)
            recordAdapter = GuardRecordAdapter(info.records)
            mRecyclerView.adapter = taskAdapter
        }

        // Called after the observer is registered; LiveData would deliver an earlier value anyway,
        // but this order keeps the first load visible.
        viewModel.load()
    }
}
