/*
 * Dialog for reporting a room user: it shows the reported user's avatar, level icon and name, and
 * sends the chosen reason. newInstance puts userId, roomId and the report info into the arguments.
 * The fragment only renders ReportViewModel's LiveData and forwards clicks to it. The reason sent
 * is the label of the checked radio button, and when reportSuccessLiveData fires, a toast is shown
 * and the dialog is dismissed.
 */
package com.welvidor.natives.ivp.chatroom.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonRoomReportBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 举报
 */
@AndroidEntryPoint
class ReportHostDialogFragment : Hilt_ReportHostDialogFragment() {

    private var _binding: IvpCommonRoomReportBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because of the !!.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<ReportViewModel>()

    /**
     * Holds a view id from the report radio group, not an index; findViewById in the OK handler
     * looks it up.
     */
    private var selectedRadioId = 0

    companion object {
        fun newInstance(
            userId: Int,
            roomId: String,
            reportUser: ReportUserInfo
        ): ReportHostDialogFragment {
            return ReportHostDialogFragment().apply {
                arguments = bundleOf(
                    "userId" to userId,
                    "roomId" to roomId,
                    "report_info" to reportUser
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IvpCommonRoomReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // The dialog window exists by onStart, so the fixed 270×294 dp size is applied here rather
        // than in onCreateView.
        dialog?.window?.setLayout(270.intDpToPx(), 294.intDpToPx())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setupListeners()
    }

    private fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner, so they stop at onDestroyView, before the
        // binding is cleared.
        viewModel.reportInfoLiveData.observe(viewLifecycleOwner) {
            showUserInfo(it)
        }
        viewModel.reportSuccessLiveData.observe(viewLifecycleOwner) {
            handleReportSuccess(it)
        }
    }

    private fun showUserInfo(info: ReportUserInfo) {
        binding.bindUserInfo(info)
    }

    private fun handleReportSuccess(success: Boolean) {
        ToastUtil.showShortResource(R.string.imi_room_report_success)
        dismissAllowingStateLoss()
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.reportGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedRadioId = checkedId
        }
        // Starts at the first button, so pressing OK before any change in the group still sends
        // that option.
        selectedRadioId = R.id.radioButton_1
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.okButton.setOnClickListener {
            // The report message is the button's displayed text, so it follows the app's current
            // language and string resources.
            val selectedRadioButton = binding.root.findViewById<View>(selectedRadioId) as RadioButton
            viewModel.requestReport(
                message = selectedRadioButton.text.toString()
            )
        }
    }

    private fun IvpCommonRoomReportBinding.bindUserInfo(userInfo: ReportUserInfo) {
        BitmapHelper.loadAvatar(requireContext(), avatarImage, userInfo.avatar)
        // Only the start (left) drawable is set, to the icon for the host level; 0 clears the
        // other three sides.
        nickText.setCompoundDrawablesWithIntrinsicBounds(
            UserLevelUtils.getLevelIconRes(userInfo.hostLevel),
            0,
            0,
            0
        )
        nickText.text = userInfo.nickname.fullName
    }
}
