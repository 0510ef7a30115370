@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_VARIABLE", "EXPOSED_SUPER_CLASS", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutine3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bind.BindLambda
import app.collect.CollectLambda
import app.coroutine.flow.CoroutineLauncher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.gift.GiftPanelFragment
import app.gift.Success as GiftSuccess
import app.holder.Holder
import app.launch.LaunchLambda
import login.LoginViewModel
import app.login.UrlRig
import app.ivp.hilt.MessageFragment
import app.profile.UserViewModel
import app.rank2.RankTabFragment
import com.welvidor.natives.ivp.common.pay.RechargeDialogFragment
import com.welvidor.natives.ivp.common.pay.RechargeFragment
import app.recharge.RechargeListFragment
import dalvotec.DalvoTecPreviewFragment
import gift.GiftViewModel
import app.state.StateLambda
import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.push.Push
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity
import com.welvidor.natives.ivp.setting.IvpSetPasswordActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Another version's kinds 1 to 26 of SuspendWork (live-data, flow and lifecycle collectors of
 * recharge, message, rank and gift screens, a login sync, a push bind), moved out of it: nothing in
 * the app constructs them.
 */
/** A resumed value that is a failure is thrown; locals here hold values, so the others pass. */
private fun Any?.throwOnFailure() {
    if (this is Result.Failure) throw exception
}

