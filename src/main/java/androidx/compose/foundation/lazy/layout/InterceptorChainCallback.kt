package androidx.compose.foundation.lazy.layout

import app.startup.InterceptorRegistry
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.thread.CancelableCountDownLatch
import java.util.concurrent.CountDownLatch

/**
 * Kind 4: the callback handed to the interceptor at [index] of InterceptorRegistry.interceptors
 * (DispatchTask kind 7). Each interceptor that continues counts the latch down and hands the
 * postcard to the next one; an interrupt puts the cause in the postcard's tag and releases the
 * latch at once.
 */
class InterceptorChainCallback(
    @JvmField val latch: CountDownLatch,
    @JvmField val index: Int,
    @JvmField val postcard: Postcard,
    @JvmField val kind: Int,
) : InterceptorCallback {

    /** Slots of the merged holder roles: the MAC (AesCtrCipher), a payload source (CallbackHub). */
    @JvmField var c_3: Any? = null

    /** The descriptor bytes (DelegatingAdapter) or the payload options (CallbackHub). */
    @JvmField var d: Any? = null

    override fun onContinue(postcard: Postcard) {
        latch.countDown()
        val next = index + 1
        val interceptors = InterceptorRegistry.interceptors
        if (next < interceptors.size) {
            (interceptors[next] as IInterceptor).process(postcard, InterceptorChainCallback(latch, next, postcard, kind))
        }
    }

    override fun onInterrupt(exception: Throwable?) {
        postcard.tag = exception ?: HandlerException("No message.")
        (latch as CancelableCountDownLatch).cancel()
    }
}
