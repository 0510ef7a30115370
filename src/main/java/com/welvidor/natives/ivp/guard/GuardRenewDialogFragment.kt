/*
 * Shows a room's guard renewal bottom sheet: after the view is created it asks the view model to
 * fetch guard info and observes the result. Each emission runs bindInfo, which fills the status
 * texts and rebuilds a task adapter and a record adapter. Two tab buttons swap those adapters on
 * one shared RecyclerView. The recharge button closes this sheet and opens the payment sheet for
 * the view model's roomId. bindInfo and onClick use the lateinit views, so onContentViewCreated
 * must have assigned them before either runs.
 */
package com.welvidor.natives.ivp.guard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.chatroom.RoomBottomDialogFragment
import com.welvidor.natives.ivp.common.bean.response.GuardInfo
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogGuardianRenewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 守护续费
 */
@AndroidEntryPoint
class GuardRenewDialogFragment : RoomBottomDialogFragment(), View.OnClickListener {

    private var _binding: DialogGuardianRenewBinding? = null
    private val viewModel: GuardRenewViewModel by viewModels()

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mBtnGuardTask: View
    private lateinit var mBtnGuardRecord: View
    private lateinit var mTvRemain: TextView
    private lateinit var mTvCurValue: TextView
    private lateinit var mTvDiff: TextView
    /**
     * Both adapters stay null until the first bindInfo, so a tab click before then sets a null
     * adapter.
     */
    private var taskAdapter: GuardTaskAdapter? = null
    private var recordAdapter: GuardRecordAdapter? = null

    override fun onContentViewCreated(view: View) {
        mRecyclerView = view.findViewById(R.id.listView)
        mBtnGuardTask = view.findViewById(R.id.btn_guard_task)
        mBtnGuardRecord = view.findViewById(R.id.btn_guard_record)
        mBtnGuardTask.setOnClickListener(this)
        mBtnGuardRecord.setOnClickListener(this)
        view.findViewById<View>(R.id.btn_guard_recharge).setOnClickListener(this)
        mTvRemain = view.findViewById(R.id.tv_guard_remain)
        mTvCurValue = view.findViewById(R.id.tv_guard_current_value)
        mTvDiff = view.findViewById(R.id.tv_diff_silver2gold)

        // The task tab starts selected to match bindInfo, which shows the task adapter first.
        mBtnGuardTask.isSelected = true
    }

    private fun bindInfo(info: GuardInfo) {
        mTvRemain.text = String.format(
            resources.getString(R.string.imi_guard_remain),
            info.silverDeamonDay
        )
        val silver =
            String.format(
                resources.getString(R.string.imi_guard_current_value_silver),
                info.silverDeamonVal
            )
        val text2 =
            HtmlCompat.fromHtml(silver, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // The trailing "<br />" becomes a line break once fromHtml parses the gold template, so
        // the prefix sits on its own line above the value.
        val prefixGold =
            resources.getString(R.string.imi_guard_current_value_gold_prefix) + "<br />"
        val gold =
            String.format(
                resources.getString(R.string.imi_guard_current_value_gold),
                prefixGold,
                info.silverDeamonVal
            )
        val textGold =
            HtmlCompat.fromHtml(gold, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // A score of 600 or more counts as gold. For example, 650 shows the gold text and hides
        // the difference line. 420 shows the silver text and fills the difference line with
        // upgradeToGoldDeamon.
        if (info.silverDeamonVal >= 600) {
            // 金守护分值
            mTvCurValue.text = textGold
            mTvDiff.visibility = View.GONE
        } else {
            // 银守护，显示升级差值
            mTvCurValue.text = text2
            mTvDiff.text = String.format(
                resources.getString(R.string.imi_guard_diff_value),
                info.upgradeToGoldDeamon
            )
        }

        // New adapters are built on every emission, and the list is reset to the task adapter each
        // time.
        taskAdapter = GuardTaskAdapter(info.taskList)
        recordAdapter = GuardRecordAdapter(info.records)
        mRecyclerView.adapter = taskAdapter
    }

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
                // If the fragment has no activity, the click does nothing. Otherwise the new sheet
                // goes on the activity's fragment manager, so showing it does not depend on this
                // dismissed fragment.
                activity?.let {
                    dismiss()
                    GuardPayDialogFragment.newInstance(viewModel.roomId)
                        .show(it.supportFragmentManager, null)
                }
            }
        }
    }

    /**
     * This getter throws unless it is called between onCreateView and onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogGuardianRenewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is detached before the view is torn down, so the RecyclerView drops its
        // reference to it.
        mRecyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission rebinds the whole sheet. A null value throws here because of the !!.
        viewModel.guardInfo.observe(viewLifecycleOwner) { bindInfo(it!!) }

        viewModel.fetchGuardInfo()
    }

    companion object {
        fun newInstance(roomId: String?): GuardRenewDialogFragment =
            GuardRenewDialogFragment().apply {
                // The room id goes into the arguments under "roomId". It may be null.
                arguments = bundleOf("roomId" to roomId)
            }

    }

}
