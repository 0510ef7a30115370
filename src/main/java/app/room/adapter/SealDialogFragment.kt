/*
 * Shows a paged picker of seals that the current user can send, with three tabs kept in step with
 * the pager and a cost label for each tab. onViewCreated builds one SealPageDialogFragment for
 * each id group from getSealGroups, adds an extra page of exclusive seals from the host activity,
 * and routes each page's sealListener to onSealSelected. Tab clicks move the pager, and
 * onPageSelected moves the tab highlight back. A chosen id goes through resolveSealId before the
 * view model sends it and the dialog closes.
 */
package app.room.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import user.UserUtils
import app.live.adapter.ListPagerAdapter
import app.ui2.CommonUtils
import app.ui2.LogHolder
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.seal.SealPageDialogFragment
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogSealBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SealDialogFragment : HiltFragmentBase(), ViewPager.OnPageChangeListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below, the click handlers
     * included, assumes the view still exists and throws otherwise.
     */
    var binding: DialogSealBinding? = null
    private val viewModel: SealViewModel by viewModels()
    /**
     * Pages in pager order: indices 0 and 1 are standard, 2 is senior, and 3 is exclusive when
     * present. The tab handlers and onPageSelected depend on this order.
     */
    private val pageFragments = ArrayList<SealPageDialogFragment>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getInt(KEY_TARGET_USER_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_seal, container, false)

        binding = DialogSealBinding.bind(view)
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.balance.collect {
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogBackground(binding!!.root)

        CommonUtils.setNickname(binding!!.nickname, viewModel.targetNickname)

        // Falls back to an empty list when the host is not a RoomLayoutInitActivity, which leaves
        // out the exclusive page and hides the spec tab.
        val myExclusiveSealList = (activity as? RoomLayoutInitActivity)?.myExclusiveSealList ?: ArrayList<Int>()
        val hasExclusiveSeals = myExclusiveSealList.isNotEmpty()
        // The user's exclusive seals get a page of their own after the regular pages
        val groups = if (hasExclusiveSeals) {
            // List plus IntArray appends the array as one more element, so groups grows from 3 to
            // 4 pages.
            getSealGroups() + ((activity as? RoomLayoutInitActivity)?.myExclusiveSealList ?: ArrayList()).toIntArray()
        } else {
            getSealGroups()
        }
        for (group in groups) {
            val ctx = requireContext()
            val fragment = SealPageDialogFragment(ctx, null, 0)
            fragment.contentView = LayoutInflater.from(ctx).inflate(
                R.layout.ivp_common_userinfo_seal_page, fragment
            )
            fragment.setPageInfo(group)
            fragment.sealListener = ::onSealSelected
            pageFragments.add(fragment)
        }
        binding!!.spec.visibility = if (hasExclusiveSeals) View.VISIBLE else View.GONE
        val adapter = ListPagerAdapter(pageFragments)
        binding!!.pager.adapter = adapter
        // currentItem is set before the listener is added, so onPageSelected isn't called here;
        // selectDefaultTab sets the starting tab state instead.
        binding!!.pager.currentItem = 0
        binding!!.pager.addOnPageChangeListener(this)
        binding!!.pagerIndicator.setViewPager(binding!!.pager)
        selectDefaultTab()

        binding!!.standard.setOnClickListener {
            binding!!.standard.setBackgroundResource(R.drawable.user_seal_bg_tab)
            binding!!.pager.setCurrentItem(0, true)
            binding!!.senior.setBackgroundResource(0)
            binding!!.spec.setBackgroundResource(0)
            showGoldAmount(400)
        }

        binding!!.senior.setOnClickListener {
            binding!!.standard.setBackgroundResource(0)
            binding!!.senior.setBackgroundResource(R.drawable.user_seal_bg_tab)
            // Jumps to the senior page at index 2 and skips the second standard page.
            binding!!.pager.setCurrentItem(2, true)
            binding!!.spec.setBackgroundResource(0)
            showGoldAmount(2000)
        }

        binding!!.spec.setOnClickListener {
            binding!!.standard.setBackgroundResource(0)
            binding!!.senior.setBackgroundResource(0)
            binding!!.spec.setBackgroundResource(R.drawable.user_seal_bg_tab)
            // Index 3 exists only when there are exclusive seals; otherwise the spec tab is
            // hidden.
            binding!!.pager.setCurrentItem(3, true)
            showGoldAmount(5000)
        }

        binding!!.recharge.setOnClickListener {
        }
    }

    /** Sends the chosen seal if the current user may use it, then closes the dialog. */
    private fun onSealSelected(sealId: Int) {
        LogHolder.logger.invokeWithRecycling()
        val user = UserUtils.getUser()
        val vip = user.vip
        val richLevel = user.richLevel
        val allExclusiveSealList = (activity as? RoomLayoutInitActivity)?.allExclusiveSealList ?: ArrayList()
        // Exclusive ids are checked against allExclusiveSealList, not the myExclusiveSealList the
        // page was built from. For example, 4105 with vip 8 and richLevel 26 resolves to 4205;
        // with vip 7 a toast is shown, null is returned and the dialog stays open.
        val resolvedId = resolveSealId(sealId, vip, richLevel, allExclusiveSealList) { showToast(it) }
        if (resolvedId != null) {
            LogHolder.logger.invokeWithRecycling()
            val model = viewModel
            // The send runs in the view model's coroutineScope rather than the view's
            // lifecycleScope, and the dialog is dismissed without waiting for it.
            model.coroutineScope.launch {
                model.sendSeal(resolvedId)
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        when {
            // Positions 0 and 1 both belong to the standard tab.
            position < 2 -> selectDefaultTab()
            position < 3 -> {
                binding!!.standard.setBackgroundResource(0)
                binding!!.senior.setBackgroundResource(R.drawable.user_seal_bg_tab)
                binding!!.spec.setBackgroundResource(0)
                showGoldAmount(2000)
            }
            else -> {
                binding!!.standard.setBackgroundResource(0)
                binding!!.senior.setBackgroundResource(0)
                binding!!.spec.setBackgroundResource(R.drawable.user_seal_bg_tab)
                showGoldAmount(5000)
            }
        }
    }

    private fun showGoldAmount(amount: Int) {
        binding!!.cost.text = "（$amount 金豆）"
    }

    private fun selectDefaultTab() {
        binding!!.standard.setBackgroundResource(R.drawable.user_seal_bg_tab)
        binding!!.senior.setBackgroundResource(0)
        binding!!.spec.setBackgroundResource(0)
        showGoldAmount(400)
    }

    private fun showToast(text: UiText) {
        ToastUtil.showShortIfNotEmpty(text.asString(requireContext()))
    }

    companion object {
        const val KEY_TARGET_USER_ID = "seal_id"
    }
}
