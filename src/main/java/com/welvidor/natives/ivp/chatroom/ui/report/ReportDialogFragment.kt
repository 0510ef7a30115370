/*
 * Lets the user report someone by choosing a reason and submitting. `onAttach` reads the HTML
 * report content from the arguments. `onViewCreated` subscribes to the view model's user info and
 * success streams before wiring the views. Picking an option stores its view id, and submit turns
 * that id into a 1-based position for `viewModel.report`. Any `reportSuccess` emission closes the
 * dialog.
 */
package com.welvidor.natives.ivp.chatroom.ui.report

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.widget.RadioGridGroup
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import app.image2.ImageLoader
import com.welvidor.natives.ivp.sdk.databinding.DialogReportBinding
import util.ClickUtils
import helper.RoundedBackgroundSpan
import app.ui2.AppLog as InfoLogger
import app.ui2.ToastUtils
import userinfo.BaseReportDialogFragment
import userinfo.UserInfoState

@AndroidEntryPoint
class ReportDialogFragment : BaseReportDialogFragment() {

    /**
     * `viewModels` scopes the instance to this fragment.
     */
    private val viewModel by viewModels<ReportViewModel>()

    private var binding: DialogReportBinding? = null

    /**
     * Raw HTML: it is rendered in the content view and sent unchanged as the report text.
     */
    private var reportContent: String = ""

    /**
     * -1 means no reason is chosen, and `submitReport` refuses to send while it stays -1.
     */
    private var checkedId: Int = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.apply {
            reportContent = getString(KEY_REPORT_CONTENT_HTML) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogReportBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        initView()
    }

    private fun observeViewModel() {
        // Observing with `viewLifecycleOwner` stops the callbacks once the view is destroyed,
        // which the `binding!!` calls inside them rely on.
        viewModel.userInfo.observe(viewLifecycleOwner) { onUserInfoChanged(it) }
        viewModel.reportSuccess.observe(viewLifecycleOwner) { onReportSuccess(it) }
    }

    private fun onUserInfoChanged(userInfo: UserInfoState) {
        binding!!.avatar.apply {
            if (userInfo.isDefaultAvatar) {
                setImageResource(R.drawable.ivp_common_default_avatar_80)
            } else {
                ImageLoader.loadImage(requireContext(), binding!!.avatar, userInfo.avatarUrl)
            }
        }
        binding!!.nickname.text = userInfo.nickname
    }

    /**
     * The value is not read, so any emission, true or false, shows the success toast and
     * dismisses.
     */
    private fun onReportSuccess(ignored: Boolean) {
        ToastUtils.toast(R.string.imi_room_report_success)
        dismiss()
    }

    private fun initView() {
        // `RoundedBackgroundSpan` is passed as the image getter, so any image tags in the HTML are
        // resolved through it. No tag handler is used.
        binding!!.content.text = HtmlCompat.fromHtml(
            reportContent,
            HtmlCompat.FROM_HTML_MODE_COMPACT,
            RoundedBackgroundSpan(requireContext(), 12, 12),
            null
        )
        // The lambda's `checkedId` shadows the field, and `onReasonChecked` copies it across.
        binding!!.reportGroup.setOnCheckedChangeListener { group, checkedId ->
            onReasonChecked(group, checkedId)
        }
        binding!!.submit.setOnClickListener {
            onSubmitClick(it)
        }
        binding!!.cancel.setOnClickListener {
            onCancelClick(it)
        }
        binding!!.close.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onReasonChecked(group: RadioGridGroup, checkedId: Int) {
        InfoLogger.info("checkedId: $checkedId")
        this.checkedId = checkedId
    }

    private fun onSubmitClick(view: View) {
        ClickUtils.click(view) {
            submitReport()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun submitReport() {
        // This guard keeps an unchosen reason from reaching the view model.
        if (checkedId == -1) {
            ToastUtils.toast("请选择举报类型")
            return
        }
        // The report type is the 1-based position of the checked option in the group
        binding!!.reportGroup.children.forEachIndexed { index, child ->
            if (child.id == checkedId) {
                // For example, if the third child is checked, type 3 is sent. Every direct child
                // counts toward the index, and if no child id matches, nothing is sent.
                viewModel.report(reportContent, index + 1)
            }
        }
    }

    companion object {

        const val KEY_REPORT_CONTENT_HTML = "report_content"
        const val KEY_MYSTERY = "mystery"

        fun newInstance(
            userId: Int,
            content: String,
            roomId: String,
            mystery: Boolean,
        ): ReportDialogFragment {
            // Only the content key is read back in this class; `userId`, `roomId` and the mystery
            // flag are simply left in the arguments.
            return ReportDialogFragment().apply {
                arguments = bundleOf(
                    "userId" to userId,
                    KEY_REPORT_CONTENT_HTML to content,
                    "roomId" to roomId,
                    KEY_MYSTERY to mystery,
                )
            }
        }
    }
}
