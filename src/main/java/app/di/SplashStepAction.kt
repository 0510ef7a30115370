/*
 * Handles three splash-screen callbacks, chosen by kind: the auto-login result, a tap on the ad
 * image and a skip. After a login result it records whether the ad is ready, then looks up a
 * locally stored start-up ad in the splash preferences. It either loads that ad into the logo view
 * or reports that none applies. A tap or skip reports its reason through onAdResult.
 */
package app.di

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.welvidor.natives.emotion.IvpSplashActivity
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import app.ui2.LogHolder

class SplashStepAction(
    val activity: IvpSplashActivity,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val isAdReady = p0 as Boolean

                LogHolder.logger.info(
                    "splash main flow step2: auto login / result " + if (isAdReady) "success" else "failed"
                )
                activity.adReady = isAdReady
                val prefs = activity.splashViewModel.preferences
                // The start-up ad is only used inside its configured time window and while the file exists.
                val adFile: File? = run {
                    val adPath = prefs.getString("StartUpAdFile", null) ?: return@run null
                    val beginText = prefs.getString("StartUpAdBeginTime", null) ?: return@run null
                    val endText = prefs.getString("StartUpAdEndTime", null) ?: return@run null
                    // Begin and end are parsed with this pattern in the default locale, and the
                    // window is inclusive at both ends. For example, with begin at 1000 ms and end
                    // at 5000 ms, a now of 5000 still shows the ad, but 5001 does not.
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    try {
                        val begin = format.parse(beginText) ?: return@run null
                        val end = format.parse(endText) ?: return@run null
                        val now = System.currentTimeMillis()
                        if (now <= end.time && begin.time <= now) {
                            val file = File(adPath)
                            if (file.exists()) {
                                return@run file
                            }
                            // Inside the window but the file is missing: a warning is logged and
                            // the block falls through to null.
                            LogHolder.logger.warn()
                        }
                    } catch (e: ParseException) {
                        // Time text that does not parse is logged and treated as no ad.
                        LogHolder.logger.warn(e.toString())
                    }
                    null
                }
                if (adFile == null) {
                    activity.onAdResult("no valid ad file")
                } else {
                    // The outcome of the Glide load goes to SplashAdListener. This branch does not
                    // call onAdResult itself.
                    Glide.with(activity)
                        .load(adFile)
                        .addListener(SplashAdListener(activity))
                        .centerCrop()
                        .into(activity.binding.logoImageView as ImageView)
                }
            }
            1 -> {
                p0 as View
                // A missing URL becomes an empty string, not null, before the click is reported.
                activity.adUrl = activity.splashViewModel.preferences.getString("StartUpAdUrl", "")
                activity.onAdResult("user click ad")
            }
            else -> {
                p0 as View
                activity.onAdResult("user skip")
            }
        }
    }
}
