/*
 * Routes UI callbacks from many screens through a single class that implements several listener
 * interfaces at once. Each callback casts `target` and `payload` to the types its case expects,
 * then starts an activity, shows a dialog, or updates a view model or adapter. `onItemClick` and
 * `onAction` branch on `kind`; the other callbacks read `target` and `payload` without checking
 * it. A caller must therefore build the object with the `kind`, `target` and `payload` types that
 * match the listener it is registered as, or the casts throw `ClassCastException`. In
 * `onItemClick` the usual path is: tapped position, then adapter item, then intent extras or
 * fragment arguments, then navigation.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.account2.ClearDatabaseCoroutine
import app.account2.DebugModel
import app.blacklist.StateMachineLambda
import app.chatroom.util.ChatRoomUtils
import com.google.android.material.chip.ChipGroup.OnCheckedStateChangeListener
import app.config.UserCache
import app.decoration.ui.DecorationDetailFragment
import app.dialog.AnnualFinishDialog
import syvorio.SyvoRioHostAdapter as GuestHostAdapter
import app.image2.ImageLoader
import app.live.LiveHomeFragment
import app.love.MultiItemAdapter
import app.media3.PictureFileUtils
import com.meldedex.lib.MeldeDexView.OnRenderErrorListener as MovieStartListener
import datepicker.OnDateSelectedListener as OnDatePickedListener
import app.postcomment.PostComment
import app.profile.impression.ChooseImpression
import app.rebate.RechargeRebateFragment
import app.report2.openReportPost
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurer
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import app.ui2.ToastUtils
import app.ui2.CommonUtils as bindingsCommonUtils
import com.meldedex.lib.MeldeDexView
import com.bumptech.glide.Glide
import com.google.android.material.chip.ChipGroup
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.core.base.ItemClickListener
import com.welvidor.ivp.core.data.model.AchievementMessage
import com.welvidor.ivp.core.data.model.AchievementMessageContent
import com.welvidor.ivp.core.data.model.SyvoRioHost
import com.welvidor.natives.emotion.SimpleLiveActivity
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.AnnualFinishItem
import com.welvidor.natives.ivp.chatroom.pelnorex.PelnoRexTabLayout
import com.welvidor.natives.ivp.chatroom.ui.ExclusiveEnterRoomEffectView
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.bean.Family
import com.welvidor.natives.ivp.common.bean.event.ExitActivityEvent
import com.welvidor.ivp.core.util.EnvironmentHelper
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.FileUtil
import com.welvidor.natives.ivp.message.HomeWebSocketMessageParser
import org.greenrobot.eventbus.EventBus
import com.welvidor.natives.ivp.common.util.Updatable
import com.welvidor.natives.ivp.livemanage.garveVex.IvpGarveVexActivity
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.mainpage.guest.GuestActivity
import com.welvidor.natives.ivp.newnoble.IvpNewNobleActivity
import com.welvidor.natives.ivp.post.components.PostScreenActivity
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailActivity
import com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity
import com.welvidor.natives.ivp.profile.guardian.GuardianDetail
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity
import com.welvidor.natives.ivp.profile.love.LoveDetail
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.welvidor.natives.ivp.setting.DebugSettingActivity
import com.welvidor.rongim.follow.FollowMessageActivity
import com.welvidor.rongim.greeting.GreetingSettingActivity
import io.rong.imlib.RongCoreClient
import dialog.BottomSheetDialog
import dialog.DialogActionListener
import festival.ActivityItem
import festival.FestivalMissionDialog
import festival.LiveActivityFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.ProcessLogger
import profile.ProfileFragment
import profile.ProfilePhoto
import java.util.ArrayList
import java.util.Collections
import java.util.Date

/**
 * Shared callback object; [kind] selects which behaviour a callback runs,
 * [target] and [payload] hold the values it works on.
 */
class ListenerDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : ItemClickListener, Updatable,
    OnDatePickedListener, OnCheckedStateChangeListener, MovieStartListener,
    DialogActionListener, TabConfigurer {

    // The first argument is not used; this form always serves kind 2.
    constructor(ignored: Int, url: String, view: ExclusiveEnterRoomEffectView) : this(2, url as Any, view as Any)
    /**
     * The String argument is discarded. The two lambdas are stored as `target` and `payload`, and
     * `kind` is fixed at 16.
     */
    constructor(ignored: String, first: () -> Any?, second: () -> Any?) : this(16, first, second)

    /**
     * Every branch casts `target` and `payload` to its own types. `position` is used directly as
     * an index into adapter data, so an out-of-range position throws. The one exception is kind
     * 22's previously selected index, which is range-checked.
     */
    override fun onItemClick(itemView: View, position: Int) {
        when (kind) {
            6 -> {
                // Kind 6: a tap in the guest host list starts live playback of the host at
                // `position`. The guest activity serves as the Context.
                val adapter = target as GuestActivity
                val callback = payload as GuestHostAdapter
                // The item is cast to `SyvoRioHost`, and its `videoUrl` becomes the `play_url`
                // extra.
                val action = callback.items[position] as SyvoRioHost
                val URI = action.videoUrl
                val Intent = Intent(adapter, SimpleLiveActivity::class.java)
                Intent.putExtra("play_url", URI)
                // `guest_mode` is always true on this path, so the player opens in guest mode.
                Intent.putExtra("guest_mode", true)
                adapter.startActivity(Intent)
                return
            }
            10 -> {
                val adapter = target as MultiItemAdapter
                val fragment = payload as LiveActivityFragment
                // Kind 10: items that are not an `ActivityItem`, or whose `activity` is null, are
                // ignored without any feedback.
                val item = adapter.getData().get(position) as? ActivityItem ?: return
                val activity = item.activity ?: return
                // If the list sits inside a dialog fragment, that dialog is closed before
                // navigating. `dismissAllowingStateLoss` does not throw when called after the
                // state has been saved.
                val dialog = fragment.getParentFragment() as? DialogFragment
                dialog?.dismissAllowingStateLoss()
                // The activity's `type` selects the action (1, 2, 4, -2 or 11), and its `url` is
                // the address those actions use. Any other type only closes the parent dialog.
                val isActivated = activity.type
                val isAppend = activity.url
                when (isActivated) {
                    1 -> {
                        // The check is case-sensitive because `ignoreCase` is false. A type-1 url
                        // containing the marker opens a fixed entry page under the current
                        // environment's base url instead of the item's own url.
                        if (isAppend.contains("newfarm", false)) {
                            val action2 = fragment.requireContext()
                            val ToastUtils2 = fragment.roomId
                            val StringUtils2 = Intent(action2, X5WebViewActivity::class.java)
                            // `!!` throws if no environment config is available at this point.
                            val FileUtils = android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!
                            StringUtils2.putExtra("actUrl", FileUtils.newWeixinUrl + "newfarm_entry.jsp")
                            StringUtils2.putExtra("roomId", ToastUtils2)
                            // The room id travels with the page, and `refresh_webview` is false
                            // for this entry.
                            StringUtils2.putExtra("refresh_webview", false)
                            action2.startActivity(StringUtils2)
                        } else {
                            // For other type-1 urls the host activity opens the page itself. If
                            // the fragment is attached to some other activity, or to none, nothing
                            // happens.
                            val equals = fragment.activity as? RoomLayoutInitActivity
                            if (equals != null) {
                                equals.startWebByActivity(isAppend)
                            }
                        }
                        return
                    }
                    2 -> {
                        // Type 2 opens the url in a web dialog tied to the current room rather
                        // than in a new activity.
                        ChatRoomUtils.showWebViewDialog(fragment, isAppend, fragment.roomId)
                        return
                    }
                    4 -> {
                        val fragmentActivity = fragment.requireContext()
                        fragmentActivity.startActivity(Intent(fragmentActivity, IvpNewNobleActivity::class.java))
                        return
                    }
                    -2 -> {
                        // Type -2 delegates to the host `RoomLayoutInitActivity` and does nothing
                        // under any other host.
                        val it = fragment.activity as? RoomLayoutInitActivity
                        if (it != null) {
                            it.showRollerDialogFragment()
                        }
                        return
                    }
                    11 -> {
                        val ToastUtils2 = fragment.roomId
                        // Type 11 shows the festival mission dialog with the room id as its only
                        // argument.
                        val FestivalMissionDialog = FestivalMissionDialog()
                        val BundleUtils = bundleOf(Pair("roomId", ToastUtils2))
                        FestivalMissionDialog.setArguments(BundleUtils)
                        val photoNameUtils = fragment.requireActivity().getSupportFragmentManager()
                        // The tag is null, so repeated taps can add several instances that
                        // `findFragmentByTag` cannot tell apart.
                        val activityItem = null as String?
                        FestivalMissionDialog.show(photoNameUtils, activityItem)
                        return
                    }
                    else -> return
                }
            }
            17 -> {
                val pelnoRexTabLayout = target as PelnoRexTabLayout
                val viewPager = payload as ViewPager
                // Kind 17: a tab tap moves the pager unless the tab layout is interactive and the
                // tapped tab is already selected. For example, if the layout is interactive with
                // `selectedIndex` 2, tapping 2 does nothing and tapping 3 calls
                // `setCurrentItem(3)`. A non-interactive layout always moves the pager.
                if (!pelnoRexTabLayout.interactive || position != pelnoRexTabLayout.selectedIndex) {
                    viewPager.setCurrentItem(position)
                }
                return
            }
            19 -> {
                val adapter = target as app.live.ui.MultiItemAdapter
                val activity = payload as DebugSettingActivity
                // Kind 19, the debug menu: the tapped model's `id`, not its position, selects the
                // action. An id with no matching case does nothing.
                val iconId = (adapter.getData().get(position) as DebugModel).id
                when (iconId) {
                    0 -> {
                        val it = activity.viewModel
                        val enabled = it.enabled
                        // Id 0 flips the environment flag. `enabled` keeps the old value, which
                        // picks the first model's new title on the next lines.
                        it.enabled = !enabled
                        val logoView = it.mutableLiveData
                        val logoResId = logoView.getValue()
                        val FileUtils2 = logoResId as List<DebugModel>
                        val _Collections = FileUtils2[0]
                        // Worked case: if `enabled` was false, the flag is now true and the title
                        // becomes the first of the two strings.
                        val context = if (!enabled) "切换到正式" else "切换到测试"
                        _Collections.title = context
                        // The same list is set back on the LiveData so that observers redraw the
                        // retitled entry.
                        logoView.setValue(FileUtils2)
                        val logoView2 = SharedPrefs.get("")
                        // The last-used payment way in the default preferences is reset to 1 on
                        // every environment switch.
                        logoView2.putInt("SP_KEY_LAST_PAYWAY", 1)
                        val sharedPreferences = SharedPrefs.get("share_data")
                        val isEnabled = it.enabled
                        // The persisted `isTest` flag equals the flipped value, not the old one.
                        sharedPreferences.putBoolean("isTest", isEnabled)
                        // After the switch the cached user is dropped and login opens, then an
                        // exit event naming IvpMainActivity is posted.
                        UserCache.clearCurrentUser()
                        IvpCommonUtils.openLogin(false)
                        val it3 = ExitActivityEvent()
                        it3.clazz = IvpMainActivity::class.java
                        EventBus.getDefault().post(it3)
                        // The IM client's app key is switched, and `rongConfig` is initialised
                        // again with the application context and its existing message handler.
                        val it4 = activity.rongConfig
                        val context2 = activity.applicationContext
                        val instance = RongCoreClient.getInstance()
                        EnvironmentHelper.isTestEnvironment()
                        instance.switchAppKey("YOUR_RONG_APP_KEY")
                        it4.init(context2, it4.messageHandler)
                    }
                    1 -> {
                        val logoView3 = SharedPrefs.get("")
                        // Id 1 clears every key in the default preferences. `commit` writes
                        // synchronously, so the toast appears only after the write has finished.
                        val sharedPrefs = logoView3.preferences.edit()
                        sharedPrefs.clear()
                        sharedPrefs.commit()
                        ToastUtils.showToastText("已清除")
                        // Glide's memory cache is cleared on the calling (main) thread. The same
                        // Glide instance is then handed to `CoroutineWork` on `Dispatchers.IO`.
                        val action = Glide.get(activity)
                        action.clearMemory()
                        activity.lifecycleScope.launch(Dispatchers.IO, block = CoroutineWork(14, action) as suspend CoroutineScope.() -> Unit)
                    }
                    2 -> {
                        activity.startActivity(Intent(activity, FollowMessageActivity::class.java))
                    }
                    3 -> {
                        val it5 = activity.viewModel
                        // Id 3 cycles the player type: rotating by -1 moves index 1 to the front.
                        // For example, [A, B, C] becomes [B, C, A] and B becomes active.
                        Collections.rotate(it5.sortedPlayerTypes, -1)
                        val valueProvider = it5.livePlayerConfig
                        val checkAlbumPermission = it5.sortedPlayerTypes[0]
                        val Colors = checkAlbumPermission!!
                        valueProvider.type = Colors
                        // The chosen type goes both to the view model's player config and to
                        // `UserCache`, so the cached value and the config stay equal.
                        UserCache.livePlayerType = Colors
                        val checkAlbumPermission2 = it5.mutableLiveData
                        val Colors2 = checkAlbumPermission2.getValue() as List<DebugModel>
                        // The player entry is expected at index 3, so the model list must hold at
                        // least four items or this throws.
                        val colorResId = Colors2[3]
                        val preference = "点击切换直播播放器。当前：" + UserCache.livePlayerType.label
                        colorResId.title = preference
                        checkAlbumPermission2.setValue(Colors2)
                    }
                    4 -> {
                        val uid = bindingsCommonUtils.getCurrentUid()
                        val gson = com.google.gson.Gson()
                        // Id 4 builds a sample achievement for the current user. The inner content
                        // is serialised to JSON first.
                        val it6 = AchievementMessageContent(
                            "玫瑰园丁",
                            "https://upload-bbs.miyoushe.com/upload/2024/04/17/2393822/2de403d599087593f7149ae22d7fe342_2640169551745216641.jpg?x-oss-process=image/resize,s_600/quality,q_80/auto-orient,0/interlace,1/format,jpg",
                            3,
                            ""
                        )
                        val it7 = com.google.gson.Gson().toJson(it6)
                        // The content JSON is embedded as a string field of the outer message. The
                        // outer message is serialised again and fed to the websocket parser as if
                        // it had arrived from the server.
                        val json = gson.toJson(AchievementMessage(105, 101, uid, "", it7))
                        HomeWebSocketMessageParser.handleMessage(json)
                    }
                    5 -> {
                        // Id 5 runs `ClearDatabaseCoroutine` on `Dispatchers.IO`, scoped to the
                        // activity's lifecycle, so it is cancelled if the activity is destroyed.
                        activity.lifecycleScope.launch(Dispatchers.IO, block = ClearDatabaseCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                    }
                    6 -> {
                        // Id 6 shows the recharge rebate dialog with a fixed room id. Id 10 shows
                        // the same dialog with an empty room id.
                        val it8 = RechargeRebateFragment()
                        val it9 = Pair("roomId", "103573-1-ac5142183d2d82b6c1f3c4634dd03fb9")
                        val bundleProvider = bundleOf(it9)
                        it8.setArguments(bundleProvider)
                        it8.show(activity.supportFragmentManager, null)
                    }
                    7 -> {
                        // Ids 7 and 8 open web pages in the in-app browser with caching on. They
                        // differ only in the page and in `add_params`, which is true for 7 and
                        // false for 8.
                        val it10 = Intent(activity, X5WebViewActivity::class.java)
                        it10.putExtra("actUrl", "https://wx.liveapp.example/prize_center.jsp")
                        it10.putExtra("web_cache", true)
                        it10.putExtra("add_params", true)
                        activity.startActivity(it10)
                    }
                    8 -> {
                        val it11 = Intent(activity, X5WebViewActivity::class.java)
                        it11.putExtra("actUrl", "https://review.liveapp.example/ndsd_review_entry.jsp?userId=104718")
                        it11.putExtra("web_cache", true)
                        it11.putExtra("add_params", false)
                        activity.startActivity(it11)
                    }
                    9 -> {
                        // Id 9 builds three sample ranking entries for the annual finish dialog.
                        val annualFinishItem = AnnualFinishItem(
                            1,
                            "demo_host_1",
                            "https://static.liveapp.example/ivp//avatar/avatar/2016/12/13/1481592546595_scale151.jpg?v=2025-11-25",
                            1,
                            102982
                        )
                        // `arrayListOf` yields an `ArrayList`, which `bundleOf` can store under
                        // `annual_list`; a plain `List` could not be stored this way.
                        val list = arrayListOf(
                            *arrayOf(
                                annualFinishItem,
                                AnnualFinishItem(
                                    2,
                                    "demo_host_2",
                                    "https://static.liveapp.example/ivp/avatar/avatar/2014/4/24/1398329507885_scale151.jpg?v=2025-11-25",
                                    1,
                                    101026
                                ),
                                AnnualFinishItem(
                                    3,
                                    "demo_host_3",
                                    "http://static.liveapp.example/ivp//avatar/avatar/2020/3/4/1583307667936_new_mobile_live.jpg?v=2025-11-25",
                                    2,
                                    9681
                                ),
                            )
                        )
                        val dialogFragment = AnnualFinishDialog()
                        val bundleProvider = bundleOf(Pair("annual_list", list))
                        dialogFragment.setArguments(bundleProvider)
                        dialogFragment.show(activity.supportFragmentManager, null)
                    }
                    10 -> {
                        val it13 = RechargeRebateFragment()
                        // Id 10: same dialog as id 6, but with an empty room id.
                        it13.setArguments(bundleOf(Pair("roomId", "")))
                        it13.show(activity.supportFragmentManager, null)
                    }
                    11 -> {
                        val it14 = Intent(activity, GreetingSettingActivity::class.java)
                        // Id 11 opens the greeting settings with an empty `last_content` extra.
                        it14.putExtra("last_content", "")
                        activity.startActivity(it14)
                    }
                    12 -> {
                        activity.startActivity(Intent(activity, IvpNewNobleActivity::class.java))
                    }
                    13 -> {
                        // Id 13 opens the video player route with a fixed video and
                        // `count_duration` true.
                        val VideoPlayerConfigProvider = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/activity/video_play")
                        val PhotoNameUtils = "https://short-video.storage.example/103560/video/103560-1768296917_100030.mp4"
                        val PhotoNameUtils2 = VideoPlayerConfigProvider.withString("video_url", PhotoNameUtils)
                        val FileUtils2 = PhotoNameUtils2.withBoolean("count_duration", true)
                        // Navigating with request code 1000 starts the route for a result, which
                        // is delivered back to this activity.
                        FileUtils2.navigation(activity, 1000)
                    }
                    14 -> {
                        // Id 14 launches `StateMachineLambda(8, activity)` on the lifecycle
                        // scope's default main dispatcher, not on IO.
                        activity.lifecycleScope.launch(block = StateMachineLambda(8, activity) as suspend CoroutineScope.() -> Unit)
                    }
                    15 -> {
                        // Id 15 shows 40 `DividerFragment` dialogs. Their tags run from `stress_0`
                        // to `stress_39`, so each one can be told apart by tag.
                        for (it16 in 0 until 40) {
                            val StringUtils2 = DebugSettingActivity.DividerFragment()
                            val FestivalMissionManager = "stress_" + it16
                            StringUtils2.show(activity.supportFragmentManager, FestivalMissionManager)
                        }
                    }
                    16 -> {
                        // Id 16 closes every `DividerFragment` currently in the manager, including
                        // those shown by id 15.
                        val fragments = activity.supportFragmentManager.fragments
                        // Matching fragments are gathered into a separate list first, and only
                        // then dismissed one by one.
                        val fragmentList = ArrayList<DebugSettingActivity.DividerFragment>()
                        for (item in fragments) {
                            if (item is DebugSettingActivity.DividerFragment) {
                                fragmentList.add(item)
                            }
                        }
                        val iterator = fragmentList.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            next.dismissAllowingStateLoss()
                        }
                    }
                    17 -> {
                        // Id 17 shows 40 alert dialogs. No references are kept, so each stays open
                        // until the user closes it.
                        for (it19 in 0 until 40) {
                            val Builder = AlertDialog.Builder(activity)
                            val FestivalMissionManager2 = "alert stress $it19"
                            Builder.setTitle(FestivalMissionManager2)
                            Builder.create().show()
                        }
                    }
                    18 -> {
                        // Id 18 keeps at most one alert open through this path: any dialog stored
                        // earlier in `activity.dialog` is dismissed before the new one is shown
                        // and stored.
                        val extFunc = activity.dialog
                        if (extFunc != null) {
                            val cancel = extFunc
                            cancel.dismiss()
                        }
                        val Builder2 = AlertDialog.Builder(activity)
                        val CallbackRouter = "alert stress safe"
                        Builder2.setTitle(CallbackRouter)
                        val ktx = Builder2.create()
                        ktx.show()
                        activity.dialog = ktx
                    }
                    19 -> {
                        activity.startActivity(Intent(activity, PostScreenActivity::class.java))
                    }
                    20 -> {
                        // Id 20 opens the profile screen for the current user's own uid.
                        val uid = bindingsCommonUtils.getCurrentUid()
                        val action4 = Intent(activity, ProfileScreenActivity::class.java)
                        action4.putExtra("userId", uid)
                        activity.startActivity(action4)
                    }
                }
                return
            }
            22 -> {
                // Kind 22: a tap in the profile photo grid. `unusedCount` holds the index of the
                // currently selected photo.
                val fragment = target as ProfileActivity
                val adapter = payload as app.live.ui.MultiItemAdapter
                val fragment2 = fragment
                LogHolder.logger.debug()
                val view = adapter.getData().get(position) as ProfilePhoto
                // The add tile opens photo management and leaves the selection unchanged.
                if (view.addable) {
                    fragment2.startActivity(Intent(fragment2, PhotoManagementActivity::class.java))
                } else if (fragment2.unusedCount != position) {
                    val photos = adapter.getData().size
                    // The old selection is cleared only if its index is still inside the list, so
                    // a starting value of -1 or a stale index is skipped.
                    if (fragment.unusedCount in 0 until photos) {
                        val item2 = adapter.getData().get(fragment.unusedCount) as ProfilePhoto
                        val context2 = item2.withSelected(false)
                        adapter.change(fragment.unusedCount, context2)
                    }
                    // Worked case: with `unusedCount` 1 and five photos, tapping 3 marks item 1
                    // unselected, marks item 3 selected and stores 3.
                    fragment.unusedCount = position
                    val view2 = view.withSelected(true)
                    adapter.change(position, view2)
                    val action5 = view2.url
                    val fragment3 = fragment.binding
                    // The avatar preview is updated from the newly selected photo's url.
                    val imageView = fragment3.mineAvatar as ImageView
                    ImageLoader.loadQuietly(fragment2, imageView, action5)
                }
                return
            }
            23 -> {
                val adapter = target as ProfileFragment
                val fragment = payload as app.live.ui.MultiItemAdapter
                val fragmentActivity = adapter.requireContext()
                // Kind 23: the tapped family's `familyId` opens its family home page.
                PictureFileUtils.startFamilyHomeActivity((fragment.getData().get(position) as Family).familyId, fragmentActivity)
                return
            }
            24 -> {
                val adapter = target as ProfileFragment
                val fragment = payload as String
                val fragmentActivity2 = adapter.requireContext()
                val action6 = fragmentActivity2
                // Kind 24: the payload string is passed along with the displayed profile's user id
                // to the car list screen.
                val LiveRoomUtils = adapter.profileViewModel.userId
                ProcessLogger.startCarList(action6, LiveRoomUtils, fragment)
                return
            }
            25 -> {
                val adapter = target as ProfileFragment
                val fragment = payload as GuardianDetail
                val fragmentActivity3 = adapter.requireContext()
                val action7 = fragmentActivity3
                val it22 = fragment
                // Kind 25: the guardian detail held in `payload` is opened directly; `position` is
                // not read.
                ProfileGuardianDetailActivity.start(action7, it22)
                return
            }
            else -> {
                // Any kind not matched above ends here and expects a `ProfileFragment` target and
                // a `LoveDetail` payload.
                val adapter = target as ProfileFragment
                val fragment = payload as LoveDetail
                val fragmentActivity4 = adapter.requireContext()
                val action8 = fragmentActivity4
                val it23 = fragment
                ProfileLoveDetailActivity.start(action8, it23)
            }
        }
    }

    /**
     * `target` must be a Context for every kind. Action 0 opens the report screen, and every
     * action, including 0, dismisses the sheet.
     */
    override fun onAction(dialog: BottomSheetDialog, action: Int) {
        val context = target as Context
        when (kind) {
            15 -> {
                // Kind 15 wraps the network comment inside a `PostComment`, so its ids are read
                // one level down.
                val comment = payload as PostComment
                if (action == 0) {
                    val comment2 = comment.comment
                    openReportPost(context, comment2.newsId, comment2.id)
                }
                dialog.dismiss()
                return
            }
            else -> {
                // Every other kind holds the network comment directly as the payload.
                val comment = payload as NetworkPostComment
                if (action == 0) {
                    val comment2 = comment
                    openReportPost(context, comment2.newsId, comment2.id)
                }
                dialog.dismiss()
                return
            }
        }
    }

    /**
     * `target` is the latest date that can be picked, and `payload` is the screen whose query is
     * narrowed.
     */
    override fun onDateSelected(date: Date) {
        val latest = target as Date
        val fragment = payload as IvpGarveVexActivity
        // Dates on or after the latest date are ignored, so choosing the latest date itself
        // changes nothing.
        if (latest.time - date.time <= 0) {
            return
        }
        // Whole days come from integer division by 86,400,000 ms. For example, 7.9 days gives 7
        // and is accepted, while 8 days is rejected with a toast.
        val differences = (latest.time - date.time) / 86400000
        if (differences > 7) {
            ToastUtils.showToastText("只能查询7天内的记录哦")
            return
        }
        val time = fragment.viewModel
        val it3 = time
        val time2 = it3.dateFormat.format(date)
        it3.endDate = time2
        // Start and end are set to the same formatted day, so the query covers exactly the picked
        // day.
        it3.startDate = time2
        // Refreshing the paging adapter reloads the list with the new dates.
        fragment.pagingAdapter.refresh()
    }

    override fun onUpdate() {
        // The string passed as `url` to the kind-2 constructor is used here as a local file path,
        // both for the existence check and for playback.
        val callback = (target as String)
        val it = (payload as ExclusiveEnterRoomEffectView)
        LogHolder.logger.debug()
        // The effect plays only when the downloaded file is there.
        if (FileUtil.fileExists(callback)) {
            it.playEffect(callback)
        }
    }

    /**
     * Only the first checked chip id is read, so the group is treated as single-selection.
     */
    override fun onCheckedChanged(list: ChipGroup, index: List<Int>) {
        val fragment = target as ImpressionActivity
        val impressions = payload as List<ChooseImpression>
        val fragment2 = fragment
        val current = index.firstOrNull() as Int?
        val context = current ?: -1
        // With nothing checked, the id becomes -1 and the keyword filter is cleared.
        if (context == -1) {
            fragment2.keyword = null
            LogHolder.logger.debug()
        } else if (context == 0) {
            LogHolder.logger.debug()
        } else {
            // Otherwise the keyword is taken from the impression whose id matches the chip. For
            // example, a checked id 5 with impression 5 sets its content, while an unmatched id
            // sets null.
            val first = impressions.firstOrNull { it.id == context }
            LogHolder.logger.debug()
            fragment2.keyword = first?.content
        }
    }

    /**
     * The exception itself is not read; only the fragment and view decide what happens.
     */
    override fun onRenderError(error: Exception) {
        val fragment = target as DecorationDetailFragment
        val binding = payload as MeldeDexView
        val activity = fragment.activity
        // A detached fragment has no activity, so the view stays; otherwise hiding it is posted to
        // the UI thread.
        if (activity != null) {
            activity.runOnUiThread(ActionRunnable(17, binding, fragment))
        }
    }

    /**
     * `payload` holds string resource ids in tab order. For example, tab 1 gets the text of
     * `list[1]`, so the list needs at least one entry per tab or this throws.
     */
    override fun onConfigureTab(position: com.google.android.material.tabs.TabLayout.Tab, position2: Int) {
        val fragment = target as LiveHomeFragment
        val screenAdaptation = (payload as ArrayList<Int>)[position2]
        position.setText(fragment.getString(screenAdaptation))
    }
}
