/*
 * Shows a full-screen picker for one gift limit: the single limit, the daily limit or the remind
 * ratio, as chosen by the type stored in the arguments. It builds two list entries from the parent
 * fragment's RoomViewModel state and submits them to a three-column grid, and it checks typed
 * custom amounts before handing them to selectRoomType. Events from the view model's user event
 * flow either dismiss the dialog or run a confirmation step. The binding is valid only from
 * onCreateView to onDestroyView, and every collector runs on the view lifecycle scope.
 */
package app.solsatix

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.chatroom.BaseRoomDialogFragment
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.R
import databinding.GiftLimitBinding
import insets.DeferringInsetsCallback as InsetsAction
import insets.InsetsPaddingListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui2.ToastUtils
import app.ui2.WindowFlags
import androidx.core.view.ViewCompat as InsetsAnimationCompat
import app.view.InsetsCompat
import app.ui.ActionDispatcher
import app.search.SuspendTask
import com.welvidor.ivp.core.UiText

class SendGiftValueLimitDialog : BaseRoomDialogFragment() {
    /**
     * This is non-null only between onCreateView and onDestroyView, so using binding outside that
     * span throws.
     */
    var _binding: GiftLimitBinding? = null
    val binding get() = _binding!!

    /**
     * Limit type edited by this picker; must be set before the dialog is shown. It is kept in the
     * arguments, so a dialog that the fragment manager recreates still has it.
     */
    var type: LimitType
        get() = requireArguments().getSerializable("type") as LimitType
        set(value) { arguments = bundleOf("type" to value) }

    lateinit var selectAdapter: LimitAmountAdapter

    /**
     * The view model belongs to the parent fragment, so this dialog must be shown as a child
     * fragment, and it shares its state with that parent.
     */
    val viewModel: RoomViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = GiftLimitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view hierarchy be released while the
        // fragment instance lives on.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posts an empty result under this key on the activity's fragment manager, so listeners
        // there learn the picker closed; if there is no activity, nothing is sent.
        activity?.supportFragmentManager?.setFragmentResult("keyboard_dialog_dismiss", bundleOf())
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            WindowFlags.applyTo(this)
            // The window fills the screen, so root covers everything, and a tap outside the
            // content reaches root's dismiss listener.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? RoomLayoutInitActivity)?.disableResize()
        binding.apply {
            // The same callback is set as both the insets listener and the insets animation
            // callback on root, so it sees the resting insets as well as animated changes.
            val rootInsetsAction = InsetsAction(contentContainer) { isAdded }
            InsetsCompat.setInsetsListener(root, rootInsetsAction)
            InsetsAnimationCompat.setWindowInsetsAnimationCallback(root, rootInsetsAction)
            InsetsCompat.setInsetsListener(customLimitLayout, InsetsPaddingListener(0, customLimitLayout))
            InsetsCompat.setInsetsListener(insetsPaddingContainer, InsetsPaddingListener(0, insetsPaddingContainer))

            tvTitle.text = getString(
                when (type) {
                    LimitType.SINGLE_LIMIT,
                    LimitType.DAILY_LIMIT,
                    -> R.string.gift_limit_value_select_title
                    LimitType.REMIND -> R.string.gift_limit_remind_select_title
                },
            )

            rvAmounts.layoutManager = GridLayoutManager(context, 3)
            // Without an item animator, a change in selection from submitList redraws the rows
            // directly instead of running a change animation.
            rvAmounts.itemAnimator = null
            // A tap selects the entry here (the custom entry opens the input); confirm sends the
            // selected value to the view model, and the dialog stays open until an outside tap.
            selectAdapter = LimitAmountAdapter(ActionDispatcher(17, this@SendGiftValueLimitDialog))
            rvAmounts.adapter = selectAdapter
            btnConfirm.setOnClickListener(SelectPanelClickListener(this@SendGiftValueLimitDialog, 0))

            // An editor action such as the keyboard's done key runs the same checks as the confirm
            // button; returning true consumes the action.
            customLimitEditor.setOnEditorActionListener { _, _, _ ->
                confirmCustomLimit()
                true
            }
            confirmCustomLimit.setOnClickListener {
                confirmCustomLimit()
            }

            root.setOnClickListener {
                dismiss()
            }
            // Giving clContent a listener makes it clickable, so taps inside the content are
            // consumed there and never reach root's dismiss listener.
            clContent.setOnClickListener {
                // Intercept on content container
            }
        }

        // Reads the type once so the flow below maps with a fixed value.
        val limitType = type
        val itemsFlow = viewModel.uiStateFlow
            .map {
                val selectedValue = when (limitType) {
                    LimitType.SINGLE_LIMIT -> it.singleLimit
                    LimitType.DAILY_LIMIT -> it.dailyLimit
                    LimitType.REMIND -> it.remind
                }
                // The entries are "none" (-1) and a custom amount (-2); any other current value is
                // a custom one, so the custom entry shows as selected.
                val toText = LimitTextMapper(it, limitType.ordinal)
                listOf(-1, -2).map { option ->
                    SendGiftValueLimitSettingItem(
                        value = option,
                        displayValue = if (option == -2) UiText.DynamicString("自定义") else toText(option) as UiText,
                        selected = selectedValue == option || (option == -2 && selectedValue != -1),
                    )
                }
            }
        // Collection stops when the view drops below STARTED and starts again on return, so the
        // list is resubmitted from the latest state.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                itemsFlow.collect {
                    selectAdapter.submitList(it)
                }
            }
        }

        val refreshEvents = viewModel.refreshEventFlow
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                refreshEvents.collect {
                    // Events that arrive after the fragment is detached are ignored, so no load
                    // runs without a host.
                    if (isAdded) {
                        UserInfoLoader(viewModel).load()
                    }
                }
            }
        }

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, so events
        // that arrive while the dialog is stopped are not handled.
        viewModel.userEventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    // Close, confirm and tips all end the dialog, while hiding tips needs no
                    // action here.
                    LimitUserEvent.OnClickClose -> {
                        dismiss()
                    }
                    LimitUserEvent.OnClickConfirm -> {
                        dismiss()
                    }
                    is LimitUserEvent.OnClickTips -> {
                        dismiss()
                    }
                    LimitUserEvent.OnHideTips -> {
                    }
                    // A daily limit asks first (SuspendTask kind 5); its OK sends it.
                    is ShowDailyLimitConfirm -> (SuspendTask(5, this@SendGiftValueLimitDialog, null) as suspend (Any?) -> Any?)(it)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun confirmCustomLimit() {
        // Trimming first means input made only of spaces counts as empty and gets the first toast.
        val raw = binding.customLimitEditor.text.toString().trim()
        if (raw.isEmpty()) {
            ToastUtils.showToastText("请输入有效数值")
            return
        }
        // Input that is not a number, or does not fit in an Int, gives null. For example, "abc" or
        // "99999999999" is rejected, and so is "0".
        val value = raw.toIntOrNull()
        if (value == null || value <= 0) {
            ToastUtils.showToastText("请输入大于0的有效数值")
            return
        }
        // Only the remind ratio is capped, so 150 fails for REMIND but passes for SINGLE_LIMIT or
        // DAILY_LIMIT.
        if (type == LimitType.REMIND && value > 100) {
            ToastUtils.showToastText("提醒比例不能超过100%")
            return
        }
        // Only input that passes every check gets this far. The dialog is not dismissed in this
        // method.
        viewModel.selectRoomType(type, value, selectFromDialog = false)
    }
}
