/*
 * Shows one spot message as a dialog with sender and receiver avatars and names, the gift icon and
 * value, the zone, a jump button and a rule link. Inputs are read from arguments in onAttach, so
 * the fields are filled before any view exists. The binding lives only from onCreateView to
 * onDestroyView. Navigation is handed to the parent through the "spotNav" fragment result rather
 * than done here. The rule link opens SpotRuleFragment with the spot's price.
 */
package app.bratabex

import com.welvidor.natives.ivp.sdk.databinding.FragmentSpotDetailBinding
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.util.DivideSettings
import com.welvidor.natives.ivp.common.util.Partition
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.ivp.core.util.getParcelableCompat
import app.image2.ImageLoader
import javax.inject.Inject

@AndroidEntryPoint
class SpotDetailFragment : HiltInjectableFragment() {

    private var binding: FragmentSpotDetailBinding? = null

    private var spot: SpotMessage? = null
    private var hostId: Int = 0
    private var roomId = ""
    private var avatarUrl = ""

    @Inject
    lateinit var partitionManager: DivideSettings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing keys take Bundle defaults: hostId becomes 0 and roomId and avatarUrl become
        // empty. A missing spot stays null, which skips all view setup below.
        arguments?.let {
            spot = it.getParcelableCompat("spot", SpotMessage::class.java)
            hostId = it.getInt("hostId")
            roomId = it.getString("roomId", "")
            avatarUrl = it.getString("avatarUrl", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_spot_detail, container, false).also {
            binding = FragmentSpotDetailBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here because onCreateView has just set it and only onDestroyView clears it.
        val binding = binding!!
        setDialogBackground(binding.root)
        spot?.let {
            val spot = it

            val senderAvatar: String? = spot.avatar
            binding.senderAvatar.loadAvatar(spot.avatarId, senderAvatar)

            binding.receiverAvatar.loadAvatar(spot.targetAvatarId, spot.targetAvatar)
            binding.senderNickname.text = spot.fn
            binding.receiverNickname.text = spot.tn
            binding.sendText.text = "${spot.timestamp}\n送出了"
            binding.giftIcon.also {
                // Adds the extension only when absent: giftSn "12" becomes "12.png", while
                // "12.png" is kept as is. The result is then appended to the gift base URL.
                val digit = spot.giftSn.takeIf { sn -> sn.endsWith(".png") } ?: "${spot.giftSn}.png"
                ImageLoader.loadQuietly(it.context, it, android.support.v4.media.LiveRoomUtils.getGiftPngBaseUrl() + digit)
            }
            SpannableTextBuilder().apply {
                val pinkColor = Color.parseColor("#F73DA2")

                setText("价值")
                setText(" ${spot.totalPrice} ")
                foregroundColor = pinkColor

                setText("金豆的")
                setText(" ${spot.giftNum} ")
                foregroundColor = pinkColor

                appendNewline()

                setText("个")
                setText(spot.giftName)
                foregroundColor = pinkColor

                setText("礼物")
                build()
            }
            // The styled text is read from the shared SpannableTextBuilder.buffer, so this line
            // must follow build().
            binding.giftDetail.text = SpannableTextBuilder.buffer

            spot.area.let {
                val area = it
                // Area 1 uses the first zone icon; every other value, including 0, uses the
                // second.
                binding.zoneIcon.setImageResource(
                    if (area == 1) {
                        R.drawable.icon_dialog_spot_zone1
                    } else {
                        R.drawable.icon_dialog_spot_zone2
                    }
                )
                SpannableTextBuilder().apply {
                    val yellowColor = Color.parseColor("#FFB700")
                    // An area with no matching entry shows Partition.ONE's name.
                    val zoneName =
                        (Partition.entries.firstOrNull { p -> p.area == area }
                            ?: Partition.ONE).displayName
                    setText("本条焦点属于 ")
                    setText(zoneName)
                    foregroundColor = yellowColor
                    build()
                }
                // Read after build() for the same reason as the gift text above; a second builder
                // has replaced the buffer by now.
                binding.zoneText.text = SpannableTextBuilder.buffer
            }
            // Hidden when the spot belongs to the current host. The Int hostId is compared as
            // text, so 0 matches only "0".
            binding.spotNav.visibility = if (hostId.toString() == spot.hostId) View.GONE else View.VISIBLE
            binding.spotNav.setOnClickListener {
                // The hosting screen navigates to the spot's room.
                parentFragmentManager.setFragmentResult(
                    "spotNav",
                    bundleOf("area" to spot.area, "spot" to spot)
                )
            }
            binding.rule.apply {
                // Enlarge the touch area of the rule icon once it is laid out.
                val parentView = parent as View
                // Posted so the hit rect is read after layout, when the icon has real bounds.
                parentView.post {
                    val bounds = Rect()
                    getHitRect(bounds)
                    // A negative inset grows the rect by 20 px on each side, so a 40x40 icon gets
                    // an 80x80 touch area.
                    bounds.inset(-20, -20)
                    parentView.touchDelegate = TouchDelegate(bounds, this)
                }
                setOnClickListener {
                    SpotRuleFragment().apply {
                        // Passed under "price", the key SpotRuleFragment reads back with getInt.
                        arguments = bundleOf("price" to spot.totalPrice)
                    }.show(childFragmentManager, null)
                }
            }
        }
    }
}
