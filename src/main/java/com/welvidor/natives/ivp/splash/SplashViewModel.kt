/*
 * Manages the splash screen's startup advertisement and decides which stored account, if any, to
 * publish, on top of BaseSplashViewModel. fetchStartupAd asks NetSplashDataSource for an ad. On
 * success, saveStartupAd downloads the image and writes its local path, link and display window
 * into SharedPreferences. getStartupAdFile and getStartupAdUrl read those entries back. The
 * download runs on the injected appScope rather than viewModelScope, so cancelling viewModelScope
 * does not cancel the save. onVersionUnavailable publishes the stored account through accountInfo
 * only when it carries a login token.
 */
package com.welvidor.natives.ivp.splash

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetStartupAd
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.di.AppConfigPrefs
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onFailure
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.usecase.QueryVersionInfoUseCase
import com.welvidor.natives.ivp.common.util.AccountDao
import com.welvidor.natives.ivp.common.util.PartitionManager
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.objectbox.BoxStore
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val partitionManager: PartitionManager,
    private val appScope: CoroutineScope,
    ipConfigUseCase: IPConfigUseCase,
    @AppConfigPrefs private val sp: SharedPreferences,
    @ApplicationContext private val context: Context,
    private val splashDataSource: NetSplashDataSource,
    versionUseCase: QueryVersionInfoUseCase,
    boxStore: BoxStore,
) : BaseSplashViewModel(
    ipConfigUseCase = ipConfigUseCase,
    versionUseCase = versionUseCase,
    boxStore = boxStore,
) {
    /**
     * Read once when the view model is constructed; onVersionUnavailable uses its uid for the
     * account lookup.
     */
    private val user: User = UserDao.getUser()

    private val mutableAccountInfo = MutableLiveData<AccountInfo?>()
    var accountInfo: LiveData<AccountInfo?> = mutableAccountInfo

    override fun onVersionUnavailable() {
        // The lookup uses the user's uid and the current partition's id. A missing account and an
        // account with a null or empty loginToken both post null, so observers cannot tell the two
        // apart.
        val accountInfo = AccountDao.findAccount(user.uid, partitionManager.currentPartition.id)
        if (accountInfo?.loginToken.isNullOrEmpty()) {
            mutableAccountInfo.value = null
        } else {
            mutableAccountInfo.value = accountInfo
        }
    }

    private fun clearStartupAdPrefs() {
        sp.edit().apply {
            putString(adFileKey, "")
            putString(adUrlKey, "")
            putString(adBeginTimeKey, "")
            putString(adEndTimeKey, "")
        }.apply()
    }

    fun fetchStartupAd() {
        viewModelScope.launch {
            dispatchResponse { splashDataSource.fetchStartupAd()!! }
                .onSuccess {
                    Timber.i("fetchStartupAd success")
                    saveStartupAd(it.data)
                }
                .onFailure {
                    Timber.i("fetchStartupAd failed")
                    // Only failure code 201 wipes the four stored ad entries; any other failure
                    // keeps the previously saved ad.
                    if (it.code == 201) {
                        clearStartupAdPrefs()
                    }
                }
        }
    }

    fun getStartupAdFile(): File? {
        // Returns null if the file path, begin time or end time was never stored; the link is not
        // required here.
        val adFileName = sp.getString(adFileKey, null) ?: return null
        val beginTime = sp.getString(adBeginTimeKey, null) ?: return null
        val endTime = sp.getString(adEndTimeKey, null) ?: return null
        // Stored begin and end times must match this pattern exactly, or parse throws and the
        // method returns null.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val beginDate = dateFormat.parse(beginTime) ?: return null
            val endDate = dateFormat.parse(endTime) ?: return null
            val currentTimeMillis = System.currentTimeMillis()
            // The window is inclusive at both ends: with begin 10:00:00 and end 12:00:00, the file
            // is returned at 12:00:00 but not at 12:00:01.
            if (currentTimeMillis <= endDate.time && beginDate.time <= currentTimeMillis) {
                val file = File(adFileName)
                if (file.exists()) {
                    return file
                } else {
                    Timber.d("ad file not exist")
                }
            }
        } catch (e: ParseException) {
            Timber.d("parse ad time failed: $e")
        }
        return null
    }

    private fun saveStartupAd(ad: NetStartupAd) {
        appScope.launch(Dispatchers.IO) {
            // If the download yields null, the preferences are not touched and any earlier ad
            // stays stored.
            val adFile = BitmapHelper.downloadFile(context, ad.imgUrl) ?: return@launch
            // All four entries are put on one editor and applied together, so a reader sees either
            // the old set or the new set.
            sp.edit().apply {
                putString(adFileKey, adFile.path)
                putString(adUrlKey, ad.url)
                putString(adBeginTimeKey, ad.beginTime)
                putString(adEndTimeKey, ad.endTime)
            }.apply()
        }
    }

    fun getStartupAdUrl(): String? {
        // Falls back to an empty string, not null, when no link has been stored.
        return sp.getString(adUrlKey, "")
    }

    /**
     * These preference keys are shared by the save, clear and read paths, so they must stay
     * identical across all three.
     */
    companion object {
        const val adFileKey = "StartUpAdFile"
        const val adUrlKey = "StartUpAdUrl"
        const val adBeginTimeKey = "StartUpAdBeginTime"
        const val adEndTimeKey = "StartUpAdEndTime"
    }
}
