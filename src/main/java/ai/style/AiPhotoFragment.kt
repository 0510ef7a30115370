/*
 * Shows one photo beside AI style results and swaps the right-hand panel between the original
 * image and generated images. onAttach reads the photo Uri from the arguments. onViewCreated wires
 * the clicks and subscribes to the activity-scoped PhotoEditViewModel: Generated states and
 * sourcePath load a URL, Error states with reset restore the original, and pageEditStateLive
 * selects a style whose generatedUrl is shown. startGeneration uploads the photo and hands the
 * resulting URL to the view model. Every exit goes through onBackPressed, which asks for
 * confirmation only while Progress is active, and then through exitPage.
 */
package ai.style

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.cos.COSManager
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.sdk.R.string
import dagger.hilt.android.AndroidEntryPoint
import app.ai.PhotoEditViewModel
import app.binding.AigcLayoutBinding
import com.welvidor.ivp.core.util.getParcelableCompat
import app.ui2.LogHolder
import util.applyNavigationBarPadding
import com.welvidor.natives.ivp.common.MediaUploadViewModel as EditPhotoInfoViewModel
import app.love.BaseFragment
import app.ui.AlertDialogBuilder
import app.ui.PopupDialogFragment
import app.ui2.CommonUtils
import upload.BucketHolder
import upload.CosUploader
import com.welvidor.ivp.core.api.model.PublishMediaType

@AndroidEntryPoint
class AiPhotoFragment : BaseFragment() {

    /**
     * Activity-scoped, so its catalog, UI state and events are shared with other fragments of the
     * same activity and survive this fragment's removal.
     */
    val photoViewModel by activityViewModels<PhotoEditViewModel>()
    val editViewModel by viewModels<EditPhotoInfoViewModel>()

    /**
     * Only its styles property is used here; while it is null, showStyle falls back to the
     * original photo and the hand-off in onDestroyView is skipped.
     */
    var styleCatalog: StylePageAdapter? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access assumes the
     * view exists.
     */
    var binding: AigcLayoutBinding? = null
    /**
     * Set in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var photoUri: Uri
    /**
     * Created on the first startGeneration call and reused for later uploads.
     */
    var photoLoader: CosUploader? = null
    var credential: Credential? = null
    /**
     * Holds the confirmation dialog built in onBackPressed.
     */
    var dialog: PopupDialogFragment? = null

        override fun onAttach(context: Context) {
        super.onAttach(context)

        // A missing "photo_uri" argument makes requireNotNull throw IllegalArgumentException, so
        // attach fails rather than leaving photoUri unset.
        photoUri = requireNotNull(arguments?.getParcelableCompat<Uri>("photo_uri"))

        LogHolder.logInfo(photoUri.toString())
    }

