package app.mainhost

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.TrackOutput
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.welvidor.ivp.core.base.ItemClickListener
import com.welvidor.natives.ivp.chatroom.entity.GiftUserInfo
import com.welvidor.natives.ivp.chatroom.entity.CalraVioBean
import com.welvidor.natives.ivp.mainpage.decoration.DecorationActivity
import com.welvidor.natives.ivp.mainpage.mall.MallActivity
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.rongim.follow.FollowMessageActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.audience.CalraVioListener
import app.cyvenix.ChatroomPopMenu
import app.cyvenix.GiftUserPopMenu
import app.norsatia.pack.NorsatiaPackFragment
import app.norsatia.pack.NorsatiaStoreGift as StoreGift
import app.firstcharge.FirstChargeDialog
import app.mine.MineFragment
import app.border3.MessageBorderFragment
import app.border3.loadBorderSettings
import app.livehome.WatchedFragment
import app.picker.OptionPicker
import app.profile.media.MediaListenerFragment
import app.shared.ui.PayloadHolder
import app.io.AudioHolder
import app.ui2.LogHolder
import app.ui.LiveUserDialogFragment
import calravio.AudienceFragment
import com.welvidor.rongim.conversationlist.ConversationListFragment
import gift.GiftPanelFragment
import app.mainhost.MainHostFragment
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.launch

/**
 * 多种回调接口的合并实现, 由 [type] 决定如何处理 [target]。
 */
