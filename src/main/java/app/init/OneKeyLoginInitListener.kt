/*
 * Receives the one-key login SDK's init result, stores whether it succeeded, and on success posts
 * a sticky event.
 */
package app.init

import org.greenrobot.eventbus.EventBus
import com.chuanglan.shanyan_sdk.listener.InitListener
import login.ComposeViewModel
import app.ui2.SharedPrefs

class OneKeyLoginInitListener : InitListener {
    override fun getInitStatus(code: Int, result: String) {
        // 初始化开始时间
        System.currentTimeMillis()
        // Only code 1022 counts as success, and the result text is ignored. The flag is written on
        // every call, so a failure overwrites an earlier success.
        val success = code == 1022
        SharedPrefs.get("").putBoolean("one_key", success)
        if (success) {
            // A sticky post keeps the event for subscribers that register later.
            EventBus.getDefault().postSticky(ComposeViewModel())
        }
    }
}
