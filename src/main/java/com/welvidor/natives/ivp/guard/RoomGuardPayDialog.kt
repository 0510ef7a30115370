/*
 * Full-height bottom sheet that hosts the guard purchase fragment and closes itself once a
 * purchase succeeds. create puts the room id, user id and origin guard type into the arguments,
 * and onAttach reads the room id and user id back. onCreateView inflates the binding and registers
 * on EventBus, and onContentViewCreated fills the container with a RoomGuardPayFragment built from
 * those same two values. A BuyGuardianSuccessEvent on the bus, which that child fragment posts
 * after a purchase with result 1, makes onBuyGuardian dismiss the sheet.
 */
package com.welvidor.natives.ivp.guard

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welvidor.natives.ivp.chatroom.RoomBottomDialogFragment
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpRoomGuardPayDialogBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomGuardPayDialog : RoomBottomDialogFragment() {

    private var _binding: IvpRoomGuardPayDialogBinding? = null
    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView, so every
     * use of binding must fall inside that span.
     */
    private val binding: IvpRoomGuardPayDialogBinding get() = _binding!!

    /**
     * Stay at 0 and null when no arguments were set, and are passed on unchanged to the child
     * fragment.
     */
    private var userId: Int = 0
    private var roomId: String? = null

    override fun isFullHeight(): Boolean = true

    @SuppressLint("CommitTransaction")
    override fun onContentViewCreated(view: View) {
        setSlideDirectly(binding.frameIxnoNor)
        // roomId may be null here; the child stores it as-is in its own arguments.
        val payFragment = RoomGuardPayFragment.create(roomId, userId)
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_guard_container, payFragment)
            .commit()
        // The entry link closes the sheet before it opens the web page for tab 1.
        binding.guardianEntry.setOnClickListener {
            dismiss()
            NavUtil.openWebPageForTab(1)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val supplement = arguments
        if (supplement != null) {
            // getInt yields 0 when the key is missing.
            userId = supplement.getInt("userId")
            roomId = supplement.getString("roomId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = IvpRoomGuardPayDialogBinding.inflate(inflater, container, false)
        // onBuyGuardian hears the purchase through EventBus. The base's onCreateView, which would
        // register, is not called; its onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no reference to the destroyed view
        // hierarchy.
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyGuardian(event: BuyGuardianSuccessEvent?) {
        dismiss()
    }

    companion object {
        const val ORIGIN_GUARD_TYPE_KEY = "KEY_GUARD_ORIGIN_GUARD_TYPE"

        @JvmStatic
        fun create(roomId: String, userId: Int, originGuardType: Int): RoomGuardPayDialog {
            return RoomGuardPayDialog().apply {
                arguments = bundleOf(
                    "roomId" to roomId,
                    "userId" to userId,
                    ORIGIN_GUARD_TYPE_KEY to originGuardType
                )
            }
        }
    }
}
