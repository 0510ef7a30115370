/*
 * A private chat input dialog: the arguments read in onAttach give the window height, the host
 * info and an optional user to preselect. The view is built by checking each required child before
 * wrapping them in a binding. Once the view exists, the insets-padding layout is initialized with
 * the host activity's adapter and listeners, and its keyboard and panel callbacks switch its
 * bottom value. The whisper field, the close button and new pk or star values all dismiss the
 * dialog.
 */
package app.chat2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import app.util.BundleUtils
import app.chatroom3.LiveRoomViewModel
import app.emotion.EmotionHistoryViewModel
import util.observeInLifecycle
import kotlinx.coroutines.flow.drop
import app.ixnonor.ui.IxnoNorBinding
import app.ui2.CommonUtils
import binding.ViewLookup as ChildViewFinder
import com.google.android.material.textfield.TextInputLayout
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.chat.PrivateChatInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.emotion.EmotionView
import com.welvidor.natives.ivp.chatroom.input.InputUser
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.HostBasicInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivateChatInputDialog : HiltBaseFragment() {

    private var _binding: IxnoNorBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    val binding get() = _binding!!

    private val roomViewModel: LiveRoomViewModel by activityViewModels()

    private val privateChatViewModel: EmotionHistoryViewModel by activityViewModels()

    /**
     * Used three ways: as the window height in onStart, as an argument to initialize, and as the
     * panel's bottom value.
     */
    private var dialogHeight: Int = 0

    /**
     * Stays null when the arguments hold no chat user, and then onViewCreated neither opens the
     * keyboard nor preselects anyone.
     */
    private var chatUser: InputUser? = null

    private lateinit var hostInfo: HostBasicInfo

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A missing "dialog_height" key yields 0, which gives the window a height of 0 in onStart.
        this.dialogHeight = requireArguments().getInt("dialog_height")
        // The host info is required: the !! throws if it is absent. The chat user on the next line
        // may be missing.
        this.hostInfo = BundleUtils.getParcelableCompat(requireArguments(), "host_info", HostBasicInfo::class.java)!!
        this.chatUser = arguments?.let { BundleUtils.getParcelableCompat(it, "chat_user", InputUser::class.java) }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_private_chat, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.input_layout
        if (ChildViewFinder.findChildViewById<TextInputLayout>(id, view) != null) {
            id = R.id.privateChatInsetsPaddingLayout
            val insetsPaddingLayout = ChildViewFinder.findChildViewById<PrivateChatInsetsPaddingLayout>(id, view)
            if (insetsPaddingLayout != null) {
                id = R.id.whisperTo
                val whisperTo = ChildViewFinder.findChildViewById<EditText>(id, view)
                if (whisperTo != null) {
                    id = R.id.whisperToContainer
                    val whisperToContainer = ChildViewFinder.findChildViewById<carbon.widget.ConstraintLayout>(id, view)
                    if (whisperToContainer != null) {
                        // The root must itself be a ConstraintLayout, or this cast throws.
                        val root = view as ConstraintLayout
                        _binding = IxnoNorBinding(root, insetsPaddingLayout, whisperTo, whisperToContainer)
                        return root
                    }
                }
            }
        }
        // Holds the id of the last lookup tried, so if whisperTo is missing the message names
        // R.id.whisperTo.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window can be sized here, at full width and at the height taken from the
        // arguments.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight)
    }

    override fun applyBottomInsets(view: View) {
        // The navigation bar's bottom inset becomes the bottom padding of binding.x, and the
        // insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.x as ConstraintLayout) { _, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            (binding.x as ConstraintLayout).updatePadding(bottom = bottom)
            insets
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each history value is cast to a map of String to Int lists and posted to EmotionView.
        privateChatViewModel.history.observe(this) {
            @Suppress("UNCHECKED_CAST")
            EmotionView.postEmotionsEvent(it as HashMap<String, MutableList<Int>>)
        }
        val screenWidth = resources.displayMetrics.widthPixels
        val checkboxSize = resources.getDimensionPixelSize(R.dimen.live_private_chat_input_height)
        val layout = binding.y as PrivateChatInsetsPaddingLayout
        // For example, a 1080 px wide screen gives a panel width of 1080 / 1.07 = 1009.3,
        // truncated to 1009.
        layout.initialize(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            dialogHeight,
            (screenWidth / 1.07).toInt(),
            checkboxSize,
            0,
            hostInfo,
            messageAdapter = (activity as? RoomLayoutInitActivity)?.privateMessageAdapter,
            contextAvailableListener = (activity as? RoomLayoutInitActivity)?.inputBarListener,
            chatCallback = (activity as? RoomLayoutInitActivity)?.emotionPanelListener,
            roomCallback = (activity as? RoomLayoutInitActivity)?.voiceInputListener
        )
        // When bottom is 0 it is set to the keyboard height, and any other value resets it to 0.
        layout.onKeyboardOrPanelShow = {
            layout.bottom =
                if (layout.bottom == 0) {
                    layout.keyboardHeight
                } else {
                    0
                }
        }
        // Switches bottom between 0 and the full dialog height.
        layout.onPanel = {
            layout.bottom =
                if (layout.bottom == 0) dialogHeight else 0
        }
        layout.onNone = {
            layout.bottom = 0
        }

        (binding.z as EditText).setOnClickListener {
            // Hands the host's uid and nickname to the activity, then dismisses even when the
            // activity is not a RoomLayoutInitActivity.
            hostInfo.let {
                (activity as? RoomLayoutInitActivity)?.openWhisperTarget(
                    id = it.uid,
                    nickName = it.nickname,
                )
                dismiss()
            }
        }

        (binding.y as PrivateChatInsetsPaddingLayout).binding.closeButton.setOnClickListener {
            dismiss()
        }
        // A new pk or star value closes the dialog; the one these state flows hold when it opens does not.
        roomViewModel.pkFlow.drop(1).observeInLifecycle(viewLifecycleOwner) {
            dismiss()
        }
        roomViewModel.starFlow.drop(1).observeInLifecycle(viewLifecycleOwner) {
            dismiss()
        }
        // The keyboard is shown first, and the chosen user is then selected in the input bar.
        chatUser?.let {
            val chatLayout = binding.y as PrivateChatInsetsPaddingLayout
            chatLayout.showKeyboard()
            chatLayout.inputBar.selectUser(it)
        }
    }
}
