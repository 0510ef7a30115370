/*
 * Shows a dialog for stamping a seal on a user, with pages of seals, the user's gold balance and
 * the price of the selected tab. setupPager builds one page per seal group, plus one page of the
 * user's own exclusive seals when there are any, and routes every page's clicks to sendSeal. Tab
 * buttons move the pager, and onPageSelected maps the page index back to a highlighted tab and
 * price. sendSeal checks the pick with resolveSealId and, only when that yields an id, asks the
 * view model to send it and closes the dialog.
 */
package com.welvidor.natives.ivp.chatroom.seal

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.setNicknameText
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.adapter.UserInfoSealPageAdapter
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogSealBinding
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.AndroidEntryPoint

/**
 * 盖章弹窗，包含[SealPageDialogFragment]
 */
@AndroidEntryPoint
class SealDialogFragment : Hilt_SealDialogFragment(), ViewPager.OnPageChangeListener {

    private var _binding: DialogSealBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which nulls the backing field; reading it
     * outside that span throws.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<SealViewModel>()
    private var sealId: Int = 0

    val pages = ArrayList<View>()

    /**
     * The full exclusive list goes to resolveSealId; a host other than RoomLayoutInitActivity
     * yields an empty list.
     */
    private fun getAllExclusiveSeals(): ArrayList<Int> {
        return (activity as? RoomLayoutInitActivity)?.allExclusiveSealList ?: arrayListOf()
    }

    /**
     * An empty result hides the special tab button and drops the extra exclusive page.
     */
    private fun getMyExclusiveSeals(): ArrayList<Int> {
        return (activity as? RoomLayoutInitActivity)?.myExclusiveSealList ?: arrayListOf()
    }

    companion object {

        @JvmStatic
        fun newInstance(
            userId: Int,
            targetNick: String,
            roomId: String,
            sealId: Int = 0,
        ): SealDialogFragment {
            return SealDialogFragment().apply {
                arguments = bundleOf(
                    "userId" to userId,
                    "seal_id" to sealId,
                    "roomId" to roomId,
                    "nickname" to targetNick
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        arguments?.run {
            // getInt falls back to 0 when the key is missing, matching the newInstance default.
            sealId = getInt("seal_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogSealBinding.inflate(inflater, container, false)

        observeBalance()

        return binding.root
    }

    override fun initView() {
        contentView = binding.frameSeal

        binding.nickname.setNicknameText(viewModel.nickname)

        setupPager()
    }

    override fun onContentReady() {
        binding.standard.setOnClickListener {
            // Button targets match onPageSelected: index 0 falls in the general range, 2 is the
            // VIP page and 3 starts the special range.
            binding.pager.currentItem = 0
        }
        binding.senior.setOnClickListener {
            binding.pager.currentItem = 2
        }
        binding.spec.setOnClickListener {
            binding.pager.currentItem = 3
        }

        binding.recharge.setOnClickListener {
            it.runIfNotFastClick {
                (activity as? RoomLayoutInitActivity)?.onRecharge()
                // Closes after handing the recharge to the host, or with no other effect when the
                // host isn't a RoomLayoutInitActivity.
                dismissAllowingStateLoss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setPriceText(price: Int) {
        // Called by each show*Tab method with its fixed price of 400, 2000 or 5000.
        binding.cost.text = "（$price 金豆）"
    }

    override fun onPageSelected(position: Int) {
        // Pages 0 and 1 count as general, page 2 as VIP and every later page as special; for
        // example, page 4 highlights the special button and shows 5000.
        when {
            position < 2 -> showGeneralTab()
            position < 3 -> showVipTab()
            else -> showSpecialTab()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {}

    fun showGeneralTab() {
        // Each tab method highlights one button, clears the other two backgrounds with resource 0
        // and sets that tab's price.
        binding.standard.setBackgroundResource(R.drawable.user_seal_bg_tab)
        binding.senior.setBackgroundResource(0)
        binding.spec.setBackgroundResource(0)
        setPriceText(400)
    }

    fun showVipTab() {
        binding.standard.setBackgroundResource(0)
        binding.senior.setBackgroundResource(R.drawable.user_seal_bg_tab)
        binding.spec.setBackgroundResource(0)
        setPriceText(2000)
    }

    fun showSpecialTab() {
        binding.standard.setBackgroundResource(0)
        binding.senior.setBackgroundResource(0)
        binding.spec.setBackgroundResource(R.drawable.user_seal_bg_tab)
        setPriceText(5000)
    }


    private fun observeBalance() {
        viewModel.balance.observe(viewLifecycleOwner) { balance ->
            binding.goldAmount.text = balance.toString()
        }
    }

    private fun setupPager() {
        val noExclusiveSeals = getMyExclusiveSeals().isEmpty()
        val sealPages = getSealGroups()
        // Own exclusive seals get an extra page at the end
        val pageIdsList = if (!noExclusiveSeals) {
            // Adding an IntArray to the list appends it as one element, so all of the user's
            // exclusive seals share a single last page.
            sealPages + getMyExclusiveSeals().toIntArray()
        } else {
            sealPages
        }

        for (pageIds in pageIdsList) {
            val sealPageDialog = SealPageDialogFragment(requireContext())
            sealPageDialog.setPageInfo(pageIds)
            // Every page reports clicks here, so checking and sending stay in sendSeal.
            sealPageDialog.sealListener = { sealId: Int ->
                sendSeal(sealId)
            }
            pages.add(sealPageDialog)
        }

        binding.spec.isVisible = !noExclusiveSeals

        binding.pager.run {
            adapter = UserInfoSealPageAdapter(pages)
            currentItem = 0
            // Registered after currentItem is set, so the initial selection does not reach
            // onPageSelected; showGeneralTab below sets the starting tab and price instead.
            addOnPageChangeListener(this@SealDialogFragment)
        }

        // Bind the page indicator to ViewPager
        binding.pagerIndicator.setViewPager(binding.pager)

        showGeneralTab()

    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    private fun sendSeal(sealId: Int) {

        Timber.d("sealId: $sealId")
        val user = UserDao.getUser()
        // A null result means the seal was rejected for VIP status, rich level or exclusivity. The
        // toast from showToast is shown and the dialog stays open.
        val resultId = resolveSealId(
            sealId,
            vipLevel = user.vip,
            level = user.richLevel,
            specialSealIds = getAllExclusiveSeals(),
            showToast = { text ->
                ToastUtil.showShortIfNotEmpty(text.asString(requireContext()))
            },
        )
        if (resultId != null) {
            Timber.d("resultId: $resultId")
            // The id sent is the result of resolveSealId, not the clicked id.
            viewModel.sendSeal(resultId)
            dismissAllowingStateLoss()
        }
    }
}
