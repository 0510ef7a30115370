@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.search

import app.errors.IllegalEnumException
import app.ui.AlertDialogBuilder
import app.ui.CoroutineWork
import app.ui.FragmentDialogListener
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.graphics.Path
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.Fragment
import app.bindings.CacheRegistry
import mainpage.DialogClickListener
import app.ui.DialogActionListener
import com.alipay.sdk.app.PayTask
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import dq.AnimEndListener
import app.media.MediaItemUtils
import app.shared.ui.PayloadHolder
import com.welvidor.natives.ivp.profile.media.MediaUiModel as IvpCommonMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import app.fire.FireMissionAdapter
import app.fire.AppInfo as FireMissionEvent
import app.fire.FireMissionFragment
import app.fire.FireMissionItem
import com.welvidor.natives.ivp.mission.firerank.FireMissionType
import app.fire.ShowFireAnim
import app.fire.ShowOnRankHint
import app.fire.UpdateHostCollectStatus
import app.gift.BaseGiftDialog
import app.norsatia.CoroutineTask
import com.welvidor.natives.ivp.chatroom.data.RoomRepository
import app.ui2.CommonUtils
import sp.MemoryCache
import sp.ResourceMemoryCache
import app.gift2.BadgeSingleton
import app.coroutine4.CoroutineScopesKt
import app.chat7.WebSocketConnection
import app.auth.MultiHolder
import app.recharge.RechargeInfo
import app.gallery.CoroutineHolder
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.ivp.common.pay.RechargeView
import com.welvidor.natives.ivp.common.pay.RechargeFragment
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Another version's cases of SuspendTask (list posts of a view-model holder, the horn and avatar
 * version saves, a cache clear, a media list's upload state, the older fire-mission screen's
 * events, a badge event, a room repository's job swap, a websocket message, the recharge fragment's
 * Alipay call, a settings submit, a one-shot start, a recharge view's selection), moved out of it:
 * nothing constructs those cases (8 and 9 are made only by ActionDispatcherUnused and IndexedCallback's
 * unconstructed kind 3, with other types), and the types and members they read exist nowhere.
 */
internal class SuspendTaskUnused : SuspendLambda, Function2<Any?, Any?, Any?> {

    @JvmField
    val caseIndex: Int

    @JvmField
    val payload: Any?

    @JvmField
    var target: Any? = null

    /**
     * Leaves target null. create fills it in for the cases that take their target from the invoke
     * argument.
     */
    constructor(caseIndex: Int, payload: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = caseIndex
        this.payload = payload
    }

    constructor(target: Any?, payload: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.target = target
        this.payload = payload
    }

    /**
     * Used by cases 3 and 27 so that a list payload is copied as it is into the new instance.
     */
    constructor(payload: List<*>, target: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.payload = payload
        this.target = target
    }