class MultiTypeListener(
    private val type: Int,
    private val target: Any?,
) : OnRefreshListener, ActivityResultCallback<ActivityResult>, BinarySearchSeeker.SeekTimestampConverter,
    ObjectConstructor<Any?>, ItemClickListener, TabLayoutMediator.TabConfigurationStrategy,
    ListenerSet.Event<Any?>, k5.j_2 {

    constructor(eventTime: AnalyticsListener.EventTime, target: Any?, type: Int) : this(type, target)

    /**
     * Always uses type 25, which every when in this class handles in its else branch.
     */
    constructor(eventTime: AnalyticsListener.EventTime, target: Any?, time: Long) : this(25, target)

    /**
     * Each type forwards the target to one listener callback. Types without a branch only cast the
     * listener and call nothing.
     */
    override fun invoke(listener: Any?) {
        when (type) {
            16 -> (listener as Player.Listener).onMediaMetadataChanged(target as MediaMetadata)
            17 -> (listener as Player.Listener).onTrackSelectionParametersChanged(target as TrackSelectionParameters)
            18 -> (listener as Player.Listener).onCues(target as CueGroup)
            // Type 19 passes target.a.T, not the target itself.
            19 -> (listener as Player.Listener).onMediaMetadataChanged((target as p5.x_2).a.T)
            20 -> (listener as Player.Listener).onMetadata(target as Metadata)
            21 -> (listener as Player.Listener).onDeviceInfoChanged(target as DeviceInfo)
            23 -> (listener as q5.i_2).o = target as h5.e0_2
            24 -> {
                val counters = target as p5.f_2
                val metricsListener = listener as q5.i_2
                // Counters are added, not replaced, so the listener's totals build up across
                // calls.
                metricsListener.y += counters.g
                metricsListener.z += counters.e
            }
            else -> listener as AnalyticsListener
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            10 -> {
                val activity = target as FollowMessageActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // A cancelled result leaves lastContent unchanged. An OK result without the
                    // "content" extra sets it to an empty string.
                    activity.lastContent = result.data?.getStringExtra("content") ?: ""
                }
            }
            1 -> {
                val fragment = target as MediaListenerFragment
                // A non-OK result is passed on as a null intent, so the callback still runs.
                val intent = if (result.resultCode == Activity.RESULT_OK) result.data else null
                val block = fragment.resultCallback
                // The callback is cleared before it runs, so a second result finds it null and
                // cannot call it again.
                fragment.resultCallback = null
                block?.invoke(intent)
                // The fragment removes itself after delivering the result. isAdded skips fragments
                // that are already detached, and commitAllowingStateLoss lets the removal run
                // after state is saved.
                if (fragment.isAdded) {
                    fragment.parentFragmentManager.beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss()
                }
            }
            else -> {
                val fragment = target as MessageBorderFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = fragment.viewModel
                    // The reload runs in the view model's scope, so it is tied to the view model's
                    // lifetime and not to this callback.
                    viewModel.viewModelScope.launch { viewModel.loadBorderSettings() }
                }
            }
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as FlacStreamMetadata
        // Converts microseconds to a sample index: at 44100 Hz, 2,000,000 us gives 88200. The
        // result is clamped to 0..totalSamples-1, so a seek past the end lands on the last sample.
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun construct(): Any? {
        when (type) {
            4 -> {
                val constructor = target as Constructor<*>
                try {
                    // Every reflection failure is rethrown as RuntimeException naming the
                    // constructor.
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // Unwraps the cause, so the exception thrown inside the constructor is the one
                    // reported.
                    throw RuntimeException(
                        "Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
            else -> {
                val clazz = target as Class<*>
                try {
                    // Builds the instance without running any constructor, so fields keep their
                    // JVM default values.
                    return UnsafeAllocator.INSTANCE.newInstance(clazz)
                } catch (e: Exception) {
                    throw RuntimeException(
                        ("Unable to create instance of $clazz. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."),
                        e
                    )
                }
            }
        }
    }

    override fun e(presentationTimeUs: Long, buffer: ParsableByteArray) {
        when (type) {
            11 -> CeaUtil.d(presentationTimeUs, buffer, (target as PayloadHolder).outputs as Array<TrackOutput>)
            else -> CeaUtil.e(presentationTimeUs, buffer, (target as AudioHolder).outputs as Array<TrackOutput>)
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        when (type) {
            6 -> {
                (target as OptionPicker).onOptionSelected?.invoke(position)
            }
            15 -> {
                val fragment = target as MineFragment
                val context = fragment.requireContext()
                val intent = Intent(context, DecorationActivity::class.java)
                // The clicked position becomes the "index" extra of the DecorationActivity intent.
                intent.putExtra("index", position)
                context.startActivity(intent)
            }
            8 -> {
                val fragment = target as AudienceFragment
                // Stored even when no dialog opens.
                fragment.selectedPosition = position
                val bean = fragment.audienceAdapter.data[position] as CalraVioBean
                // Only entries with a positive userId open the user dialog. Others are ignored.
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
                        listener = CalraVioListener(fragment)
                        show(fragment.childFragmentManager, null)
                    }
                }
            }
            27 -> {
                val menu = target as ChatroomPopMenu
                // The order is select, then notify the listener, then dismiss, so the listener
                // runs while the popup is still showing.
                menu.selectItem(position)
                menu.listener?.onSelected(position)
                menu.popupWindow.dismiss()
            }
            28 -> {
                val menu = target as GiftUserPopMenu
                menu.selectItem(position)
                // Without a contentView the row is still marked, but no user is chosen in the gift
                // view model.
                menu.contentView?.let {
                    val info = (it.users as ArrayList<*>)[position] as GiftUserInfo
                    (it.owner as GiftPanelFragment).getGiftViewModel().selectUser(info)
                }

                menu.popupWindow.dismiss()
            }
            else -> {
                val fragment = target as NorsatiaPackFragment
                val current = fragment.viewModel.lastPos
                // Clicking the gift that is already selected does nothing.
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
                    // selectGift runs only after the new item is checked and the old one is
                    // unchecked.
                    fragment.showGift(position, packAdapter.getData()[position] as StoreGift)
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (type) {
            9 -> {
                val activity = target as MallActivity
                // tabs needs an entry for every pager position, or this index throws.
                tab.text = activity.tabs[position].title
            }
            else -> {
                val dialog = target as FirstChargeDialog
                // Only the first two tabs get titles. Any later tab gets an empty one.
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
            // On the host list, pull-to-refresh only resets cover playback.
            0 -> (target as MainHostFragment).resetCoverPlay()
            2 -> {
                val fragment = target as ConversationListFragment
                LogHolder.logger.d()
                val viewModel = fragment.getConversationViewModel()
                LogHolder.logger.d()
                // loading is set to false before refresh() is called.
                viewModel.loading.value = false
                viewModel.refresh()
            }
            else -> {
                val fragment = target as WatchedFragment
                fragment.refreshWatched()
            }
        }
    }
}
