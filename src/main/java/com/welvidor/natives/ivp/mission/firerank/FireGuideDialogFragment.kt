/*
 * A dismissable guide dialog with no title and a style that has no dimmed background. It inflates
 * its view binding when the view is created, drops the binding when the view is destroyed,
 * stretches to the window width each time it starts, and closes when the close button is tapped.
 */
package com.welvidor.natives.ivp.mission.firerank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogFireGuideBinding

class FireGuideDialogFragment : BaseDialogFragmentKt() {

    private var _binding: DialogFireGuideBinding? = null
    /**
     * The binding can only be read between onCreateView and onDestroyView. Reading it outside that
     * span throws on the null _binding.
     */
    private val binding: DialogFireGuideBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogFireGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets go of the view hierarchy while the fragment itself lives
        // on.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        fillWindowWidth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener {
            // The state-loss variant does not throw if the click arrives after the state has been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    companion object {

        fun newInstance(): FireGuideDialogFragment {
            return FireGuideDialogFragment()
        }
    }
}
