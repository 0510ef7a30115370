package app.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback

/** Ends a navigation after the interceptors: on continue the core opens the postcard, on interrupt the caller hears of it. */
class MissionAdapter(
    private val core: ArouterCore,
    private val requestCode: Int,
    private val callback: NavigationCallback?,
    private val postcard: Postcard,
) : InterceptorCallback {
    override fun onContinue(postcard: Postcard) {
        core.navigate(postcard, requestCode, callback)
    }

    override fun onInterrupt(exception: Throwable?) {
        callback?.onInterrupt(postcard)
    }
}
