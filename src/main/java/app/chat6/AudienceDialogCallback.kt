/*
 * Handles updates that reach the user info dialog, and the construction type decides how v is
 * read. Type 0 receives a RoomAudienceInfo, fills the header, car and badges, and attaches an
 * AudienceActionCallback to each action view. Type 1 dismisses when a OneShot yields true, type 2
 * always dismisses, and any other type opens the mall. Dismissal uses dismissAllowingStateLoss, so
 * it can run after the fragment's state has been saved.
 */
package app.chat6

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.common.activity.IvpMallActivity
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import android.support.v4.media.LiveRoomUtils
import app.image2.ImageLoader
import app.lazy2.OneShot
import app.ui2.CommonUtils
import kotlinx.coroutines.launch

class AudienceDialogCallback(
    private val fragment: UserInfoDialog,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        when (type) {
            0 -> {
                val audienceInfo = v as RoomAudienceInfo

                // The !! throws if the binding is null, so this branch must only run while the
                // dialog's view exists.
                val binding = fragment.binding!!
                ImageLoader.load(binding.ivUserinfoAvatar, audienceInfo.avatarUrl)
                CommonUtils.setNickname(binding.tvUserinfoNickname, audienceInfo.name)

                if (audienceInfo.vip > 0) {
                    binding.ivUserinfoVip.visibility = View.VISIBLE
                    binding.ivUserinfoVip.setImageResource(
                        IvpCommonUtils.getVipIconRes(audienceInfo.vip)
                    )
                } else {
                    // INVISIBLE keeps the icon's layout space, while GONE, used for the car image
                    // below, removes it.
                    binding.ivUserinfoVip.visibility = View.INVISIBLE
                }
                CommonUtils.setCountWithIcon(binding.tvUserinfoId, audienceInfo.id, audienceInfo.goodNum, -1)

                // A car value of 0 means no car: the image is hidden and the placeholder view is
                // shown.
                if (audienceInfo.car == 0) {
                    fragment.carImage.visibility = View.GONE
                    fragment.noCarView.visibility = View.VISIBLE
                } else {
                    val carPath = LiveRoomUtils.getCarShowBigPngUrl(audienceInfo.car)
                    // A load failure is only printed, so the rest of the dialog is still bound.
                    try {
                        Glide.with(fragment.carImage).load(carPath).into(fragment.carImage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Badges load in the fragment's lifecycleScope, so the work is cancelled when the
                // dialog's lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    loadAudienceBadges(audienceInfo, fragment)
                }

                // Each action view gets its own callback, and the number selects the matching
                // branch of AudienceActionCallback.
                IvpCommonUtils.setOnClickAction(fragment.sealLayout, AudienceActionCallback(
                    fragment,
                    audienceInfo,
                    1
                ))
                IvpCommonUtils.setOnClickAction(fragment.chatLayout, AudienceActionCallback(
                    fragment,
                    audienceInfo,
                    2
                ))
                IvpCommonUtils.setOnClickAction(fragment.whisperLayout, AudienceActionCallback(
                    fragment,
                    audienceInfo,
                    3
                ))
                IvpCommonUtils.setOnClickAction(fragment.shutLayout, AudienceActionCallback(
                    fragment,
                    audienceInfo,
                    4
                ))
                IvpCommonUtils.setOnClickAction(fragment.kickLayout, AudienceActionCallback(
                    fragment,
                    audienceInfo,
                    5
                ))
                IvpCommonUtils.setOnClickAction(fragment.attentionLayout, AudienceActionCallback(
                    fragment,
                    audienceInfo,
                    6
                ))
                // The car image is wired to type 0, which opens the car dialog, whether or not the
                // car image is shown.
                IvpCommonUtils.setOnClickAction(fragment.carImage, AudienceActionCallback(
                    fragment,
                    audienceInfo,
                    0
                ))
            }

            1 -> {
                val boolean = v as OneShot<Boolean>
                // Comparing with == true treats both null and false as keep open.
                if (boolean.take() == true) {
                    fragment.dismissAllowingStateLoss()
                }
            }
            2 -> {
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                val intent = Intent(fragment.requireContext(), IvpMallActivity::class.java)
                // The mall is opened with classify "2" and an empty roomId.
                intent.putExtra("classify", "2")
                intent.putExtra("roomId", "")
                fragment.requireActivity().startActivity(intent)
            }
        }
    }
}