        override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_ai_photo, container, false)
        // Binds to the inflated root so the view ids come from fragment_ai_photo.
        binding = AigcLayoutBinding.bind(view)
        return view
    }

        override fun onDestroyView() {
        super.onDestroyView()

        // Hand the loaded styles back to the shared view model
        styleCatalog?.styles?.let { photoViewModel.photoResultLive.value = it }
        // Cleared after the hand-off so the binding is not held past the view's lifetime; any
        // later binding!! access throws NullPointerException.
        binding = null
    }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.rootLayout.applyNavigationBarPadding()

        (binding!!.toolbar as Toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        binding!!.avatarImage.setOnClickListener {
            onBackPressed()
        }


        // Tied to viewLifecycleOwner, so the callback is removed with the view; while it is
        // registered, it replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }

        binding!!.tabButton.setOnClickListener { photoViewModel.loadCatalog() }
        binding!!.leftPanel.setOnClickListener { showOriginalPhoto() }
        // Generated loads its URL, and Error with reset=true restores the original; Error with
        // reset=false and any other state leave the panel unchanged.
        photoViewModel.uiStateLive.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Generated -> loadPreview(state.url)
                is Error -> if (state.reset) showOriginalPhoto()
                else -> Unit
            }
        }
        photoViewModel.messageEventLive.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        photoViewModel.finishedEventLive.observe(viewLifecycleOwner) {
            exitPage()
        }
        // sourcePath and Generated both feed loadPreview, so whichever emits last decides what the
        // panel shows.
        photoViewModel.sourcePath.observe(viewLifecycleOwner) {
            loadPreview(it)
        }
        photoViewModel.photoResultLive.observe(viewLifecycleOwner) {
            styleCatalog?.styles = it
        }
        photoViewModel.pageEditStateLive.observe(viewLifecycleOwner) {
            showStyle(it)
        }
        photoViewModel.apply {
            // The catalog is fetched only when photoResult has no value or is empty; otherwise the
            // existing result is kept.
            if (photoResult.value.isNullOrEmpty()) {
                loadCatalog()
            }
        }
        photoViewModel.credentialLive.observe(viewLifecycleOwner) {
            credential = it
        }
    }

        /**
         * true tints the button pink and keeps any existing click listener; false tints it grey
         * and removes the listener, so taps do nothing.
         */
        fun updateDoneButton(submitting: Boolean) {
        binding!!.confirmButton.apply {
            if (submitting) {
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FB549C"))
            } else {
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#6D7278"))
                setOnClickListener(null)
            }
        }
    }

    /**
     * The bucket name is wrapped in BucketHolder; photoUri.path!! throws NullPointerException for
     * a Uri without a path. Progress is ignored, and completion passes the uploaded URL to
     * onPhotoUploaded.
     */
    fun startGeneration(bucket: String) {
        LogHolder.logInfo(photoUri.path)
        if (photoLoader == null) {
            photoLoader = CosUploader(requireContext(), CommonUtils.getCurrentUid())
        }
        photoLoader!!.upload(photoUri.path!!, BucketHolder(bucket), PublishMediaType.IMAGE, object : COSManager.OnUploadListener {
            override fun onProgress(percent: Int) {}
            override fun onComplete(url: String) = photoViewModel.onPhotoUploaded(url)
            // The uploader reports off the main thread; a failed upload ends the run as a failed generation.
            override fun onError() { activity?.runOnUiThread { photoViewModel.emitError() } }
        })
    }

        fun loadPreview(url: String) {
        // Any exception thrown while starting the load, such as a ClassCastException from the
        // ImageView cast, is printed and swallowed, leaving the previous image in place.
        binding!!.rightPanel.run {
            try {
                Glide.with(this)
                    .load(url)
                    .into(this as ImageView)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * A null position restores the original. Otherwise it reads
     * styles.get(group).get(index).generatedUrl; a missing catalog, a missing entry, or a null or
     * empty URL also restores the original. For example, position group=1, index=2 with an empty
     * generatedUrl shows photoUri.
     */
    fun showStyle(index: StylePosition?) {
        if (index == null) {
            showOriginalPhoto()
            return
        }

        val url = styleCatalog?.styles
            ?.get(index.group)
            ?.get(index.index)
            ?.generatedUrl

        if (url.isNullOrEmpty()) {
            showOriginalPhoto()
        } else {
            loadPreview(url)
        }
    }

        fun showOriginalPhoto() {
        // Uses the same error handling as loadPreview, but loads the local photoUri instead of a
        // remote URL.
        binding!!.rightPanel.run {
            val uri = photoUri
            try {
                Glide.with(this)
                    .load(uri)
                    .into(this as ImageView)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun onBackPressed() {
        // Leaving during Progress needs confirmation; every other state exits at once.
        if (photoViewModel.uiStateLive.value !is Progress) {
            exitPage()
        } else {
            // The negative button passes a null listener, so it only closes the dialog; only the
            // positive button calls exitPage.
            dialog = AlertDialogBuilder(requireContext()).apply {
                title = "编辑提示"
                message =
                    "您当前正在使用AI换脸功能，换脸照片正在生成中，确定退出此编辑模式么？您生成的照片将会由系统私信发送给您。"
                setNegativeButton(string.imi_common_button_cancel, null)
                setPositiveButton(string.imi_common_button_ok, DialogInterface.OnClickListener { _, _ ->
                    exitPage()
                })
            }.create().also {
                it.show()
            }
        }
    }

    fun exitPage() {
        LogHolder.logInfo()
        // allowStateLoss lets the removal commit even after the activity has saved its state,
        // instead of throwing IllegalStateException.
        requireActivity().supportFragmentManager.commit(allowStateLoss = true) {
            remove(this@AiPhotoFragment)
        }
    }
}
