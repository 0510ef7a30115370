/*
 * Implements four callback interfaces in one class. type selects the branch, and target is cast to
 * the class that branch needs. Each callback checks its own set of type values: results 10, item
 * clicks 15, 8, 27 and 28, tabs 9, refresh 0 and 2. Any other value falls to that callback's else
 * cast, so a type paired with the wrong target throws ClassCastException.
 */
package app.mainhost

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.ivp.core.base.ItemClickListener
import com.welvidor.natives.ivp.chatroom.entity.CalraVioBean
import com.welvidor.natives.ivp.mainpage.decoration.DecorationActivity
import com.welvidor.natives.ivp.mainpage.mall.MallActivity
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.rongim.follow.FollowMessageActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.cyvenix.ChatroomPopMenu
import app.cyvenix.GiftUserPopMenu
import app.norsatia.pack.NorsatiaPackFragment
import app.norsatia.pack.NorsatiaStoreGift as StoreGift
import app.firstcharge.FirstChargeDialog
import app.mine.MineFragment
import app.border3.MessageBorderFragment
import app.border3.loadBorderSettings
import app.livehome.WatchedFragment
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.widget.LiveUserDialogFragment
import calravio.AudienceFragment
import com.welvidor.rongim.conversationlist.ConversationListFragment
import gift.GiftViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.mainhost.MainHostFragment
import kotlinx.coroutines.launch

/**
 * 多种回调接口的合并实现, 由 [type] 决定如何处理 [target]。
 */
class MultiTypeListener(
    private val type: Int,
    private val target: Any?,
) : OnRefreshListener, ActivityResultCallback<ActivityResult>, ItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Only RESULT_OK is acted on in either branch; any other result code is ignored.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            10 -> {
                val activity = target as FollowMessageActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // When there is no data or no "content" extra, an empty string is stored.
                    activity.lastContent = result.data?.getStringExtra("content") ?: ""
                }
            }
            else -> {
                val fragment = target as MessageBorderFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = fragment.viewModel
                    // This work runs in viewModelScope, so it is cancelled if that view model is
                    // cleared.
                    viewModel.viewModelScope.launch { viewModel.loadBorderSettings() }
                }
            }
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        when (type) {
            15 -> {
                val fragment = target as MineFragment
                val context = fragment.requireContext()
                val intent = Intent(context, DecorationActivity::class.java)
                // The clicked position goes to the new activity as its "index" extra.
                intent.putExtra("index", position)
                context.startActivity(intent)
            }
            8 -> {
                val fragment = target as AudienceFragment
                // selectedPosition is set before the userId check, so clicks on entries with
                // userId 0 or less still update it.
                fragment.selectedPosition = position
                val bean = fragment.audienceAdapter.data[position] as CalraVioBean
                // Only entries with a positive userId open the user dialog.
                if (bean.userId > 0) {
                    val userId = bean.userId
                    val roomId = fragment.audienceViewModel.roomId
                    val seal = bean.seal
                    val auth = bean.isAuth
                    LiveUserDialogFragment().apply {
                        arguments = Bundle().apply {
                            putInt("userId", userId)
                            putString("roomId", roomId)
                            putInt("seal_id", seal)
                            putBoolean("is_host", auth)
                        }
                        listener = object : LiveUserDialogFragment.OnUserListener {
                            // When a user is kicked, the fragment reruns its own refresh on its
                            // refresh layout; binding!! needs the fragment's view to still exist
                            // then.
                            override fun onKicked() = fragment.onRefresh(fragment.binding!!.refreshCalraVio)
                        }
                        // The dialog is shown through the child fragment manager with no tag, so
                        // it belongs to this fragment.
                        show(fragment.childFragmentManager, null)
                    }
                }
            }
            27 -> {
                val menu = target as ChatroomPopMenu
                // The order is: mark the item, notify the optional listener, then close the popup.
                menu.selectItem(position)
                menu.listener?.onSelected(position)
                menu.popupWindow.dismiss()
            }
            28 -> {
                val menu = target as GiftUserPopMenu
                menu.selectItem(position)
                // The gift panel's view model is the activity's (GiftPanelFragment's activityViewModels).
                val info = menu.users[position]
                // menu.context must be a ComponentActivity, or the cast throws. The user at the
                // clicked index becomes the current gift target.
                ViewModelProvider(menu.context as ComponentActivity)[GiftViewModel::class.java].setCurrentUser(info)

                menu.popupWindow.dismiss()
            }
            else -> {
                val fragment = target as NorsatiaPackFragment
                val current = fragment.viewModel.lastPos
                // Clicking the already selected index does nothing. For example, with lastPos 2, a
                // click on 5 selects item 5, deselects item 2, redraws both and calls showGift for
                // 5.
                if (current != position) {
                    // 勾选新的
                    var packAdapter = fragment.packAdapter
                    (packAdapter.getData()[position] as StoreGift).selected = true
                    packAdapter = fragment.packAdapter
                    packAdapter.notifyItemChanged(position)
                    // 取消之前的勾选
                    if (current != -1) {
                        packAdapter = fragment.packAdapter
                        (packAdapter.getData()[current] as StoreGift).selected = false
                        packAdapter = fragment.packAdapter
                        packAdapter.notifyItemChanged(current)
                    }
                    packAdapter = fragment.packAdapter
                    // showGift receives the new index and its item; this code does not write
                    // lastPos.
                    fragment.showGift(position, packAdapter.getData()[position] as StoreGift)
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (type) {
            9 -> {
                val activity = target as MallActivity
                // Each tab takes its title from the tabs entry at the same index.
                tab.text = activity.tabs[position].title
            }
            else -> {
                val dialog = target as FirstChargeDialog
                // Only the first two tabs get titles; position 2 and above get an empty string.
                val title = when (position) {
                    0 -> dialog.getString(R.string.imi_grade_charge_pkg_text)
                    1 -> dialog.getString(R.string.imi_charge_pkg_text)
                    else -> ""
                }
                tab.text = title
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (type) {
            // Type 0 resets the host's cover playback on pull-to-refresh.
            0 -> (target as MainHostFragment).resetCoverPlay()
            2 -> {
                val fragment = target as ConversationListFragment
                LogHolder.logger.d()
                val viewModel = fragment.getConversationViewModel()
                LogHolder.logger.d()
                // The loading flag is cleared before refresh is requested.
                viewModel.loading.value = false
                viewModel.refresh()
            }
            else -> {
                val fragment = target as WatchedFragment
                // Every type other than 0 and 2 reaches this cast.
                fragment.refreshWatched()
            }
        }
    }
}
