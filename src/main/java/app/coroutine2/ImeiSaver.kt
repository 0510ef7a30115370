/*
 * Depending on the variant, either stores the given string as the "imei" preference (variant 0) or
 * loads it as an image through Glide and returns the bitmap. Load failures of any kind are logged
 * as warnings and give null.
 */
package app.coroutine2

import android.content.Context
import android.content.SharedPreferences
import app.di.AppComponent
import dagger.hilt.android.EntryPointAccessors as EntryPointLookup
import app.ui2.LogHolder
import com.bumptech.glide.Glide
import java.util.concurrent.ExecutionException

class ImeiSaver(val context: Context, val value: String, val variant: Int) {
    fun invokeSuspend(): Any? {
        return when (variant) {
            0 -> {
                val context = context.applicationContext
                val sharedPrefs = try {
                    (EntryPointLookup.fromApplication(context, PrefsEntryPoint::class.java) as AppComponent)
                        .sharedPreferences.get() as SharedPreferences
                } catch (t: Throwable) {
                    LogHolder.logger.logFatal()
                    context.getSharedPreferences("config", 0)
                }
                // This uses the same key and fallback file that DeviceIdLoader reads, so the
                // stored value replaces the id that loader returns.
                sharedPrefs.edit().putString("imei", value).apply()
            }
            // Loads the image at the given location as a bitmap, blocking until it is ready
            else -> try {
                // get() blocks the calling thread until Glide finishes the load.
                Glide.with(context).asBitmap().load(value).submit().get()
            } catch (e: InterruptedException) {
                // Restores the interrupt status that was cleared by the exception, so code further
                // up can still see it.
                Thread.currentThread().interrupt()
                e.toString()
                LogHolder.logger.logWarn()
                null
            } catch (e: ExecutionException) {
                e.toString()
                LogHolder.logger.logWarn()
                null
            } catch (e: Exception) {
                e.toString()
                LogHolder.logger.logWarn()
                null
            }
        }
    }
}
