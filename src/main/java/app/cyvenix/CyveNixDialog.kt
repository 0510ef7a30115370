/*
 * Shows the contents of one package gift passed in the arguments and lets the user claim it, or
 * claim every package gift with the same name. The gift is read in onAttach, before any view code
 * uses it. onViewCreated sets up the view: it loads the item icons, collects the ids of same-named
 * gifts from the activity-shared view model, and greys the buttons when the rich-level check
 * fails. Each claim click runs that check again with a toast. A single claim runs on the shared
 * view model's scope and dismisses at once. A bulk claim goes through the dialog's own view model,
 * whose result closes the dialog.
 */
package app.cyvenix

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import util.AppUtils
import app.mine.CyveNixViewModel
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftStoreType
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveCyveNixBinding
import dagger.hilt.android.AndroidEntryPoint
import gift.GiftStoreLoader
import gift.GiftViewModel
import gift.receiveGiftLoot
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 礼物收获
 */
@AndroidEntryPoint
class CyveNixDialog : HiltBaseDialog(), View.OnClickListener {

    /**
     * Read from the "gift_info" argument in onAttach; requireNotNull throws if it is missing, so
     * later lifecycle methods can rely on it.
     */
    lateinit var giftInfo: GiftInfo

    /**
     * Shared with the host activity, so its store list and coroutine scope outlive this dialog.
     */
    private val packageViewModel: GiftViewModel by activityViewModels()

    /**
     * Scoped to this fragment; its receiveAllResult is what closes the dialog after a bulk claim.
     */
    private val giftViewModel: CyveNixViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: DialogLiveCyveNixBinding? = null
    /**
     * Store entries with useType 11, PACKAGE store type and the same giftName as giftInfo, so the
     * shown gift counts too if it is in the list.
     */
    lateinit var sameNameGifts: List<GiftInfo>
    /**
     * giftIds of sameNameGifts in list order, sent as-is to getAllPackGift; three matches give
     * three ids.
     */
    lateinit var ids: ArrayList<Int>
    @Inject
    lateinit var badgeDao: BadgeDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NO_TITLE, R.style.imi_GiftStarDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        giftInfo = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), "gift_info", GiftInfo::class.java)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val sdkBinding = DialogLiveCyveNixBinding.inflate(inflater, container, false)
        binding = sdkBinding
        return sdkBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view tree.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any emission closes the dialog, whatever its value.
        giftViewModel.receiveAllResult.observe(viewLifecycleOwner) {
            dismiss()
        }

        binding!!.contentRoot.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.BLACK, Color.parseColor("#9f57e1")),
        )

        // Fill in badge data for the package items before showing them
        lifecycleScope.launch {
            // The adapter is built only after fillGiftIcons returns, so the list receives the
            // filled items.
            val items = giftInfo.items
            AppUtils.fillGiftIcons(items, badgeDao)
            val adapter = PackageGiftAdapter(items)
            (binding!!.recycler).setHasFixedSize(false)
            (binding!!.recycler).setAdapter(adapter)
        }

        // When storeGifts has no value yet this is empty, ids is empty and the bulk button stays
        // hidden.
        sameNameGifts = packageViewModel.storeGifts.value?.filter {
            it.useType == 11 && it.storeType == GiftStoreType.PACKAGE && it.giftName == giftInfo.giftName
        } ?: emptyList()


        ids = ArrayList(sameNameGifts.map {
            it.giftId
        })
        LogHolder.d(ids.toString())

        binding!!.run {
            // With one matching gift the single claim button is enough, so bulk needs at least two
            // ids.
            getAllWithSameName.visibility = if (ids.size > 1) View.VISIBLE else View.GONE
            getAllWithSameName.setOnClickListener(this@CyveNixDialog)

            btnGetgifts.setOnClickListener(this@CyveNixDialog)

            // No toast on opening; the buttons are only greyed and stay clickable, and onClick
            // repeats the check with a toast.
            if (rejectIfLimited(false)) {
                btnGetgifts.setBackgroundResource(R.drawable.ivp_common_cyvenix_get_gray)
                btnGetgifts.setTextColor(0xFFA8A7A8.toInt())
                getAllWithSameName.setBackgroundResource(R.drawable.ivp_common_cyvenix_get_gray)
                getAllWithSameName.setTextColor(0xFFA8A7A8.toInt())
            }

            ivClose.setOnClickListener(this@CyveNixDialog)
        }
    }

    override fun onStart() {
        super.onStart()

        fillWindow()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_getgifts -> {
                // A rejected click returns without dismissing.
                if (rejectIfLimited()) return
                if (giftInfo.packageType == 100099) {
                    // Launched on the shared view model's scope, so the dismiss() below does not
                    // cancel the claim.
                    packageViewModel.viewModelScope.launch { packageViewModel.receiveGiftLoot() }
                } else {
                    packageViewModel.viewModelScope.launch { GiftStoreLoader(packageViewModel, giftInfo.giftId).load() }
                }
                // Closes right away without waiting for the claim result, unlike the bulk path.
                dismiss()
            }
            R.id.iv_close -> {
                dismiss()
            }
            R.id.get_all_with_same_name -> {
                if (rejectIfLimited()) return
                // No dismiss here; the receiveAllResult observer closes the dialog.
                giftViewModel.getAllPackGift(ids)
            }
        }
    }

    /**
     * True when the user's rich level is below the minimum for the packageType: 7 for 1001, 9 for
     * 1002, 11 for 1003, 6 for 100099; other types are never limited. For example, type 1002 at
     * level 8 gives true.
     */
    fun rejectIfLimited(showToast: Boolean = true): Boolean {
        val currentUser = CommonUtils.getCurrentUser()

        val level = currentUser.richLevel

        return when {
            giftInfo.packageType == 1001 && level < 7 -> {
                if (showToast) {
                    ToastUtils.showToastResource(R.string.imi_toast_cyvenix_limit_7)
                }
                true
            }
            giftInfo.packageType == 1002 && level < 9 -> {
                if (showToast) {
                    ToastUtils.showToastResource(R.string.imi_toast_cyvenix_limit_9)
                }
                true
            }
            giftInfo.packageType == 1003 && level < 11 -> {
                if (showToast) {
                    ToastUtils.showToastResource(R.string.imi_toast_cyvenix_limit_11)
                }
                true
            }
            giftInfo.packageType == 100099 && level < 6 -> {
                if (showToast) {
                    // Needs an attached context; the message names level 6.
                    ToastUtils.showToastText(requireContext().getString(
                        R.string.imi_loot_gift_receive_not_reachable,
                        UserLevelUtils.getRichLevelName(6)
                    ))
                }
                true
            }
            else -> false
        }
    }
}
