package app.family

import android.view.View
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity

class FamilyHomeClickListener(
    private val activity: IvpFamilyHomeActivity,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Kind 0 declines the invite and any other kind accepts it. Both hide the invite layout first.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.binding.inviteLayout.visibility = View.INVISIBLE
                activity.respondToVipInvite(false)
            }
            else -> {
                activity.binding.inviteLayout.visibility = View.INVISIBLE
                activity.respondToVipInvite(true)
            }
        }
    }
}
