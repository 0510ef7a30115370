/*
 * Shows an edited photo with confirm, crop and AI actions, backed by a view model shared at
 * activity scope. Observers refresh the preview and a tag layout. The buttons call into the host,
 * which must be a PhotoEditActivity, to return the edit result, open cropping or exit.
 */
package app.ai

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.protobuf.SharedHelpers
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.databinding.FragmentPhotoEditBinding
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ivp.dispatch.DispatchLambda
import util.applySystemBarInsetsPadding

/**
 * Shows the edited photo with confirm, crop and AI actions.
 */
@AndroidEntryPoint
class PhotoEditFragment : Fragment() {
    private val viewModel: PhotoEditViewModel by activityViewModels()

    /**
     * Null outside the view's lifetime. Observers tied to viewLifecycleOwner stop before
     * onDestroyView clears it, so their binding!! calls see a live view.
     */
    var binding: FragmentPhotoEditBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentPhotoEditBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.root.applySystemBarInsetsPadding()
        viewModel.editResultLive.observe(viewLifecycleOwner) {
            val preview = binding!!.preview
            // An exception from the Glide call is printed and swallowed, so the observer keeps
            // running for later results.
            try {
                Glide.with(preview).load(it.uri).into(preview)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel.sourcePathLive.observe(viewLifecycleOwner) {
            // The emitted Boolean drives the tag layout directly: true shows it, and false removes
            // it from layout.
            binding!!.aigcTagLayout.root.isVisible = it
        }
        binding!!.editPhotoToolbar.setNavigationOnClickListener {
            (requireActivity() as PhotoEditActivity).confirmExit()
        }
        binding!!.confirm.setOnClickListener {
            // Ignores repeated fast clicks
            if (!SharedHelpers.M(it)) {
                val act = requireActivity() as PhotoEditActivity
                val i = Intent()
                // The result Intent carries act.editResult under "edit_result" with RESULT_OK, for
                // the launching screen to read.
                i.putExtra("edit_result", act.editResult)
                act.setResult(Activity.RESULT_OK, i)
                act.finish()
            }
        }
        // This is read once here and not observed, so a later change to canPost does not show or
        // hide the AI button.
        binding!!.ai.isVisible = viewModel.canPost
        binding!!.cut.setOnClickListener {
            if (!SharedHelpers.M(it)) {
                (requireActivity() as PhotoEditActivity).showCropFragment()
            }
        }
        binding!!.ai.setOnClickListener {
            IvpCommonUtils.handleClick(it, DispatchLambda(24, this))
        }
    }

}
