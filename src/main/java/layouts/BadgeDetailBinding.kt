package layouts

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import carbon.widget.FrameLayout
import com.google.android.material.tabs.TabLayout

/**
 * The views of the message tab's layout (R.layout.fragment_message) that MessageFragment looks up:
 * the contacts button, the pager, the publish-post button, the rank button, the tab strip and the
 * title bar.
 */
class BadgeDetailBinding(
    val delegate: ConstraintLayout,
    val messageViewVote: ImageView,
    val viewExperience: ViewPager2,
    val contentView: FrameLayout,
    val parent: ImageView,
    val feed: TabLayout,
    val overlay: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = delegate
}
