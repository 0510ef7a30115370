/*
 * Shows a dialog with the details of one week-star entry, passed in as a parcelable WeekStarModel.
 * newInstance puts the model into the fragment arguments, and onAttach reads it back into model
 * before onViewCreated hands it to bindModel. bindModel fills in the gift icon and name, up to two
 * prize lines, a stage-specific icon and avatar, and the host ranking list through
 * WeekStarDetailRankAdapter. Tapping the stage question mark or the avatar opens a tip popup built
 * by createTipPopup, except that the current user's own avatar at stage 1 calls onTaskCompleted
 * instead.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.databinding.DialogWeekStartDetailBinding
import com.welvidor.natives.ivp.mainpage.rank.formatRankValue
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeekStarDetailDialogFragment : Hilt_WeekStarDetailDialogFragment() {

    companion object {
        /**
         * Key under which newInstance stores the model and onAttach reads it back.
         */
        const val WEEK_STAR_ARG_KEY = "week_star"

        /**
         * The model travels in the arguments rather than a constructor, so a recreated fragment
         * can rebuild it from the same bundle.
         */
        fun newInstance(model: WeekStarModel): WeekStarDetailDialogFragment {
            return WeekStarDetailDialogFragment().apply {
                val bundle = Bundle().apply { putParcelable(WEEK_STAR_ARG_KEY, model) }
                arguments = bundle
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: DialogWeekStartDetailBinding? = null

    /**
     * Reading this outside the onCreateView to onDestroyView window throws, so callers must run
     * only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onAttach, so reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: WeekStarModel

    /**
     * Set by the host of the dialog and invoked only when the user taps their own avatar at stage
     * 1; if it is null, that tap does nothing.
     */
    var onTaskCompleted: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! crashes if the fragment was created without the argument, so create it through
        // newInstance.
        model = requireArguments().getParcelable(WEEK_STAR_ARG_KEY)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogWeekStartDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        fillWindowWidth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe to read model here because onAttach always runs before onViewCreated.
        bindModel(model)
    }

    @SuppressLint("SetTextI18n")
    private fun bindModel(model: WeekStarModel) {
        Timber.e(model.toString())
        binding.apply {
            BitmapHelper.loadImageWithPlaceholder(
                requireContext(),
                giftIcon,
                UrlHelper.giftPngUrl(model.giftId),
                com.welvidor.natives.ivp.sdk.R.drawable.ivp_common_default_avatar_80,
            )

            giftName.text = model.getGiftName()

            // The first prize line is filled only when prizeList is non-empty. The cast throws
            // ClassCastException if the element is not a WeekStarPrize.
            if (model.prizeList.isNotEmpty()) {
                val stagePrizeHostList1 = model.prizeList[0] as WeekStarPrize
                stage1Prize.text =
                    "收到超过" + stagePrizeHostList1.receivedGiftNum + "个 奖励" + formatRankValue(
                        stagePrizeHostList1.goldNum
                    ) + "万金豆"
            }

            // The second line is made visible only when there are at least two prizes, and entries
            // after index 1 are ignored.
            if (model.prizeList.size > 1) {
                val stagePrizeHostList2 = model.prizeList[1] as WeekStarPrize
                stage2Prize.visibility = View.VISIBLE
                stage2Prize.text =
                    "收到超过" + stagePrizeHostList2.receivedGiftNum + "个 奖励" + formatRankValue(
                        stagePrizeHostList2.goldNum
                    ) + "万金豆"
            }

            // Stage 0 shows the stage-1 icon and a question mark that opens a hint. Stage 1 adds
            // the userInfo avatar and the upgrade hint, and stages 2 and 3 show the stage-2 icon
            // with the avatar. Any other value hides the icon. A null userInfo leaves the avatar
            // in its layout state.
            when (model.stage) {
                0 -> {
                    stageIcon.setImageResource(R.drawable.week_star_stage_1_icon)
                    stageQuestion.visibility = View.VISIBLE
                    stageQuestion.setOnClickListener {
                        runIfNotFastClick(it) {
                            showSecondStageHint()
                        }
                    }
                }

                1 -> {
                    stageIcon.setImageResource(R.drawable.week_star_stage_1_icon)
                    model.userInfo?.let { user ->
                        bindStageOneUser(user, userAvatar)
                        upgradeHint.visibility = View.VISIBLE
                    }
                }

                2, 3 -> {
                    stageIcon.setImageResource(R.drawable.week_star_stage_2_icon)
                    model.userInfo?.let { user ->
                        bindStageTwoUser(user, userAvatar)
                    }
                }

                else -> stageIcon.visibility = View.GONE
            }

            // List order sets the medals, because the adapter picks the rank icon from the item
            // position.
            val rankAdapter = WeekStarDetailRankAdapter(model.hostList)
            rankList.adapter = rankAdapter

            // dismissAllowingStateLoss avoids the exception that dismiss throws after the state
            // has been saved.
            closeButton.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    /**
     * At stage 1 the current user's own avatar fires onTaskCompleted, while any other user's
     * avatar shows a popup naming that user.
     */
    private fun bindStageOneUser(user: WeekStarUser, avatarView: ImageView) {
        with(avatarView) {
            visibility = View.VISIBLE
            BitmapHelper.loadImageWithPlaceholder(
                context,
                avatarView,
                user.avatar,
                com.welvidor.natives.ivp.sdk.R.drawable.ivp_common_default_avatar_80,
            )
            setOnClickListener {
                runIfNotFastClick(it) {
                    if (user.isSelf) {
                        onTaskCompleted?.invoke()
                    } else {
                        showMessagePopup("等待玩家" + user.nickname + "开启二阶任务")
                    }
                }
            }
        }
    }

    /**
     * At stages 2 and 3 every tap only shows a popup naming the user, and no callback fires.
     */
    private fun bindStageTwoUser(user: WeekStarUser, avatarView: ImageView) {
        with(avatarView) {
            visibility = View.VISIBLE
            BitmapHelper.loadImageWithPlaceholder(
                context,
                avatarView,
                user.avatar,
                com.welvidor.natives.ivp.sdk.R.drawable.ivp_common_default_avatar_80,
            )
            setOnClickListener {
                runIfNotFastClick(it) {
                    showMessagePopup("由玩家" + user.nickname + "开启")
                }
            }
        }
    }


    /**
     * The negative dp offsets move the popup left of and above its default drop-down spot under
     * stageQuestion.
     */
    private fun showSecondStageHint() {
        createTipPopup("第一个达成一阶任务的主播的头号贡献粉丝可选择开启二阶任务，以赢取更高奖励")
            .showAsDropDown(
                binding.stageQuestion, intDpToPx(-160), intDpToPx(-92)
            )
    }

    /**
     * showAtLocation takes the window token from userAvatar and places the popup at the window's
     * top-end corner, offset by 60dp and 32dp.
     */
    private fun showMessagePopup(text: String) {
        createTipPopup(text)
            .showAtLocation(
                binding.userAvatar, Gravity.END or Gravity.TOP,
                intDpToPx(60), intDpToPx(32)
            )
    }

    @SuppressLint("InflateParams")
    private fun createTipPopup(text: String): PopupWindow {
        // Inflated with a null parent, which is why the lint warning is suppressed. Each call
        // builds a new PopupWindow, and nothing here dismisses earlier ones.
        val popupWindow = PopupWindow(
            layoutInflater.inflate(R.layout.pop_week_star, null),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.contentView.findViewById<TextView>(R.id.message).text = text
        popupWindow.isOutsideTouchable = true
        return popupWindow
    }
}
