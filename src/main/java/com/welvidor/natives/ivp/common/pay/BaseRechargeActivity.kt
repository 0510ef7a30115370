/*
 * Connects the recharge view model to the WeChat Pay and Alipay SDKs. The view model emits a
 * WeChat request or an Alipay order string, and this activity hands it to the matching SDK. For
 * Alipay, the result string is passed back through onPayResult. A true rechargeSuccess marks the
 * activity result OK and asks for fresh balance info. The loading flag drives the shared loading
 * indicator. Subclasses supply the screen itself and share this payment wiring.
 */
package com.welvidor.natives.ivp.common.pay

import com.welvidor.ivp.core.base.BaseActivity
import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.startup.RouteInterceptor
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import app.ui2.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
abstract class BaseRechargeActivity : BaseActivity(), GeneratedComponentManagerHolder {

    // What Hilt's generated base gives an entry point: its activity component, and view models made by Hilt's factory.
    private val activityComponentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = activityComponentManager

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()

    /**
     * Passes the superclass factory to RouteInterceptor.getActivityFactory; whatever that returns
     * is the factory viewModels() uses below.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = RouteInterceptor.getActivityFactory(this, super.defaultViewModelProviderFactory)

    public val rechargeViewModel: RechargeViewModel by viewModels()
    /**
     * Kept as a Lazy object rather than a delegate so onDestroy can ask isInitialized. The WeChat
     * API is created and registered with the app id only on first use.
     */
    private val wxApiLazy = lazy {
        val wxAppId = CommonUtils.getWxAppId()
        WXAPIFactory.createWXAPI(this, wxAppId, true).apply {
            registerApp(wxAppId)
        }
    }
    val wxApi: IWXAPI
        get() = wxApiLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before rechargeViewModel is first read below, so the view model is created with
        // this activity's creation extras already set.
        activityComponentManager.savedStateHandleHolder.let {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        // One PayTask per activity, reused for every order the view model emits.
        val alipayClient = PayTask(this)

        rechargeViewModel.wxRequest.observe(this) {
            wxApi.sendReq(it)
        }
        rechargeViewModel.zfbOrderInfo.observe(this) {
            lifecycleScope.launch {
                // PayTask.pay blocks until the Alipay flow finishes, so it runs on the IO
                // dispatcher. The observer then resumes on the main thread to report the result.
                val result = withContext(Dispatchers.IO) {
                    alipayClient.pay(it, true)
                }
                rechargeViewModel.onPayResult(result!!)
            }
        }
        // A false value is ignored, so a failed or pending recharge leaves the activity result
        // untouched.
        rechargeViewModel.rechargeSuccess.observe(this) {
            if (it) {
                setResult(Activity.RESULT_OK)
                rechargeViewModel.requestBalanceInfo()
            }
        }
        rechargeViewModel.loading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips the detach when no WeChat request was ever sent, so no API is created and
        // registered just to be torn down.
        if (wxApiLazy.isInitialized()) {
            wxApi.detach()
        }
    }
}
