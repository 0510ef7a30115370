/*
 * Base activity that closes itself when a login succeeds elsewhere in the app, and closes the
 * one-key login auth screen at the same time.
 */
package login

import android.os.Bundle
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.bean.event.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class LoginAwareActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration pairs with the unregister in onDestroy, so the bus stops delivering
        // events to a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because finish() and closing the auth screen are UI calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginSuccessEvent) {
        OneKeyLoginManager.getInstance().finishAuthActivity()
        finish()
    }
}
