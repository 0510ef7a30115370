/*
 * Handles the splash ad image request. A failed load logs and passes an error message to
 * IvpSplashActivity.onAdResult. A ready image logs, shows the ad button and attaches a
 * LifecycleButtonController built from the activity's lifecycle and that button, with a
 * DelegateWrapper around the activity as its listener.
 */
package app.di

import android.graphics.drawable.Drawable
import app.sensitive.DelegateWrapper
import app.imageload.ImageLoadException
import app.imagerequest.ImageRequestListener
import app.imagetarget.TargetHolder
import app.init.LifecycleButtonController
import app.ui2.LogHolder
import carbon.widget.Button
import com.welvidor.natives.emotion.IvpSplashActivity

class SplashAdListener(
    val activity: IvpSplashActivity,
) : ImageRequestListener {
    override fun onLoadFailed(
        error: ImageLoadException?,
        target: TargetHolder,
    ) {
        val logger = LogHolder.logger
        val arr = arrayOf<Any>()
        logger.logInfo(*arr)
        // A null error still produces text, "load ad failed: null", because Kotlin string
        // concatenation turns null into the word null.
        val message = "load ad failed: " + error
        activity.onAdResult(message)
    }

    override fun onResourceReady(
        dataSource: Int,
        resource: Any?,
        model: Any,
    ) {
        val drawable = resource as Drawable?
        val logger = LogHolder.logger
        val arr = arrayOf<Any>()
        logger.logInfo(*arr)
        // The ad image is ready, so the button becomes visible.
        ((activity.binding.adButton) as Button).setVisibility(
            0,
        )
        val lifecycle = activity.lifecycle
        val button = (activity.binding.adButton) as Button
        LifecycleButtonController(
            lifecycle,
            button,
        ).lifecycleListener =
            DelegateWrapper(
                activity,
            )
    }
}