    /**
     * Every invocation runs on a fresh instance and never on this template, so concurrent invokes
     * do not share target. Only the cases listed below replace target with the argument. All other
     * cases ignore the argument and reuse the captured target.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            // These cases receive their target as the invoke argument.
            2, 5, 12, 13, 14, 15, 18, 20 -> {
                val task = SuspendTaskUnused(caseIndex, payload, continuation)
                task.target = value
                task
            }

            3, 27 -> SuspendTaskUnused(payload as List<*>, target, continuation, caseIndex)
            else -> SuspendTaskUnused(target, payload, continuation, caseIndex)
        } as Continuation<Unit>
    }

    /**
     * Resumes immediately with Unit. The returned value is either a case's result or whatever the
     * case's suspending work returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendTaskUnused).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed Result is rethrown here before any case runs, so no branch ever sees an error
        // value.
        result.getOrThrow()
        return when (caseIndex) {
            // Posts the payload list itself. Case 1 posts a copy instead.
            0 -> {
                (target as ViewModelHolder).repository.postValue(payload as List<Nothing>)
                Unit
            }

            1 -> {
                (target as ViewModelHolder).repository.postValue((payload as ArrayList<Nothing>).toList())
                Unit
            }

            4 -> {
                ((target as PayloadHolder).secondary as SharedPreferences)
                    .edit()
                    .putString("horn_version", payload as String)
                    .apply()
                Unit
            }

            6 -> {
                (com.solvirio.loopinglayout.library.SvgaCacheProvider.getSharedInstance().b.value as MemoryCache).evictAll()
                (CacheRegistry.getInstance().cache.value as ResourceMemoryCache).evictAll()
                val context = (target as Fragment).requireContext()
                val list = payload as List<*>
                // The scoped work is launched only when w() is not the root path and that path
                // exists.
                if (!"/".equals(com.solvirio.loopinglayout.library.SvgaCacheFolder.getPath())
                    && File(com.solvirio.loopinglayout.library.SvgaCacheFolder.getPath()).exists()
                ) {
                    CoroutineScopesKt.launchInScope(CoroutineWork(12, list, null))
                }
                // Deletes only the direct children of cacheDir/http. File.delete fails on
                // non-empty subdirectories. listFiles returns null when the path is not a readable
                // directory.
                val file = File(context.getCacheDir(), "http")
                if (file.exists()) {
                    val files = file.listFiles()
                    if (files != null) {
                        for (f in files) {
                            f.delete()
                        }
                    }
                }
                Unit
            }

            7 -> {
                ((target as MultiHolder).first as SharedPreferences)
                    .edit()
                    .putString("avatar_version", payload as String)
                    .apply()
                Unit
            }

            10 -> {
                val state = target as MutableState<List<IvpCommonMediaItem>?>
                val media = state.value
                if (media != null) {
                    val list = payload as SnapshotStateList<IvpCommonMediaItem>
                    // An item is appended only when no entry already has the same mediaKey.
                    // Because the list grows inside the loop, duplicates within media are dropped
                    // too.
                    for (item in media) {
                        val key = MediaItemUtils.mediaKey(item)
                        if (list.isEmpty() || list.none { MediaItemUtils.mediaKey(it) == key }) {
                            list.add(item)
                        }
                    }
                }
                Unit
            }

            14 -> {
                val fragment = payload as FireMissionFragment
                val event = target as FireMissionEvent
                if (event is ShowFireAnim) {
                    val running = fragment.fireAnimator
                    // A running flight is cancelled first so that two animators never drive
                    // fireIcon at once.
                    if (running != null && running.isRunning) {
                        running.cancel()
                    }
                    if (fragment.firePath == null) {
                        val binding = fragment.binding!!
                        val targetView = binding.fireTarget
                        // width / 2 is integer division. A width of 101 adds 50.
                        val centerX = targetView.x + (targetView.width / 2)
                        val centerY = targetView.y + (targetView.height / 2)
                        val dx = fragment.startX - centerX
                        val dy = fragment.startY - centerY
                        val path = Path()
                        path.moveTo(fragment.startX, fragment.startY)
                        // The control point is the x midpoint and a quarter of dy beyond the
                        // target. For example, start (0,0) with centre (100,200) gives control
                        // (50,250). The path is built once and reused on later events.
                        path.quadTo(dx / 2 + centerX, centerY - dy / 4, centerX, centerY)
                        fragment.firePath = path
                    }
                    val binding = fragment.binding!!
                    val animator = ObjectAnimator.ofFloat(
                        binding.fireIcon,
                        View.X, View.Y, fragment.firePath!!
                    )
                    animator.duration = 1000L
                    animator.interpolator = DecelerateInterpolator()
                    animator.addListener(AnimEndListener(6, fragment))
                    animator.start()
                    fragment.fireAnimator = animator
                    val hintAnimator = fragment.hintAnimator
                    // While a hint animation runs, the new hint is queued instead of replacing it.
                    if (hintAnimator != null && hintAnimator.isRunning) {
                        fragment.hintQueue.offer(event.anim)
                    } else {
                        FireMissionFragment.fadeOutHint(
                            fragment,
                            event.anim.type
                        )
                    }
                } else if (event is ShowOnRankHint) {
                    IvpCommonUtils.showDialog(
                        fragment.requireContext(),
                        "\u4f60\u8fd8\u672a\u5f00\u542f\u8d60\u9001\u793c\u7269\u4e0a\u699c\uff0c\u672c\u6b21\u8d60\u9001\u6728\u6750\u89c6\u4e3a\u540c\u610f\u8be5\u90e8\u5206\u706b\u529b\u503c\u8fdb\u5165\u623f\u95f4\u706b\u529b\u699c\u3002",
                        R.string.imi_common_button_ok,
                        R.string.imi_common_button_cancel,
                        DialogActionListener(7, fragment, event)
                    )
                } else if (event !is UpdateHostCollectStatus) {
                    throw IllegalEnumException()
                } else {
                    val enable = event.enable
                    val binding = fragment.binding!!
                    binding.hostCollectCheck.isChecked = enable
                    val adapter: FireMissionAdapter = fragment.missionAdapter
                    adapter.hostAcceptingGifts = enable
                    val data = adapter.getData()
                    // i ends as the index of the first TYPE_GIFT item, or -1 when there is none.
                    // The bounds check then skips the notify.
                    var i = 0
                    val iterator = data.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            i = -1
                            break
                        } else if ((iterator.next() as FireMissionItem).type == FireMissionType.TYPE_GIFT) {
                            break
                        } else {
                            i++
                        }
                    }
                    if (CommonUtils.isIndexInBounds(i, adapter.getData())) {
                        adapter.notifyItemChanged(i)
                    }
                    // The notice dialog appears only when collection is turned on.
                    if (enable) {
                        val context = fragment.requireContext()
                        val imiPositive = R.string.imi_positive_btn_text_known
                        val listener = DialogClickListener(3)
                        val builder = AlertDialogBuilder(context)
                        builder.setTitle(R.string.imi_const_tip_tip)
                        builder.message = "\u4f60\u5df2\u5f00\u542f\u4e3b\u64ad\u4ee3\u6536\u6728\u6750\u529f\u80fd\uff0c\u540c\u65f6\u4f60\u7684\u8d60\u9001\u793c\u7269\u5c06\u8ba1\u5165\u699c\u5355\uff0c\u8bf7\u77e5\u6653\uff01"
                        builder.setPositiveButton(imiPositive, listener)
                        builder.create().show()
                    }
                }
                Unit
            }

            15 -> {
                val obj = target as BadgeSingleton
                // Only BadgeSingleton is accepted. Any other event throws.
                if (obj != BadgeSingleton.INSTANCE) {
                    throw IllegalEnumException()
                }
                val fragment = payload as BaseGiftDialog
                val context = fragment.context
                val builder = AlertDialogBuilder(context)
                builder.setTitle(R.string.imi_const_tip_tip)
                // Throws if the dialog has no context, which can happen after it is detached.
                builder.message = context!!.getText(R.string.imi_roller_charge)
                builder.setPositiveButton(
                    R.string.imi_roller_charge_ok,
                    FragmentDialogListener(13, fragment)
                )
                builder.setNegativeButton(R.string.imi_roller_charge_cancel, null)
                builder.create().show()
                Unit
            }

            18 -> {
                val scope = target as CoroutineScope
                val repository = payload as RoomRepository
                // The previous job is taken out and the slot cleared atomically, then that job is
                // handed to the new task.
                val previousJob = repository.currentJob.getAndSet(null) as Job?
                val jobRef = repository.currentJob
                val job = scope.launch(block = CoroutineTask(previousJob, repository, null, 5))
                var started = false
                while (true) {
                    // The new job is installed only while the slot is still empty. If another job
                    // got there first, started stays false. A failed swap while the slot reads
                    // empty retries.
                    if (jobRef.compareAndSet(null, job)) {
                        started = true
                    } else if (jobRef.get() == null) {
                        continue
                    }
                    break
                }
                started
            }

            25 -> {
                (target as WebSocketConnection).listener.onMessage(payload as String)
                Unit
            }

            26 -> {
                val task: PayTask = (target as RechargeFragment).aliPayTask
                // Returns pay's result string. pay blocks until the payment flow ends.
                task.pay(payload as String, true)
            }

            8 -> {
                val activity = target as IvpSettingActivity
                activity.getViewModel().submit(payload as String)
                Unit
            }

            9 -> {
                val state = payload as MutableState<Boolean>
                // The flag is set before start, so a repeat call while it is true does not start a
                // second run.
                if (!state.value) {
                    state.value = true
                    (target as CoroutineHolder).start()
                }
                Unit
            }

            else -> {
                // Handles every caseIndex not matched above. A null selection leaves the view
                // untouched.
                val state = target as MutableState<RechargeInfo?>
                val info = state.value
                if (info != null) {
                    (payload as RechargeView).setRechargeInfo(info)
                }
                Unit
            }
        }
    }
}
