/*
 * Shows a dialog for reporting a chat message. It reads the message text from its arguments,
 * renders it with chat emotions, shows the reported user's avatar and nickname from
 * ReportViewModel, and sends the chosen report type. Observers are registered before
 * requestUserInfo is called, so the user info reaches bindUserInfo. Any value from the report
 * result shows a toast and closes the dialog. The selected radio id is kept in checkedId and
 * turned into a 1-based child position only at submit time.
 */
package com.welvidor.natives.ivp.chatroom.ui.report

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.emotion.ChatEmotion
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogReportBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 举报房间消息弹窗
 */
@AndroidEntryPoint
class ReportMessageDialogFragment : Hilt_ReportMessageDialogFragment() {

    private var _binding: DialogReportBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: ReportViewModel by viewModels()

    private var reportContent = ""
    /**
     * -1 means no report type is selected yet, and submitReport refuses to send while it holds.
     */
    private var checkedId = -1

    companion object {
        const val reportContentKey = "report_content"
        const val mysteryKey = "mystery"
        /**
         * The bundle also carries userId, roomId and the mystery flag, but this class reads back
         * only the content.
         */
        fun newInstance(userId: Int, content: String, roomId: String, isMysteryKey: Boolean) =
            ReportMessageDialogFragment()
                .apply {
                    arguments = bundleOf(
                        "userId" to userId,
                        reportContentKey to content,
                        "roomId" to roomId,
                        mysteryKey to isMysteryKey,
                    )
                }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The content is read here, before any view exists, so initView can render it; a missing
        // key gives an empty string.
        arguments?.let {
            reportContent = it.getString(reportContentKey).orEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view tree after its
        // view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        initView()
        viewModel.requestUserInfo()
    }

    private fun observeViewModel() {
        // Tying observers to viewLifecycleOwner stops callbacks once the binding is cleared.
        viewModel.reportInfoLiveData.observe(viewLifecycleOwner, ::bindUserInfo)
        viewModel.reportSuccessLiveData.observe(viewLifecycleOwner, ::onReportSucceeded)
    }

    private fun bindUserInfo(info: ReportUserInfo) {
        if (info.nickname.mystery) {
            // 神秘人情况下，使用本地默认头像
            binding.avatar.setImageResource(R.drawable.ivp_common_default_avatar_80)
        } else {
            BitmapHelper.loadImage(requireContext(), binding.avatar, info.avatar)
        }
        binding.nickname.text = info.nickname.fullName
    }

    private fun onReportSucceeded(isSuccess: Boolean) {
        ToastUtil.showShortResource(R.string.imi_room_report_success)
        this@ReportMessageDialogFragment.dismissAllowingStateLoss()
    }

    private fun initView() {
        val content = SpannableStringBuilder()
        ChatEmotion.render(binding.content.context, reportContent, content) {
            content.append(it)
        }
        binding.content.text = content

        binding.reportGroup.setOnCheckedChangeListener { group, checkedId ->
            Timber.k("checkedId: $checkedId")
            // The qualified name is needed because the lambda parameter checkedId shadows the
            // field.
            this@ReportMessageDialogFragment.checkedId = checkedId
        }
        binding.submit.setOnClickListener {
            it.runIfNotFastClick {
                submitReport()
            }
        }
        binding.close.setOnClickListener {
            this@ReportMessageDialogFragment.dismissAllowingStateLoss()
        }
        binding.cancel.setOnClickListener {
            this@ReportMessageDialogFragment.dismissAllowingStateLoss()
        }
    }

    private fun submitReport() {
        // Stops the submit when no radio button has been chosen yet.
        if (checkedId == -1) {
            ToastUtil.showShortIfNotEmpty("请选择举报类型")
            return
        }
        // 举报类型为选中项在分组中的位置（从 1 开始）
        binding.reportGroup.children.forEachIndexed { index, child ->
            if (child.id == checkedId) {
                // Every child of the group counts toward the index. For example, if the checked
                // button is the third child, index 2 sends report type 3.
                viewModel.requestReport(reportContent, index + 1)
            }
        }
    }
}
