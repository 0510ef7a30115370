/*
 * Shows the photo being edited and forwards toolbar and button taps to the hosting activity, which
 * does the cut, AI, confirm and back work. The view model is shared with the activity, and each
 * result it posts is drawn into the preview. onViewCreated registers the observer first, then the
 * toolbar and confirm handlers, then the cut and AI buttons.
 */
package com.welvidor.natives.ivp.profile.media.editphoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.databinding.FragmentPhotoEditBinding
import app.util.BundleUtils.requirePhotoEditActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhotoEditFragment : Hilt_PhotoEditFragment() {

    companion object {
        fun newInstance(): PhotoEditFragment {
            return PhotoEditFragment()
        }
    }

    /**
     * activityViewModels returns the same instance the activity and its other fragments use.
     */
    private val viewModel: PhotoEditViewModel by activityViewModels()

    private var _binding: FragmentPhotoEditBinding? = null
    /**
     * _binding is set only between onCreateView and onDestroyView, so reading mBinding outside
     * that span throws.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPhotoEditBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the old view hierarchy after its view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeResult()
        setupListeners()
        initViews()
    }

    private fun initViews() {
        // The AI button shows only when the view model reports authenticated. The flag is read
        // once, so a later change does not update the button.
        mBinding.ai.isVisible = viewModel.authenticated
        mBinding.cut.setOnClickListener {
            it.runIfNotFastClick {
                requirePhotoEditActivity(this).cutPhoto()
            }
        }
        mBinding.ai.setOnClickListener {
            it.runIfNotFastClick {
                requirePhotoEditActivity(this).addAiEvent()
            }
        }
    }

    private fun setupListeners() {
        // Back navigation is not wrapped in runIfNotFastClick, unlike confirm, cut and AI.
        mBinding.editPhotoToolbar.setNavigationOnClickListener {
            requirePhotoEditActivity(this).navigateBack()
        }
        mBinding.confirm.setOnClickListener {
            it.runIfNotFastClick {
                requirePhotoEditActivity(this).confirm()
            }
        }
    }

    private fun observeResult() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and mBinding is
        // never read without a view.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            BitmapHelper.showBitmap(mBinding.preview, result.bitmap)
        }
    }
}
