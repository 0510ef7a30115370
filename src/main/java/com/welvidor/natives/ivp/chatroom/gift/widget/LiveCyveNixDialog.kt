/*
 * A dialog shows the items inside one gift pack and lets the user claim that pack, or every stored
 * pack with the same name at once. The pack arrives in the arguments and is read in onAttach.
 * onViewCreated subscribes to packViewModel.gifts before initView builds the list and wires the
 * buttons. Rich-level rules in isLockedByRichLevel grey out the buttons and block their clicks.
 * Claims go through roomGiftViewModel, which is shared with the host activity, and a multi-pack
 * claim comes back through the observer into submitSelectedGifts.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.gift.RoomGiftViewModel
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isLootStorage
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isPackageStore
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isPackageType1001
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isPackageType1002
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isPackageType1003
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isUseType11
import com.welvidor.natives.ivp.chatroom.gift.data.GiftStoreMapper
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.gift.supplementGiftIconIfNeeded
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveCyveNixBinding
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class LiveCyveNixDialog : Hilt_LiveCyveNixDialog(), View.OnClickListener {

    companion object {
        const val ARG_GIFT_INFO = "gift_info"

        /**
         * The pack is stored in the arguments bundle under ARG_GIFT_INFO, so it survives
         * recreation and onAttach can read it back.
         */
        fun newInstance(giftPack: GiftInfo): LiveCyveNixDialog {
            return LiveCyveNixDialog().apply {
                arguments = bundleOf(
                    ARG_GIFT_INFO to giftPack,
                )
            }
        }
    }

    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var badgeDao: BadgeDao
    private val roomGiftViewModel: RoomGiftViewModel by activityViewModels()
    private val packViewModel: LiveGiftPackViewModel by viewModels()

    private var binding: DialogLiveCyveNixBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val b get() = binding!!

    private lateinit var giftInfo: GiftInfo

    /**
     * Set in initView, where ids[i] is the giftId of samePackageList[i]; submitSelectedGifts
     * relies on these positions lining up.
     */
    private lateinit var samePackageList: List<GiftInfo>
    private lateinit var ids: List<Int>

    private fun initView() {
        applyGradientBackground()
        // Icon supplementing and adapter setup run in a coroutine on lifecycleScope, and the rest
        // of initView does not wait for it.
        lifecycleScope.launch {
            val gifts = giftInfo.items
            supplementGiftIconIfNeeded(gifts, badgeDao)
            val adapter = LiveCyveNixAdapter(gifts)
            b.recycler.setHasFixedSize(false)
            b.recycler.adapter = adapter
        }
        // Takes one snapshot of the shared gift list. A null list gives an empty samePackageList,
        // and later changes to the list are not picked up.
        val giftList = roomGiftViewModel.giftListData.value
        samePackageList = giftList?.filter {
            it.isUseType11() && it.isPackageStore() &&
                it.giftName == giftInfo.giftName
        } ?: emptyList()

        ids = samePackageList.mapTo(ArrayList(samePackageList.size)) { it.giftId }
        Timber.d("ids = $ids")

        val button = b.getAllWithSameName
        // Shown only for two or more matches. For example, three stored packs named like this one
        // give ids of size 3, so the button is visible; a single match leaves only the normal
        // claim button.
        button.visibility = if (ids.size > 1) View.VISIBLE else View.GONE
        button.setOnClickListener(this)

        b.btnGetgifts.setOnClickListener(this)
        // Passing false recolors the buttons without a toast; the toast appears only when a button
        // is pressed.
        if (isLockedByRichLevel(false)) {
            b.btnGetgifts.setBackgroundResource(R.drawable.ivp_common_cyvenix_get_gray)
            b.btnGetgifts.setTextColor(0xffa8a8a8.toInt())
            button.setBackgroundResource(R.drawable.ivp_common_cyvenix_get_gray)
            button.setTextColor(0xffa8a8a8.toInt())
        }
        b.ivClose.setOnClickListener(this)
    }

    /**
     * Branches are tried in order and the first match wins: type 1001 needs level 7, 1002 needs 9,
     * 1003 needs 11, and loot storage needs 6. For example, a type 1002 pack with richLevel 8 is
     * locked, and the limit-9 toast appears when showToast is true.
     */
    fun isLockedByRichLevel(showToast: Boolean): Boolean {
        val richLevel = UserDao.getUser().richLevel
        if (giftInfo.isPackageType1001() && richLevel < 7) {
            if (showToast) {
                ToastUtil.showShortResource(R.string.imi_toast_cyvenix_limit_7)
            }
            return true
        } else if (giftInfo.isPackageType1002() && richLevel < 9) {
            if (showToast) {
                ToastUtil.showShortResource(R.string.imi_toast_cyvenix_limit_9)
            }
            return true
        } else if (giftInfo.isPackageType1003() && richLevel < 11) {
            if (showToast) {
                ToastUtil.showShortResource(R.string.imi_toast_cyvenix_limit_11)
            }
            return true
        } else if (giftInfo.isLootStorage() &&
            richLevel < 6
        ) {
            if (showToast) {
                ToastUtil.showShortIfNotEmpty(
                    getString(
                        R.string.imi_loot_gift_receive_not_reachable,
                        UserLevelUtils.getLevelName(6),
                    ),
                )
            }
            return true
        }
        return false
    }

    private fun applyGradientBackground() {
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.BLACK, Color.parseColor("#9f57e1")),
        )
        b.contentRoot.background = drawable
    }

    /**
     * Each entry in list is a flag for the same position in samePackageList, with 1 meaning
     * selected. For example, [1,0,1] takes the first and third packs. list must not be longer than
     * samePackageList.
     */
    private fun submitSelectedGifts(list: List<Int>) {
        val giftList = ArrayList<GiftInfo>()
        for ((index, e) in list.withIndex()) {
            if (e == 1) {
                giftList.add(samePackageList[index])
            }
        }

        val mergedResult = with(GiftStoreMapper) { giftList.mergeItems() }
        // The result dialog opens only if a room activity is found, but the store reset and
        // dismiss run either way.
        RoomUtil.getRoomActivity(this)?.showPackageListResultDialogFragment(ArrayList(mergedResult))
        roomGiftViewModel.resetSelectionAndRefreshStore()
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the typed getParcelable on API 33 and later, and a cast on older versions.
        // requireNotNull throws if the argument is missing or is not a GiftInfo.
        giftInfo = requireArguments().run {
            requireNotNull(
                if (Build.VERSION.SDK_INT >= 33) {
                    getParcelable(ARG_GIFT_INFO, GiftInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<Parcelable>(ARG_GIFT_INFO) as? GiftInfo
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.imi_GiftStarDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLiveCyveNixBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding on to views after they are
        // destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before initView and tied to viewLifecycleOwner. Each emission claims the
        // selected packs and closes the dialog.
        packViewModel.gifts.observe(viewLifecycleOwner) { submitSelectedGifts(it) }
        initView()
    }

    override fun onStart() {
        super.onStart()
        fillWindow()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A single claim goes to loot storage or to reqCyveNix by giftId, and the dialog
            // closes right away without waiting for the result.
            R.id.btn_getgifts -> {
                if (isLockedByRichLevel(true)) {
                    return
                }

                if (giftInfo.isLootStorage()) {
                    roomGiftViewModel.collectLootStorage()
                } else {
                    roomGiftViewModel.reqCyveNix(giftInfo.giftId)
                }

                dismiss()
            }

            R.id.iv_close -> {
                dismiss()
            }

            R.id.get_all_with_same_name -> {
                // A locked pack shows the level toast here and loads nothing.
                if (isLockedByRichLevel(true)) {
                    return
                }
                // The dialog stays open; the loaded flags come back through the gifts observer
                // registered in onViewCreated.
                packViewModel.loadAllGiftPacks(ids)
            }
        }
    }
}
