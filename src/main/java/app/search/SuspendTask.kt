/*
 * Runs several unrelated short bodies through one SuspendLambda, and caseIndex picks which body
 * runs. A caller builds a SuspendTask with a case number, a payload and sometimes a target. invoke
 * calls create, which copies those values into a fresh task, and then runs invokeSuspend on that
 * copy. invokeSuspend casts target and payload to the types its case expects, so a task built with
 * the wrong pairing fails with ClassCastException. The bodies cover lifecycle registration,
 * database reads and writes, dialogs, buff timer reconciliation, image loading and payment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.search

import app.errors.IllegalEnumException
import app.ui.AlertDialogBuilder
import android.graphics.Bitmap
import android.widget.EditText
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.viewModelScope
import app.api.BadgeSyncManager
import mainpage.DialogClickListener
import app.solsatix.ConfirmClickListener
import app.solsatix.UserEvent as SolsaTixEvent
import app.solsatix.NoLimitOption
import app.solsatix.SendGiftValueLimitDialog
import app.solsatix.ShowDailyLimitConfirm
import com.bumptech.glide.RequestManager
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.welvidor.natives.ivp.sdk.R
import rebate.LambdaDispatcher as CredentialCallback
import io.objectbox.Box
import app.chatroom2.Event as AnnualBuffType
import app.chatroom3.AnnualBuffTimerCoroutine
import app.chatroom3.LiveRoomViewModel
import app.callback.CallbackHub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import app.border3.BorderViewModel
import app.brarotia.BraroTiaModel
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import app.recharge.RechargeInfo
import app.recharge.PaymentHost
import androidx.lifecycle.ViewModelProvider
import com.alipay.sdk.app.PayTask
import com.welvidor.natives.ivp.common.MediaUploadViewModel
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * One suspend lambda body that serves many call sites, selected by caseIndex. The arity of 2
 * passed to super matches Function2: the receiver or argument, then the continuation. Cases 12
 * and 20, library internals, are in SuspendTaskLibraryCopies.
 */
