/*
 * Shows a reward dialog for the gift items passed to newInstance, and its OK button closes it.
 * onAttach reads the list from the arguments. initView then starts a coroutine tied to the
 * fragment's lifecycle, which runs supplementGiftIconIfNeeded with the injected badgeDao before it
 * attaches the adapter. The style is set in onCreate, before the dialog is built, and fillWindow
 * runs on each onStart. The binding exists only between onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.gift.supplementGiftIconIfNeeded
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveTreasureRewardBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LiveTreasureRewardDialog : Hilt_LiveTreasureRewardDialog(), View.OnClickListener {
    @Inject
    lateinit var badgeDao: BadgeDao

    private var binding: DialogLiveTreasureRewardBinding? = null
    private lateinit var giftList: ArrayList<GiftItemInfo>

    companion object {
        const val giftListKey = "gift_list"

        fun newInstance(giftItemList: ArrayList<GiftItemInfo>): LiveTreasureRewardDialog {
            return LiveTreasureRewardDialog().apply {
                arguments = bundleOf(
                    giftListKey to giftItemList
                )
            }
        }
    }

    private fun initView() {
        getBinding().contentRoot.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.BLACK, Color.parseColor("#9f57e1"))
        )
        // The adapter is set only after supplementGiftIconIfNeeded returns, so rows bind with the
        // supplemented icons.
        lifecycleScope.launch {
            supplementGiftIconIfNeeded(giftList, badgeDao)
            getBinding().giftList.adapter =
                LiveTreasureRewardAdapter(giftList)
        }
        getBinding().okButton.setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Android 13 and above use the typed getParcelableArrayList, and older versions use the
        // untyped one. On either path, the !! throws if the arguments hold no list under
        // giftListKey.
        giftList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList(giftListKey, GiftItemInfo::class.java)
        } else {
            requireArguments().getParcelableArrayList<GiftItemInfo>(giftListKey)
        }!!
    }

    /**
     * Every click this listener receives dismisses the dialog, and okButton is the only view it is
     * registered on.
     */
    override fun onClick(v: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run in onCreate, before the dialog is created, for the no-title style and
        // the theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.imi_GiftStarDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLiveTreasureRewardBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view isn't held. getBinding throws after this.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, when the dialog's window already exists.
        fillWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun getBinding(): DialogLiveTreasureRewardBinding = binding!!
}
