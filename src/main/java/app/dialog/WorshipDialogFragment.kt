/*
 * Shows a dialog built from the view model's worship bean: the avatar, how many users worshipped
 * today, the remaining attempts, and a button that calls worship() on the view model. Toast
 * messages and events come from view model LiveData, and a DismissDialog event closes the dialog.
 * The binding exists only between onCreateView and onDestroyView.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import util.AppUtils
import app.image2.ImageLoader
import app.res.getColorCompat
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogWorshipBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorshipDialogFragment : HiltComponentDialogFragment() {
    private var _binding: DialogWorshipBinding? = null
    /**
     * Accessing this outside the onCreateView to onDestroyView window throws, because _binding is
     * null there.
     */
    private val binding get() = _binding!!

    private val viewModel: WorshipViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogWorshipBinding.inflate(inflater, container, false).also { _binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so these
        // handlers never run against a cleared binding.
        viewModel.toast.observe(viewLifecycleOwner, ::showToast)
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)

        val bean = viewModel.worshipBean
        ImageLoader.loadAvatar(binding.ivWorshipAvatar, bean.avatarUrl)

        val dark = requireContext().getColorCompat(R.color.worship_dark)
        val light = requireContext().getColorCompat(R.color.worship_light)
        // A remainNum of zero or below shows the "full for today" message instead of a count, for
        // example 0 gives the full message and 3 gives a count of 3.
        val remain = if (bean.remainNum > 0) "剩余膜拜次数：${bean.remainNum}" else "今日膜拜次数已满"
        // Segments are paired with alternating dark and light colours so the accepted count stands
        // apart from the surrounding text.
        val timeText = SpannableTextBuilder().apply {
            setText("今日已接受")
            foregroundColor = dark
            setText("${bean.worshipNum}人")
            foregroundColor = light
            setText("的膜拜\n$remain")
            foregroundColor = dark
        }
        binding.tvWorshipTime.text = timeText.create()
        val contentText = SpannableTextBuilder().apply {
            setText(bean.nickname)
            foregroundColor = light
            setText("降临到你身边\n诚心膜拜就可以获得贝壳奖励哦!")
            foregroundColor = dark
        }
        binding.tvWorshipContent.text = contentText.create()
        // Activated exactly when remainNum is positive, the same test that picks the remain text
        // above.
        binding.btnWorship.isActivated = bean.remainNum > 0
        binding.btnWorship.setOnClickAction { viewModel.worship() }

        binding.ivWorshipClose.setOnClickListener { dismiss() }
    }

    private fun showToast(message: String) {
        AppUtils.showToast(message)
    }

    /**
     * Only DismissDialog is handled, and any other event is ignored.
     */
    private fun handleEvent(event: WorshipDialogEvent) {
        if (event is DismissDialog) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops view references, since the fragment can outlive its view.
        _binding = null
    }
}
