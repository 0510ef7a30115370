/*
 * A reward dialog that lists the gift items passed under "gift_list" on a black-to-purple
 * gradient, with an OK button that dismisses it. Hilt supplies the BadgeDao. The list is read in
 * onAttach and the no-title style is set in onCreate, both before the view exists. The adapter is
 * attached only after a coroutine has filled in the gift icons, so the list stays empty until
 * then.
 */
package app.cyvenix

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.util.BundleUtils
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveTreasureRewardBinding
import dagger.hilt.android.AndroidEntryPoint
import util.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.MultiTypeItemAdapter

@AndroidEntryPoint
class TreasureRewardDialog : HiltBaseDialog(), View.OnClickListener {
    lateinit var giftList: ArrayList<GiftItemInfo>
    @Inject
    lateinit var badgeDao: BadgeDao
    var binding: DialogLiveTreasureRewardBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws if the arguments lack a "gift_list" entry.
        giftList = BundleUtils.getParcelableList(requireArguments(), "gift_list", GiftItemInfo::class.java)!!
    }

    override fun onClick(v: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment styles take effect only if set before the dialog is built, hence here
        // rather than in onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.imi_GiftStarDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogLiveTreasureRewardBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colors = intArrayOf(
            Color.BLACK,
            Color.parseColor("#9f57e1")
        )
        binding!!.contentRoot.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        // Launched in the fragment's lifecycleScope; the rows appear after fillGiftIcons has
        // returned.
        lifecycleScope.launch {
            AppUtils.fillGiftIcons(giftList, badgeDao)
            binding!!.giftList.adapter = MultiTypeItemAdapter(giftList, 26)
        }
        binding!!.okButton.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the dialog starts, once its window exists.
        fillWindow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
