/*
 * Shows a ConversationFragment inside a full-width, bottom-aligned dialog. The arguments read in
 * onAttach are passed to the child fragment created in onViewCreated. The child is added under its
 * class canonical name as a tag, and the back-key handler finds it by that tag. A back key release
 * goes to the child first, and the dialog dismisses itself only when the child does not handle it.
 * Every dismissal posts ConversationDialogDismissEvent on the default EventBus.
 */
package com.welvidor.rongim.conversation

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.common.bean.event.ConversationDialogDismissEvent
import com.welvidor.rongim.R
import com.welvidor.rongim.databinding.DialogConversationBinding
import org.greenrobot.eventbus.EventBus

@Route(path = "/rong/dialog/conversation")
class ConversationDialogFragment : BaseDialogFragmentKt(), DialogInterface.OnKeyListener {

    /**
     * Non-null only from onCreateView until onDestroyView, which clears it so the destroyed view
     * is not retained.
     */
    private var binding: DialogConversationBinding? = null

    /**
     * Assigned in onAttach; reading it before then throws.
     */
    private lateinit var imUser: IMUser

    private var conversationListType: Int = 0

    private var roomId: String = ""

    /**
     * The tag must match the lookups in onKey and onViewCreated, or the back handling and the
     * duplicate check would miss this fragment.
     */
    private fun addConversationFragment() {
        ConversationFragment.newInstance(imUser, conversationListType, roomId)
            .also { conversationFragment ->
                childFragmentManager.beginTransaction()
                    .add(
                        R.id.conversation_container,
                        conversationFragment,
                        ConversationFragment::class.java.canonicalName,
                    )
                    .commit()
            }
    }

    /**
     * Throws NullPointerException when called outside the view lifecycle.
     */
    private fun getRequireBinding(): DialogConversationBinding {
        return binding!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Android 13 and later use the typed getParcelable; older versions use the untyped call
        // with a safe cast. Both paths end in !!, so a missing or wrongly typed target_user
        // crashes here.
        imUser = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(
                    "target_user",
                    IMUser::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable("target_user") as? IMUser
            }
            )!!
        conversationListType = requireArguments().getInt("conversation_list_type")
        // A missing roomId becomes an empty string.
        roomId = requireArguments().getString("roomId") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the style takes effect.
        setStyle(STYLE_NO_TITLE, com.welvidor.natives.ivp.sdk.R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogConversationBinding.inflate(inflater, container, false)
        return getRequireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().post(ConversationDialogDismissEvent())
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        event ?: return false
        return when {
            // Only the release of the back key acts, so one press is handled once; the key-down
            // event falls through as false.
            event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK -> {
                // Let the conversation consume the back press first; otherwise close the dialog
                val conversationFragment =
                    childFragmentManager.findFragmentByTag(ConversationFragment::class.java.canonicalName) as? ConversationFragment
                if (conversationFragment?.handleBackPress() != true) {
                    dismiss()
                }
                // The release is reported as consumed whether the child handled it or the dialog
                // was dismissed.
                true
            }

            else -> {
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, so the key listener and window settings are applied here.
        dialog?.setOnKeyListener(this)
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The window is not resized when the keyboard opens.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        alignBottom()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A click on the root dismisses the dialog. Allowing state loss lets this succeed even
        // after the host has saved its state.
        getRequireBinding().root.setOnClickListener { dismissAllowingStateLoss() }

        // After recreation the child fragment manager restores the existing fragment, and this
        // check stops a second one being added.
        if (childFragmentManager.findFragmentByTag(ConversationFragment::class.java.canonicalName) == null) {
            addConversationFragment()
        }
    }
}
