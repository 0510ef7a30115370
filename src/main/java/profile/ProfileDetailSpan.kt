/*
 * Clickable span that opens the guardian detail screen for tag 0 and the love detail screen for
 * any other tag, casting payload to the matching detail type.
 */
package profile

import android.os.Parcelable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.welvidor.natives.ivp.profile.guardian.GuardianDetail
import com.welvidor.natives.ivp.profile.love.LoveDetail
import com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity

class ProfileDetailSpan(
        private val fragment: ProfileFragment,
        private val payload: Parcelable,
        private val tag: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (tag) {
            0 -> {
                val detail = payload as GuardianDetail
                com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailActivity.start(fragment.requireContext(), detail)
            }
            else -> {
                // Any tag other than 0 lands here, so payload must then be a LoveDetail or the
                // cast throws.
                val detail = payload as LoveDetail
                ProfileLoveDetailActivity.start(fragment.requireContext(), detail)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Both branches turn the underline off and set no color, so every tag draws the same.
        when (tag) {
            0 -> ds.isUnderlineText = false
            else -> ds.isUnderlineText = false
        }
    }
}
