package profile

import android.view.View
import com.welvidor.ivp.core.base.ItemClickListener
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity

/**
 * A tap on any impression of the profile list opens the impression screen of that user.
 */
class ImpressionItemClickListener(
    private val userId: Int,
    private val nickname: String,
    private val impressionAddable: Boolean
) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        ImpressionActivity.start(view.context, userId, nickname, impressionAddable)
    }
}