internal class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch in both create and invokeSuspend; it is fixed for the task and copied
     * into every task that create builds.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Value the chosen case works on, cast in invokeSuspend to that case's type; for cases 3 and
     * 27 it is a list.
     */
    @JvmField
    val payload: Any?

    @JvmField
    var target: Any? = null

    /**
     * Used by create for the cases that take their target from the invoke argument, so target
     * stays null until create sets it.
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
     * Keeps list payloads for cases 3 and 27 typed as lists; its argument order differs from the
     * other constructors, so callers must match it exactly.
     */
    constructor(payload: List<*>, target: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.payload = payload
        this.target = target
    }

    /**
     * Returns a new task instead of reusing this one, so the instance built at a call site acts as
     * a template and each run gets its own fields.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            // These cases receive their target as the invoke argument.
            2, 5, 12, 13, 14, 15, 18, 20 -> {
                val task = SuspendTask(caseIndex, payload, continuation)
                task.target = value
                task
            }

            // Passes the stored list payload and the existing target on; the invoke argument is
            // ignored for these cases.
            3, 27 -> SuspendTask(payload as List<*>, target, continuation, caseIndex)
            else -> SuspendTask(target, payload, continuation, caseIndex)
        } as Continuation<Unit>
    }

    /**
     * Starts the body at once: p1 and the continuation p2 go into a fresh task, whose body then
     * runs with a Unit result in the same call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))

    /**
     * Every branch finishes without suspending and returns its value directly, so the caller gets
     * the case result (Unit, a list, a bitmap, a version string or a payment result).
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in as the result before any case work starts.
        result.getOrThrow()
        return when (caseIndex) {
            2 -> {
                val scope = target as CoroutineScope
                val owner = payload as LifecycleCoroutineScopeImpl
                val lifecycle = owner.lifecycle
                // Registers the scope as an observer only once the lifecycle is at least
                // INITIALIZED; below that, in DESTROYED, the scope's context is cancelled instead
                // so its coroutines stop.
                if (lifecycle.currentState
                        .compareTo(Lifecycle.State.INITIALIZED) >= 0
                ) {
                    lifecycle.addObserver(owner)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                Unit
            }

            3 -> {
                val collection = payload as Collection<*>
                val holder = target as BadgeSyncManager
                // An empty collection falls back to every row from car1Dao, while a non-empty one
                // is returned unchanged.
                if (collection.isEmpty()) holder.car1Dao.getAll() else collection
            }

            5 -> {
                val dialog = payload as SendGiftValueLimitDialog
                val event = target as SolsaTixEvent
                Objects.toString(event)
                val args = arrayOfNulls<Any>(0)
                CallbackHub.logInfo(*args)
                // Only two event kinds are handled; any other event type throws
                // IllegalEnumException.
                if (event == NoLimitOption.INSTANCE) {
                    dialog.dismissAllowingStateLoss()
                } else {
                    if (event !is ShowDailyLimitConfirm) {
                        throw IllegalEnumException()
                    }
                    val limit = event.value
                    // A limit of -1 shows the no-limit string resource; any other limit, such as
                    // 500, is shown as its number.
                    val limitText = if (limit == -1) {
                        dialog.getString(R.string.imi_gift_limit_none)
                    } else {
                        limit.toString()
                    }
                    val message = "\u4f60\u5df2\u8bbe\u7f6e\u4e86\u5355\u65e5\u8d60\u9001\u793c\u7269\u989d\u5ea6\u4e0a\u9650\u4e3a" + limitText + "\uff0c\u8bf7\u518d\u6b21\u786e\u8ba4\u3002"
                    val builder = AlertDialogBuilder(dialog.requireContext())
                    builder.message = message
                    // The OK button hands the chosen limit and the dialog to ConfirmClickListener,
                    // and the cancel button uses DialogClickListener with argument 2.
                    builder.setPositiveButton(
                        R.string.imi_common_button_ok,
                        ConfirmClickListener(limit, 0, dialog)
                    )
                    builder.setNegativeButton(
                        R.string.imi_common_button_cancel,
                        DialogClickListener(2)
                    )
                    builder.create().show()
                }
                Unit
            }

            11 -> {
                (target as RoomLayoutInitActivity).showBraroTiaDialog(payload as BraroTiaModel)
                Unit
            }

            13 -> {
                val vm = payload as LiveRoomViewModel
                val jobs = vm.sessionMap
                val list = target as List<RoomAnnualBuff>
                // Keyed by type, so if the new list repeats a type, the later buff replaces the
                // earlier one in this map.
                val map = LinkedHashMap<AnnualBuffType, RoomAnnualBuff>()
                for (buff in list) {
                    map.put(buff.type, buff)
                }
                val previousMap = LinkedHashMap<AnnualBuffType, RoomAnnualBuff>()
                for (buff in vm.sessionList) {
                    previousMap.put(buff.type, buff)
                }
                // Types that were present before but are missing now have their timer job removed
                // from the map and cancelled.
                for (key in previousMap.keys) {
                    if (!map.containsKey(key)) {
                        LogHolder.instance.logDebug("AnnualBuff")
                        key.name
                        CallbackHub.logInfo()
                        val job = jobs.remove(key)
                        job?.cancel(null)
                    }
                }
                for (buff in list) {
                    val type = buff.type
                    val remain = buff.remainMillis
                    val previousBuff = previousMap.get(type)
                    // A timer restarts only for a buff with time left that is not the same object
                    // as the previous buff of its type, because identity is compared rather than
                    // equality. Example: the previous buff A had 3000 ms left and the new A' has
                    // 2000 ms. A' is a different object, so A's job is cancelled and a new timer
                    // starts for A'. A buff with 0 ms gets no new timer.
                    if (remain > 0L && buff !== previousBuff) {
                        val old = jobs.get(type)
                        old?.cancel(null)
                        LogHolder.instance.logDebug("AnnualBuff")
                        type.name
                        CallbackHub.logInfo()
                        // The job runs in viewModelScope and is stored under its type so later
                        // updates can find and cancel it.
                        jobs.put(
                            type,
                            vm.viewModelScope.launch { AnnualBuffTimerCoroutine(buff, vm).run(this) }
                        )
                    }
                }
                // Stored last so the next update compares against this list.
                vm.sessionList = list
                Unit
            }

            16 -> {
                (target as BorderViewModel).messageBorderDao.insertAll(payload as List<Nothing>)
                Unit
            }

            17 -> {
                val activity = target as PhotoManagementActivity
                val path = payload as String
                val credential: Credential? = activity.credential
                // Without a cached credential, one is fetched first, and the upload continues
                // through the callback built with case 24, the activity and the path.
                if (credential == null) {
                    ViewModelProvider(activity)[MediaUploadViewModel::class.java].fetchCosCredential(
                        CredentialCallback(
                            24,
                            activity,
                            path
                        )
                    )
                } else {
                    // The !! throws NullPointerException if the credential has no bucket name.
                    val bucketName = credential.bucketName!!
                    activity.addUploadingPhoto(path, bucketName)
                }
                Unit
            }

            19 -> {
                var bitmap: Bitmap? = null
                try {
                    // submit().get() blocks the current thread until Glide finishes loading the
                    // image.
                    bitmap = (target as RequestManager).asBitmap()
                        .load(payload as String)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    // On any exception, releaseAll is called and the branch returns a null bitmap.
                    CallbackHub.releaseAll()
                }
                bitmap
            }

            21 -> {
                (target as EditText).hint = payload as String
                Unit
            }

            22 -> {
                // Runs the stored callback only while the flag state is true.
                if ((target as State<Boolean>).value) {
                    val mutableState = payload as MutableState<() -> Unit>
                    mutableState.value.invoke()
                }
                Unit
            }

            23 -> {
                val box = target as Box<Any>
                // Clears the box before putting the new list, so afterwards it holds only the
                // payload items.
                box.removeAll()
                box.put(payload as ArrayList<Any>)
                Unit
            }

            24 -> {
                val box = target as Box<Any>
                // count(1L) stops counting at one, so this only checks whether the box is empty.
                val count: Long = box.count(1L)
                var version = "0"
                if (count != 0L) {
                    // An empty box reports version 0 whatever is stored; otherwise the stored
                    // version_v2 string is used, and it defaults to 0 when absent.
                    version = SharedPrefs.of("giftLists").prefs.getString("version_v2", "0")!!
                }
                version
            }

            27 -> {
                val state = target as MutableState<RechargeInfo?>
                val info = state.value
                // Picks the first recharge option only when none is selected yet; first() throws
                // NoSuchElementException on an empty list.
                if (info == null) {
                    val first = (payload as List<RechargeInfo>).first()
                    state.value = first
                }
                Unit
            }

            else -> {
                // Case 28 (SuspendWork 27): the Alipay order string is paid through the host's task;
                // pay blocks until the payment flow ends and returns its result string.
                val pay = (target as PaymentHost).paymentLazy.value as PayTask
                pay.pay(payload as String, true)
            }
        }
    }
}
