/*
 * Shows a fire box preview as a dialog-styled fragment, closed through ActionClickListener action
 * 0, which calls dismissAllowingStateLoss on it. The FireBoxDetail is read from the arguments in
 * onAttach, so it is ready before the view is built. onViewCreated fills an optional
 * message-border preview and a prize list from it. The view binding exists only between
 * onCreateView and onDestroyView, and the window is set up on every onStart.
 */
package app.fire

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.mission.firerank.FireBoxDetail
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogFireBoxPreviewBinding
import app.image2.ImageLoader
import app.ui.MultiTypeItemAdapter
import com.welvidor.ivp.core.util.getParcelableCompat

class FireBoxPreviewDialog : BaseFragment() {
    private var _binding: DialogFireBoxPreviewBinding? = null
    /**
     * Using binding outside the onCreateView to onDestroyView window throws, because the backing
     * field is null there.
     */
    private val binding: DialogFireBoxPreviewBinding get() = _binding!!
    private var fireBoxDetail: FireBoxDetail? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing or unreadable argument leaves fireBoxDetail null. Both sections in
        // onViewCreated are then skipped, and only the close button is wired.
        fireBoxDetail = arguments?.getParcelableCompat("fire_box", FireBoxDetail::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFireBoxPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Window setup runs in onStart, after the dialog window exists, and repeats each time the
        // fragment starts again.
        setupDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fireBoxDetail?.let {
            // The border section is made visible only for a non-empty preview URL. The days label
            // shows the number followed by 天, so 7 displays as 7天.
            if (it.chatBorderPreviewUrl.isNotEmpty()) {
                binding.messageBorderGroup.visibility = View.VISIBLE
                ImageLoader.loadQuietly(
                    context,
                    binding.messageBorderPreview,
                    it.chatBorderPreviewUrl
                )
                binding.messageBorderValidDays.text = "${it.chatBorderValidDays}天"
            }
        }

        fireBoxDetail?.let { boxDetail ->
            val prizes = boxDetail.treasureProps
            // The prize list goes straight to a new MultiTypeItemAdapter with view type 21. It is
            // set each time the view is created.
            binding.prizeList.adapter = MultiTypeItemAdapter(prizes, 21)
        }

        binding.close.setOnClickListener(ActionClickListener(0, this))
    }

}
