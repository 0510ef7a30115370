/*
 * A dialog that shows one Badge's icon, name, description and expiry. newInstance stores the badge
 * in the arguments under ARG_BADGE. onAttach reads it back, so the badge is set before any view is
 * built. onViewCreated then paints a gradient header and fills the views. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.user.badge

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.data.Badge
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.databinding.DialogBadgeDetailBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BadgeDetailDialogFragment : Hilt_BadgeDetailDialogFragment() {

    private var _binding: DialogBadgeDetailBinding? = null
    /**
     * Throws when used outside the view lifecycle, while _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var badge: Badge

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireNotNull throws IllegalArgumentException when there are no arguments or they hold
        // no Badge under ARG_BADGE. This happens, for example, when the fragment is created with
        // the bare constructor instead of newInstance.
        badge = requireNotNull(
            arguments?.let {
                // API 33 and later use the typed getParcelable. Older releases use the untyped
                // form followed by a safe cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_BADGE, Badge::class.java)
                } else {
                    it.getParcelable<Parcelable>(ARG_BADGE) as? Badge
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogBadgeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view objects, because the fragment instance can
        // outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyHeaderGradient()
        showBadgeDetail()
    }

    private fun applyHeaderGradient() {
        // Top-to-bottom gradient from a fixed colour to white.
        binding.contentLayout.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#ACBCE0"), Color.WHITE),
        )
    }

    private fun showBadgeDetail() {
        val context = requireContext()
        with(binding) {
            BitmapHelper.loadImage(context, icon, badge.icon)
            name.text = badge.badgeName
            desc.text = badge.description
            val expiryDays = badge.expiryDays
            // An empty expiryDays means the badge never expires. Otherwise the value is prefixed
            // to the suffix, so "7" shows 7日后失效.
            expireTime.text = if (expiryDays.isEmpty()) "永久有效" else expiryDays + "日后失效"
            // dismissAllowingStateLoss lets the close tap dismiss the dialog even after state has
            // been saved, instead of throwing.
            close.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    companion object {
        const val ARG_BADGE = "badge"

        fun newInstance(badge: Badge): BadgeDetailDialogFragment {
            return BadgeDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_BADGE, badge)
                }
            }
        }
    }
}
