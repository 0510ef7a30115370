/*
 * Shows one week-star entry from the "week_star" argument as a dialog: gift icon and name, up to
 * two prize tiers, a stage icon, the leading user's avatar and the host rank list. The view
 * binding lives from onCreateView to onDestroyView. DetailClickListener, UserClickListener and
 * StageUnlockTip reach back into that binding, into createPopup and into stageTwoCallback. The
 * stage value decides which of those listeners gets attached.
 */
package app.base.hilt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.databinding.DialogWeekStartDetailBinding
import app.image2.ImageLoader
import app.live.ui.MultiItemAdapter
import app.love.RankActionTask
import app.ui2.LogHolder
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.sdk.R as SdkR
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeekStarDetailFragment : HiltFragmentBase() {

    /**
     * Filled in onAttach, before any view callback reads it; a missing "week_star" argument throws
     * there.
     */
    private lateinit var model: WeekStarModel

    /**
     * Non-null only between onCreateView and onDestroyView; the listener classes dereference it
     * with !!, so they must only run while the view exists.
     */
    var binding: DialogWeekStartDetailBinding? = null

    /**
     * Set from outside the dialog; a null value makes the own user's avatar tap at stage 1 do
     * nothing.
     */
    var stageTwoCallback: RankActionTask? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // BundleCompat chooses the typed or the older getParcelable according to the API level.
        model = androidx.core.os.BundleCompat.getParcelable(requireArguments(), "week_star", WeekStarModel::class.java)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_week_start_detail, container, false)
        // Its Nothing return type lets it stand after ?: for any view type, and it stops view
        // creation with the missing view's resource name.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )
        val closeButton = view.findViewById<ImageButton>(R.id.close) ?: missingView(R.id.close)
        val contentLayout = view.findViewById<carbon.widget.ConstraintLayout>(R.id.content_layout)
            ?: missingView(R.id.content_layout)
        // The root must be a ConstraintLayout or the cast throws; the arguments follow the binding
        // constructor's order, so a layout change must keep both in step.
        binding = DialogWeekStartDetailBinding(
            view as ConstraintLayout,
            closeButton,
            contentLayout,
            view.findViewById<ImageView>(R.id.gift_icon) ?: missingView(R.id.gift_icon),
            view.findViewById<TextView>(R.id.gift_name) ?: missingView(R.id.gift_name),
            view.findViewById<RecyclerView>(R.id.rank_list) ?: missingView(R.id.rank_list),
            view.findViewById<TextView>(R.id.stage_1_prize) ?: missingView(R.id.stage_1_prize),
            view.findViewById<TextView>(R.id.stage_2_prize) ?: missingView(R.id.stage_2_prize),
            view.findViewById<ImageView>(R.id.stage_icon) ?: missingView(R.id.stage_icon),
            view.findViewById<ImageView>(R.id.stage_question) ?: missingView(R.id.stage_question),
            view.findViewById<carbon.widget.TextView>(R.id.upgrade_hint) ?: missingView(R.id.upgrade_hint),
            view.findViewById<ImageView>(R.id.user_avatar) ?: missingView(R.id.user_avatar)
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Sized on every start, once the dialog's window exists.
        setupDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogHolder.d("$model")
        // May be null; then no avatar is shown at any stage.
        val user = model.userInfo

        binding!!.apply {
            val giftIconUrl = android.support.v4.media.LiveRoomUtils.getGiftPngUrl(model.giftId.toInt())
            ImageLoader.loadWithPlaceholder(SdkR.drawable.ivp_common_default_avatar_80, giftIcon, giftIconUrl)
            giftName.text = model.getGiftName()

            val prizeList = model.prizeList
            // Each tier text is set only when the list holds that tier: an empty list leaves both
            // as laid out, and with one entry stage2Prize keeps its layout visibility. For
            // example, receivedGiftNum 100 gives a text starting "收到超过100个".
            if (prizeList.isNotEmpty()) {
                val stage1 = prizeList[0]
                val amount =
                    "收到超过${stage1.receivedGiftNum}个 奖励${
                        com.solvirio.loopinglayout.library.SvgaCacheFolder.S(
                            stage1.goldNum
                        )
                    }万金豆"
                stage1Prize.text = amount
            }
            if (prizeList.size > 1) {
                val stage2 = prizeList[1]
                stage2Prize.visibility = View.VISIBLE
                val amount =
                    "收到超过${stage2.receivedGiftNum}个 奖励${
                        com.solvirio.loopinglayout.library.SvgaCacheFolder.S(
                            stage2.goldNum
                        )
                    }万金豆"
                stage2Prize.text = amount
            }

            // At stage 1 the avatar listener uses (user, fragment) order, so the own user's tap
            // runs stageTwoCallback and other users see a waiting popup; at stages 2 and 3 the
            // (fragment, user) order shows who started stage two. Stage 0 shows only the question
            // icon, and any other value hides the stage icon.
            when (model.stage) {
                1 -> {
                    stageIcon.setImageResource(R.drawable.week_star_stage_1_icon)
                    if (user != null) {
                        userAvatar.visibility = View.VISIBLE
                        ImageLoader.loadWithPlaceholder(
                            SdkR.drawable.ivp_common_default_avatar_80,
                            userAvatar,
                            user.avatar
                        )
                        userAvatar.setOnClickListener(UserClickListener(user, this@WeekStarDetailFragment))
                        upgradeHint.visibility = View.VISIBLE
                    }
                }
                2, 3 -> {
                    stageIcon.setImageResource(R.drawable.week_star_stage_2_icon)
                    if (user != null) {
                        userAvatar.visibility = View.VISIBLE
                        ImageLoader.loadWithPlaceholder(
                            SdkR.drawable.ivp_common_default_avatar_80,
                            userAvatar,
                            user.avatar
                        )
                        userAvatar.setOnClickListener(UserClickListener(this@WeekStarDetailFragment, user))
                    }
                }
                0 -> {
                    stageIcon.setImageResource(R.drawable.week_star_stage_1_icon)
                    stageQuestion.visibility = View.VISIBLE
                    stageQuestion.setOnClickListener(DetailClickListener(this@WeekStarDetailFragment, 0))
                }
                else -> {
                    stageIcon.visibility = View.GONE
                }
            }

            rankList.adapter = MultiItemAdapter(model.hostList, 10)
            closeButton.setOnClickListener(DetailClickListener(this@WeekStarDetailFragment, 1))
        }
    }

    /**
     * Each call inflates a new popup, and callers choose where to show it. The null root drops the
     * layout root's own size parameters, so the popup wraps its content.
     */
    fun createPopup(message: String): PopupWindow {
        val popupWindow: PopupWindow
        val view = layoutInflater.inflate(R.layout.pop_week_star, null)
        view.findViewById<TextView>(R.id.message).text = message
        popupWindow =
            PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Lets the popup receive touches outside its window.
        popupWindow.isOutsideTouchable = true
        return popupWindow
    }

}
