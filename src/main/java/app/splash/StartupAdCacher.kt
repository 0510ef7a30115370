/*
 * Downloads a startup ad image through Glide and, once it succeeds, stores the file path, ad URL
 * and begin and end times in the view model's shared preferences. Any download exception is
 * printed, and the ad stored earlier stays as it was.
 */
package app.splash

import androidx.core.content.edit
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.api.model.NetStartupAd
import java.io.File
import java.util.concurrent.ExecutionException

fun StartupAdCacher(viewModel: IvpSplashViewModel, data: NetStartupAd) {
    with(viewModel) {
        // Blocking download of the ad image into Glide's disk cache
        var file: File? = null
        try {
            // get() blocks until the download ends, which is why the fetcher runs this on the IO
            // dispatcher.
            file = Glide.with(context)
                .downloadOnly()
                .load(data.imgUrl)
                .submit()
                .get()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null file means the download failed, so no key is written.
        val filePath = file?.path
        filePath?.let {
            viewModel.prefs.edit {
                putString("StartUpAdFile", it)
                putString("StartUpAdUrl", data.url)
                putString("StartUpAdBeginTime", data.beginTime)
                putString("StartUpAdEndTime", data.endTime)
            }
        }
    }
}
