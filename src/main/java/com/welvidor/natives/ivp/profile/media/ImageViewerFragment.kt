/*
 * Shows one remote image full-screen. The URL travels in the fragment arguments, is read when the
 * fragment attaches, and is loaded with Glide once the view exists, with a white loading spinner
 * shown until it arrives. The view binding lives only between view creation and view destruction.
 */
package com.welvidor.natives.ivp.profile.media

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.util.createLoadingDrawable
import com.welvidor.natives.ivp.databinding.FragmentImageViewerBinding

class ImageViewerFragment : Fragment() {

    companion object {
        const val IMAGE_URL_KEY = "image_url"

        /**
         * Putting the URL in arguments lets it be restored when the system recreates the fragment.
         */
        fun newInstance(imageUrl: String) = ImageViewerFragment().apply {
            arguments = Bundle().apply {
                putString(IMAGE_URL_KEY, imageUrl)
            }
        }
    }

    private var imageUrl: String? = null

    private var _binding: FragmentImageViewerBinding? = null
    /**
     * Only valid between onCreateView and the reset in onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImageViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding here keeps the destroyed view from being held after the fragment
        // outlives it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onAttach has already run, so imageUrl is set when this load starts.
        loadImage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        imageUrl = arguments?.getString(IMAGE_URL_KEY)
        // A missing URL argument fails right away at attach rather than later at load.
        if (imageUrl == null) throw IllegalArgumentException("must parse image url as argument")
    }

    private fun loadImage() {
        // With no attached context nothing is loaded.
        context?.let { context ->
            val loadingDrawable = createLoadingDrawable(context, Color.WHITE).apply {
                // The drawable is started before it is used as the placeholder, so it animates
                // while the image loads.
                start()
            }

            Glide.with(context)
                .load(imageUrl)
                .placeholder(loadingDrawable)
                .into(binding.imagePreview)
        }
    }
}