class SuspendWorkUnused : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * This is the resume point within the selected block, and 0 means not started. It is set
     * before each suspending call so the next invokeSuspend continues after that call. Any label a
     * block does not handle throws IllegalStateException.
     */
    @JvmField
    var label = 0

    @JvmField
    val kind: Int

    @JvmField
    val second: Any?

    @JvmField
    var owner: Any? = null

    /**
     * owner and first carry values into a new instance and also hold locals across a suspension. A
     * block may overwrite them after it starts.
     */
    @JvmField
    var first: Any? = null

    /**
     * owner and first stay null here. create and the other constructors set them as a kind
     * requires.
     */
    constructor(kind: Int, second: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = kind
        this.second = second
    }

    constructor(lifecycleOwner: LifecycleOwner, stateFlow: StateFlow<Any?>, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 10
        this.owner = lifecycleOwner; this.first = stateFlow; this.second = block
    }

    constructor(owner: Any?, first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.owner = owner; this.first = first; this.second = second
    }

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first; this.second = second
    }

    constructor(owner: Any?, flow: Flow<Any?>, completion: Continuation<Any?>?, second: Any?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.owner = owner; this.first = flow; this.second = second
    }

    constructor(configService: LoginViewModel, login: NetworkLogin, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 22
        this.owner = configService; this.first = login; this.second = block
    }

    private fun collectWhenViewDestroyed(result2: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val result: Any? = result2
        when (label) {
            0 -> {
                result.throwOnFailure()
                // The view's lifecycle owner is used, not the fragment's, so the repeated block is
                // bound to the view lifecycle.
                val lifecycleOwner = (owner as RechargeFragment).viewLifecycleOwner
                val state = Lifecycle.State.DESTROYED
                label = 1
                val value = CoroutineLauncher.repeatOnLifecycle(lifecycleOwner, BindLambda(first, null, second, 11), this)
                if (value === suspended) return suspended
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun collectWhenViewDestroyedAlt(result2: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val result: Any? = result2
        when (label) {
            0 -> {
                result.throwOnFailure()
                val lifecycleOwner = (owner as RechargeDialogFragment).viewLifecycleOwner
                val state = Lifecycle.State.DESTROYED
                label = 1
                val value = CoroutineLauncher.repeatOnLifecycle(lifecycleOwner, BindLambda(first, null, second, 15), this)
                if (value === suspended) return suspended
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * A fresh instance is built for every invocation so label restarts at 0. The invocation
     * argument is ignored, and any unlisted kind maps to 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            1 -> SuspendWorkUnused(first, second, continuation, 1)
            2 -> SuspendWorkUnused(owner, first as Flow<Any?>, continuation, second, 2)
            3 -> SuspendWorkUnused(owner, first as Flow<Any?>, continuation, second, 3)
            9 -> SuspendWorkUnused(owner, first as Flow<Any?>, continuation, second, 9)
            10 -> SuspendWorkUnused(owner as LifecycleOwner, first as StateFlow<Any?>, second as Function2<Any?, Any?, Any?>, continuation)
            11 -> SuspendWorkUnused(owner, first as Flow<Any?>, continuation, second, 11)
            12 -> SuspendWorkUnused(owner, first as Flow<Any?>, continuation, second, 12)
            13 -> SuspendWorkUnused(owner, first as Flow<Any?>, continuation, second, 13)
            22 -> SuspendWorkUnused(owner as LoginViewModel, first as NetworkLogin, second as Function2<Any?, Any?, Any?>, continuation)
            23 -> SuspendWorkUnused(owner, first as Flow<Any?>, continuation, second, 23)
            24 -> SuspendWorkUnused(owner, first, second, continuation, 24)
            25 -> SuspendWorkUnused(owner, first as Flow<Any?>, continuation, second, 25)
            26 -> SuspendWorkUnused(owner, first as Flow<Any?>, continuation, second, 26)
            else -> SuspendWorkUnused(first, second, continuation, 29)
        }
    }

    /**
     * p2 must be a Continuation. The body starts at once on the new instance, not on this one.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as SuspendWorkUnused).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result2: Result<Any?>): Any? {
        var result: Any? = result2.getOrThrow()
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            1 -> {
                val liveData: MutableLiveData<Any?>
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val live = first as UserViewModel
                        liveData = live.resultLiveData as MutableLiveData<Any?>
                        val repository = live.repository
                        val uid = live.user.uid
                        val token = second as String
                        // The live data is kept in owner across the suspension because locals do
                        // not survive a resume.
                        owner = liveData
                        label = 1
                        val value = repository.fetch(uid, token, this)
                        if (value === suspended) return suspended
                        result = value
                    }
                    1 -> { liveData = owner as MutableLiveData<Any?>; result.throwOnFailure() }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                liveData.value = result
                return Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The view's lifecycle owner is used, not the fragment's.
                        val lifecycleOwner = (owner as DalvoTecPreviewFragment).viewLifecycleOwner
                        val state = Lifecycle.State.DESTROYED
                        label = 1
                        val value = CoroutineLauncher.repeatOnLifecycle(lifecycleOwner, CollectLambda(first, null, second, 28), this)
                        if (value === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val lifecycleOwner = (owner as GiftPanelFragment).viewLifecycleOwner
                        val state = Lifecycle.State.DESTROYED
                        label = 1
                        val value = CoroutineLauncher.repeatOnLifecycle(lifecycleOwner, CollectLambda(first, null, second, 29), this)
                        if (value === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val lifecycleOwner = (owner as RechargeListFragment).viewLifecycleOwner
                        val state = Lifecycle.State.DESTROYED
                        label = 1
                        val value = CoroutineLauncher.repeatOnLifecycle(lifecycleOwner, LaunchLambda(first, null, second, 20), this)
                        if (value === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Kind 10 receives the lifecycle owner directly, with no view lifecycle
                        // lookup.
                        val lifecycleOwner = owner as LifecycleOwner
                        val state = Lifecycle.State.DESTROYED
                        label = 1
                        val value = CoroutineLauncher.repeatOnLifecycle(lifecycleOwner, LaunchLambda(first, second, null), this)
                        if (value === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val lifecycleOwner = (owner as MessageFragment).viewLifecycleOwner
                        val state = Lifecycle.State.DESTROYED
                        label = 1
                        val value = CoroutineLauncher.repeatOnLifecycle(lifecycleOwner, LaunchLambda(first, null, second, 22), this)
                        if (value === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The activity itself is the lifecycle owner here.
                        val lifecycleOwner = owner as IvpBindMobileActivity
                        val state = Lifecycle.State.DESTROYED
                        label = 1
                        val value = CoroutineLauncher.repeatOnLifecycle(lifecycleOwner, BindLambda(first, null, second, 0), this)
                        if (value === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val lifecycleOwner = owner as IvpSetPasswordActivity
                        val state = Lifecycle.State.DESTROYED
                        label = 1
                        val value = CoroutineLauncher.repeatOnLifecycle(lifecycleOwner, BindLambda(first, null, second, 1), this)
                        if (value === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            22 -> {
                val login = first as NetworkLogin
                val configService = owner as LoginViewModel
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val token = login.regTime
                        label = 1
                        // Push registration and the follow-up request wait for syncRegTime to
                        // finish.
                        result = LoginViewModel.syncRegTime(configService, token, this)
                        if (result === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The shared holder is created only when none exists; an existing one is kept.
                if (Holder.instance == null) {
                    Holder.instance = Holder(14, false)
                }
                Push.getInstance().updateRegisterIdByNet()
                Push.getInstance().setZone()
                Push.getInstance().addAlias()
                val mapRequest = ImiRequestMap()
                mapRequest.put("type", 1)
                // The request runs in the view model's scope without being awaited. The callback
                // below may therefore run before it completes.
                CoroutineLauncher.launch(configService.viewModelScope, null, null, UrlRig(mapRequest, configService, null), 3)
                label = 2
                // The login is handed to the callback last. Label 2 only finishes after it.
                if ((second as Function2<Any?, Any?, Any?>).invoke(login, this) === suspended) return suspended
                return Unit
            }
            23 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The ref and the flag are created outside the repeated block. Each
                        // restart of that block sees the values left by the previous run.
                        val ref = Ref.ObjectRef<Any?>()
                        val ready = Ref.BooleanRef()
                        ready.element = true
                        val service = owner as RankTabFragment
                        val lifecycleOwner = service.viewLifecycleOwner
                        val state = Lifecycle.State.DESTROYED
                        label = 1
                        val value = CoroutineLauncher.repeatOnLifecycle(lifecycleOwner, StateLambda(first, ready, ref, null, second, 29), this)
                        if (value === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            24 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val channel = (owner as GiftViewModel).giftChannel
                        label = 1
                        // send may suspend until the gift channel has room.
                        result = channel.send(GiftSuccess(first as com.welvidor.natives.ivp.gift.SocialGiftItem, second as com.welvidor.ivp.core.api.model.NetworkRenteTro), this)
                        if (result === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            25 -> {
                // Kinds 25 to 27 run in separate methods that share label, owner, first and second
                // with this instance.
                val w = collectWhenViewDestroyed(result)
                if (w === suspended) return suspended
                return Unit
            }
            26 -> {
                val w = collectWhenViewDestroyedAlt(result)
                if (w === suspended) return suspended
                return Unit
            }
            else -> {
                val target: Ref.ObjectRef<Any?>
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        target = first as Ref.ObjectRef<Any?>
                        val block = second as Function1<Continuation<Any?>, Any?>
                        // The target ref is kept in owner across the suspension, and the task
                        // result is stored into it on completion.
                        owner = target
                        label = 1
                        result = block.invoke(this)
                        if (result === suspended) return suspended
                    }
                    1 -> { target = owner as Ref.ObjectRef<Any?>; result.throwOnFailure() }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                target.element = result
                return Unit
            }
        }
    }
}
