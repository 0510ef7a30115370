/*
 * Shows a fixed-size dialog for sending a seal to another user: a ViewPager with one
 * NorsatiaSealPage per seal group, and two price tabs above it. Tab clicks and page swipes both
 * lead into selectHighPrice and selectLowPrice. These share the mode field to remember which tab
 * is lit, while selectedPage holds the last pager position for the swipe rules and the dots. A
 * page's onSeal callback passes the chosen seal id to NorsatiaSealViewModel, which reads the
 * target user from the arguments set by newInstance.
 */
package com.welvidor.natives.ivp.game.norsatia.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.chatroom.adapter.UserInfoSealPageAdapter
import com.welvidor.natives.ivp.chatroom.seal.getSealGroups
import com.welvidor.natives.ivp.common.util.SystemUtils
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonUserinfoSealDialogBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Norsatia 版用户信息封印弹窗。
 */
@AndroidEntryPoint
class NorsatiaSealDialog : Hilt_NorsatiaSealDialog() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives the view and reads the arguments
     * through its SavedStateHandle.
     */
    private val viewModel: NorsatiaSealViewModel by viewModels()
    private val pages = mutableListOf<View>()
    /**
     * Starts at 0 to match setCurrentItem(0); onPageSelected compares it with the new position to
     * detect moves between the middle and right pages.
     */
    private var selectedPage = 0
    /**
     * Only ever LEFT_PAGE (low price) or RIGHT_PAGE (high price); starting at LEFT_PAGE matches
     * the 400 label set in bindPages.
     */
    private var mode = 0

    private var binding: IvpCommonUserinfoSealDialogBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that span the !! throws a
     * NullPointerException.
     */
    private val requiredBinding: IvpCommonUserinfoSealDialogBinding
        get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IvpCommonUserinfoSealDialogBinding.inflate(inflater, container, /* attachToParent = */ false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment holds no reference to it after the view is
        // destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, and reapplied on every start.
        dialog?.window?.setLayout(
            /* width = */ intDpToPx(320),
            /* height = */ intDpToPx(420),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindPages()
    }

    private fun initView() = with(requiredBinding) {
        ivUserinfoSealClose.setThrottledClickListener {
            // Unlike dismiss, this does not throw if the click arrives after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }
    }

    private fun bindPages() = with(requiredBinding) {
        tvUserinfoSealTo.text = getString(/* resId = */ R.string.imi_chatroom_seal_to, SystemUtils.getShortNickname(viewModel.getNickname()))
        tvUserinfoSealCommon.setOnClickListener(SealOnClickListener(position = LEFT_PAGE))
        tvUserinfoSealGreat.setOnClickListener(SealOnClickListener(position = RIGHT_PAGE))
        tvUserinfoSealBean.text = getString(/* resId = */ R.string.imi_bean_400)

        // One page per seal group, in the order getSealGroups returns them; an item click closes
        // the dialog and a seal sends its id to the view model.
        getSealGroups().forEach {
            val pageView = NorsatiaSealPage(requireContext())
            pageView.onItemClick = { dismiss() }
            pageView.onSeal = { sealId ->
                viewModel.requestSeal(sealId = sealId)
            }
            pageView.setRoomData(it)
            pages.add(pageView)
        }

        vpUserinfoSeal.adapter = UserInfoSealPageAdapter(pages)
        // The listener is attached after setCurrentItem(0), so the first selection never reaches
        // onPageSelected; dots and tabs keep their initial look until the first change.
        vpUserinfoSeal.setCurrentItem(0)
        vpUserinfoSeal.addOnPageChangeListener(SealOnPageChangeListener())
    }

    private inner class SealOnPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            setDots(position = position)
            // Only the middle–right boundary switches price on a swipe: 1→2 lights the high tab
            // and 2→1 the low tab, while 0→1 or 1→0 leaves the price as it is.
            if (selectedPage == MIDDLE_PAGE && position == RIGHT_PAGE) {
                selectHighPrice()
            } else if (selectedPage == RIGHT_PAGE && position == MIDDLE_PAGE) {
                selectLowPrice()
            }
            selectedPage = position
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private inner class SealOnClickListener(private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) = with(requiredBinding) {
            // A real page change fires onPageSelected first, so a swipe-rule price switch made
            // there has already updated mode before the check below.
            vpUserinfoSeal.currentItem = position
            // Compares against mode, not the page: with mode 0, tapping great (2) calls
            // selectHighPrice and sets mode to 2, and tapping common (0) then switches back; a
            // repeat tap on the lit tab changes nothing.
            if (position != mode) {
                if (mode == LEFT_PAGE) {
                    selectHighPrice()
                } else if (mode == RIGHT_PAGE) {
                    selectLowPrice()
                }
            }
            setDots(position = selectedPage)
            selectedPage = position
        }
    }

    /**
     * Positions 0 and 1 both light the first dot and 2 lights the second, so three pages share two
     * dots; any other position leaves the dots as they are.
     */
    private fun setDots(position: Int) = with(requiredBinding) {
        Timber.d("setDots index>>$position")
        when (position) {
            LEFT_PAGE, MIDDLE_PAGE -> {
                ivUserinfoDot1.setBackgroundResource(R.drawable.ivp_common_viewpager_dot_selected)
                ivUserinfoDot2.setBackgroundResource(R.drawable.ivp_common_viewpager_dot_normal)
                ivUserinfoDot2.visibility = View.VISIBLE
            }
            RIGHT_PAGE -> {
                ivUserinfoDot1.setBackgroundResource(R.drawable.ivp_common_viewpager_dot_normal)
                ivUserinfoDot2.setBackgroundResource(R.drawable.ivp_common_viewpager_dot_selected)
                ivUserinfoDot2.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Lights great, dims common and shows the 2000 label; setting mode lets later tab clicks know
     * which tab is lit.
     */
    private fun selectHighPrice() = with(requiredBinding) {
        mode = RIGHT_PAGE
        val colorSelected = ContextCompat.getColor(/* context = */ requireContext(), /* id = */ R.color.imi_text_gray_color)
        val colorUnSelected = ContextCompat.getColor(/* context = */ requireContext(), /* id = */ R.color.imi_text_hint)

        tvUserinfoSealGreat.setTextColor(colorSelected)
        tvUserinfoSealGreat.setBackgroundResource(R.drawable.ivp_chatroom_seal_pressed)
        tvUserinfoSealCommon.setTextColor(colorUnSelected)
        tvUserinfoSealCommon.setBackgroundResource(R.drawable.ivp_chatroom_seal_normal)
        tvUserinfoSealBean.text = getString(/* resId = */ R.string.imi_bean_2000)
    }

    /**
     * Mirror of selectHighPrice: lights common, dims great, shows the 400 label and sets mode back
     * to LEFT_PAGE.
     */
    private fun selectLowPrice() = with(requiredBinding) {
        mode = LEFT_PAGE
        val colorSelected = ContextCompat.getColor(/* context = */ requireContext(), /* id = */ R.color.imi_text_gray_color)
        val colorUnSelected = ContextCompat.getColor(/* context = */ requireContext(), /* id = */ R.color.imi_text_hint)

        tvUserinfoSealGreat.setTextColor(colorUnSelected)
        tvUserinfoSealGreat.setBackgroundResource(R.drawable.ivp_chatroom_seal_normal)
        tvUserinfoSealCommon.setTextColor(colorSelected)
        tvUserinfoSealCommon.setBackgroundResource(R.drawable.ivp_chatroom_seal_pressed)
        tvUserinfoSealBean.text = getString(/* resId = */ R.string.imi_bean_400)
    }

    companion object {
        private const val LEFT_PAGE = 0
        private const val MIDDLE_PAGE = 1
        private const val RIGHT_PAGE = 2

        /**
         * The keys must match what NorsatiaSealViewModel reads from SavedStateHandle, where both are
         * required.
         */
        fun newInstance(userId: Int, nickname: String): NorsatiaSealDialog {
            return NorsatiaSealDialog().apply {
                arguments = bundleOf(
                    "userId" to userId,
                    "nickname" to nickname,
                )
            }
        }
    }
}
