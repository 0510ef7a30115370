/*
 * Hosts the Compose recharge screen at a router path, reading room, type, ratio and order extras
 * and passing them, the AppState view model and callbacks to RechargeUi. The view model is
 * refreshed on create and again whenever a successful RechargeResultEvent arrives on the main
 * thread, which the EventBus registration enabled by useEventBus allows. Enter presses go to the
 * view model as events. A RESULT_OK or 101 from a launched activity becomes this activity's result
 * before it closes.
 */
package com.welvidor.natives.ivp.common.pay

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.graphics.Insets as PersistentInsets
import app.recharge.RechargeUi
import app.di.ActivityComponentImpl
import app.recharge.WxPayActivity
import app.ui2.AppState
import androidx.core.view.WindowInsetsCompat as WindowInsetsInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.natives.ivp.common.bean.event.RechargeResultEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/sdk/activity/recharge")
@Suppress("LongMethod")
@AndroidEntryPoint
class RechargeActivity : WxPayActivity() {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes while the
     * activity lives.
     */
    private val rechargeViewModel: AppState by viewModels()

    private lateinit var roomId: String
    private var orderId: String? = ""
    private var type: Int = 0
    private var ratio: Int = 0
    private var imgType: Int = 0
    private var productName: String? = ""

    @DefaultPrefs
    @Inject
    lateinit var sp: SharedPreferences

    override fun inject() {
        // The one injected field, the default preferences, comes from the activity component's
        // AppComponent, as RoomLayoutBaseActivity takes its own.
        sp = (generatedComponent() as ActivityComponentImpl).singletonC.sharedPreferences.get() as SharedPreferences
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty keeps the lateinit roomId non-null when the extra is absent.
        roomId = intent.getStringExtra("roomId").orEmpty()
        type = intent.getIntExtra("type", DEFAULT_VALUE)
        intent.getIntExtra("money", DEFAULT_VALUE)
        // Without the extra the ratio is 1000, unlike the other ints, which fall back to
        // DEFAULT_VALUE (0).
        ratio = intent.getIntExtra("ratio", 1000)
        imgType = intent.getIntExtra("imgType", DEFAULT_VALUE)
        productName = intent.getStringExtra("productName")
        intent.getBooleanExtra("menu", false)
        orderId = intent.getStringExtra("orderId")
        setContent {
            RechargeUi(
                viewModel = rechargeViewModel,
                onBackClick = {
                    finish()
                },
                onKeyEvent = rechargeViewModel::sendEvent,
                roomId = roomId,
                buyType = type,
                onItemSelected = {
                    rechargeViewModel.selectItem(it)
                }
            )
        }
        // Called once here and again after each successful recharge event.
        rechargeViewModel.refresh()
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsInfo,
        persistentInsets: PersistentInsets,
    ): WindowInsetsInfo {
        // Returns the insets untouched instead of consuming any of them.
        return windowInsets
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(event: RechargeResultEvent) {
        // Failed results are ignored; only a success triggers a reload.
        if (!event.success) return
        rechargeViewModel.refresh()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the down press of Enter is taken, and returning true keeps it from focused views;
        // the up press and other keys take the usual path.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            rechargeViewModel.sendEvent(event.keyCode)
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    /** A hosted RechargeFragment's pay button: starts the order for this amount and pay way. */
    fun recharge(amount: Int, payType: Int) {
        getRechargeViewModel().startRecharge(payType, amount)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes other than RESULT_OK and 101, including RESULT_CANCELED, leave this screen open.
        when (resultCode) {
            Activity.RESULT_OK -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            101 -> {
                setResult(101)
                finish()
            }
            else -> {}
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
