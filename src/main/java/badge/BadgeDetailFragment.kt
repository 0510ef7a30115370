/*
 * Dialog that shows one Badge passed in its arguments under the key "badge". The badge is read in
 * onAttach. The view binding lives from onCreateView to onDestroyView. The views are filled in
 * onViewCreated from the badge's icon, name, description and expiry.
 */
package badge

import com.welvidor.natives.ivp.common.BaseDialogFragment
import app.love.HiltBaseDialogFragment
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.welvidor.ivp.core.data.Badge
import com.welvidor.natives.ivp.sdk.databinding.DialogBadgeDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import app.image2.ImageLoader

@AndroidEntryPoint
class BadgeDetailFragment : HiltBaseDialogFragment() {

    private lateinit var badge: Badge
    private var binding: DialogBadgeDetailBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the arguments are missing or have no Badge under "badge", so callers must
        // always supply one.
        badge = requireNotNull(arguments?.let { BundleCompat.getParcelable(it, "badge", Badge::class.java) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DialogBadgeDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone. binding!! in onViewCreated relies on
        // onCreateView having set it first.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // Vertical gradient from the fixed color at the top to white at the bottom.
            contentLayout.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor("#ACBCE0"), Color.WHITE)
            )
            ImageLoader.loadQuietly(requireContext(), icon, badge.icon)
            name.text = badge.badgeName
            desc.text = badge.description
            val expiryDays = badge.expiryDays
            // An empty expiryDays means permanently valid. Otherwise the day count is inserted,
            // e.g. "30" gives "30日后失效".
            expireTime.text = if (expiryDays.isEmpty()) "永久有效" else "${expiryDays}日后失效"
            close.setOnClickListener { requireDialog().dismiss() }
        }
    }
}
