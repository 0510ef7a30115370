/*
 * Runs one of two resumable suspend bodies picked by kind, where label records whether the body's
 * single suspension point has been passed. Kind 27 passes a SuspendTask of kind 28 built from
 * first and second to CoroutineLauncher.withContext on Dispatchers.IO, then hands the returned
 * string to the RechargeViewModel held in owner. Any other kind runs the block in second with this
 * continuation and stores its result in the Ref.ObjectRef in first. create copies the fields into
 * a fresh instance and invoke starts it, so each run begins at label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_VARIABLE", "EXPOSED_SUPER_CLASS", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutine3

import app.coroutine.flow.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import app.recharge.RechargeViewModel
import app.search.SuspendTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Suspend body shared by many coroutine blocks: [kind] selects the block, [label] is its resume point.
 * Kinds 1 to 26, which nothing constructs, stand in SuspendWorkUnused.
 */
/** A resumed value that is a failure is thrown; locals here hold values, so the others pass. */
private fun Any?.throwOnFailure() {
    if (this is Result.Failure) throw exception
}

class SuspendWork : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 means the body has not yet reached its suspension point and 1 means it has resumed after
     * it; any other value makes the body throw IllegalStateException.
     */
    @JvmField
    var label = 0

    @JvmField
    val kind: Int

    /**
     * This is the second SuspendTask argument for kind 27; for other kinds it is the suspend block
     * to run.
     */
    @JvmField
    val second: Any?

    @JvmField
    var owner: Any? = null

    /**
     * This is the first SuspendTask argument for kind 27; for other kinds it is the Ref.ObjectRef
     * that receives the block's result.
     */
    @JvmField
    var first: Any? = null

    /**
     * This constructor leaves owner and first null, and create never calls it.
     */
    constructor(kind: Int, second: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = kind
        this.second = second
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

    private fun fetchAndApplyString(result2: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var result: Any? = result2
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                // label is set before the call so that a later resume goes straight to the
                // handler.
                result = CoroutineLauncher.withContext(Dispatchers.IO, SuspendTask(first, second, null, 28), this)
                if (result === suspended) return suspended
            }
            // On resume, the value passed in is the string produced by the task.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (owner as RechargeViewModel).handleAlipayResult((result as String?)!!)
        return Unit
    }

    /**
     * A fresh instance is built for every invocation so label restarts at 0. The invocation
     * argument is ignored, and any unlisted kind maps to 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            // Only kind 27 carries owner across; the other kinds leave it null until invokeSuspend
            // stores the target in it.
            27 -> SuspendWork(owner, first, second, continuation, 27)
            else -> SuspendWork(first, second, continuation, 29)
        }
    }

    /**
     * The new instance starts with Result.success(Unit), which the label-0 branch checks and then
     * discards.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as SuspendWork).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result2: Result<Any?>): Any? {
        var result: Any? = result2.getOrThrow()
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            27 -> {
                val w = fetchAndApplyString(result)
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
                        // The target is kept in a field because locals do not survive suspension;
                        // the label-1 branch reads it back.
                        owner = target
                        label = 1
                        // If the block finishes without suspending, it returns its value directly,
                        // and that value goes straight to the store below.
                        result = block.invoke(this)
                        if (result === suspended) return suspended
                    }
                    1 -> { target = owner as Ref.ObjectRef<Any?>; result.throwOnFailure() }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // For example, a block yielding 5 leaves target.element equal to 5, whether it
                // returned at once or through resume.
                target.element = result
                return Unit
            }
        }
    }
}
