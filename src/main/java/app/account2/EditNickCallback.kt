/*
 * Observer callback for the nickname edit screen. Kind 0 shows or hides loading for a Boolean
 * value. Any other kind finishes the activity when take() on the received OneShot returns true.
 */
package app.account2

import com.welvidor.natives.ivp.setting.IvpEditNickActivity
import app.lazy2.OneShot

class EditNickCallback(
    private val receiver: IvpEditNickActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                if (value as Boolean) {
                    this.receiver.showLoading()
                } else {
                    this.receiver.hideLoading()
                }
            }
            else -> {
                if ((value as OneShot<*>).take() == true) {
                    this.receiver.finish()
                }
            }
        }
    }
}
