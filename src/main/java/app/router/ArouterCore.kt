package app.router

import android.content.Context
import app.ui2.ToastUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The router core that RouteHelper's navigation reads: ARouter as AppInitializer starts it, on the
 * application, with its interceptor service.
 */
class ArouterCore private constructor() {

    /** The last step of a navigation whose postcard is complete: ARouter opens it past the interceptors. */
    fun navigate(postcard: Postcard, requestCode: Int, callback: NavigationCallback?): Any? =
        ARouter.getInstance().navigation(postcard.context, postcard.greenChannel(), requestCode, callback)

    companion object {
        private val core = ArouterCore()

        @JvmStatic
        fun getInstance() = core

        val context: Context
            get() = ToastUtils.getApplication()

        val interceptorService: InterceptorService
            get() = ARouter.getInstance().navigation(InterceptorService::class.java)
    }
}
