/*
 * Runs an AI restyling screen for one photo. The user picks a style template from tabbed pages,
 * and the photo is uploaded to COS storage. Generation results are then previewed and passed back
 * to the shared edit view model. Screen state comes from LiveData on the activity-scoped
 * PhotoEditViewModel, which drives button visibility, progress and the choice of preview image.
 * Generating needs a selected template; the upload path gets and caches a COS credential, sets up
 * the manager, uploads, and then starts generation with the uploaded URL and the template's model
 * image.
 */
package com.welvidor.natives.ivp.profile.media.editphoto.ai

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.cos.COSManager
import com.welvidor.ivp.core.cos.ServerBucket
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.MediaUploadViewModel
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.databinding.FragmentAiPhotoBinding
import com.welvidor.natives.ivp.profile.media.editphoto.photoEditActivity
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditViewModel
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.glide.transformations.BlurTransformation

@AndroidEntryPoint
class AIPhotoFragment : Hilt_AIPhotoFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; binding throws through !! if it
     * is used outside that window.
     */
    private var _binding: FragmentAiPhotoBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onAttach from the fragment arguments, so every later step that reads it runs after
     * attach.
     */
    private lateinit var photoUri: Uri
    /**
     * Stays null until the models LiveData first emits, so each use goes through a safe call and
     * is skipped before then.
     */
    private var pagerAdapter: AIStylePagerAdapter? = null

    /**
     * Shared with the host activity, so state, selection and results outlive this fragment's
     * removal.
     */
    private val editViewModel: PhotoEditViewModel by activityViewModels()
    private val uploadViewModel: MediaUploadViewModel by viewModels()

    private var cosManager: COSManager? = null
    /**
     * Cached after the first successful fetch, so later generate requests in this instance skip
     * the credential request.
     */
    private var credential: Credential? = null

    private var loadingDialog: Dialog? = null

    /**
     * Creates the manager lazily on first use with the current context and user id, then reuses
     * that one instance.
     */
    private fun getCosManager(): COSManager {
        if (cosManager == null) {
            cosManager = COSManager(requireContext(), UserDao.getUidOrNegative())
        }
        return cosManager!!
    }

    companion object {
        /**
         * Stores the URI under the same "photo_uri" key that onAttach reads back.
         */
        fun newInstance(
            photoUri: Uri,
        ): AIPhotoFragment {
            return AIPhotoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("photo_uri", photoUri)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // API 33 and newer use the typed getParcelable; older releases use the untyped call with a
        // safe cast, which yields null if the value is not a Uri.
        val uri = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("photo_uri", Uri::class.java)
            } else {
                it.getParcelable("photo_uri") as? Uri
            }
        }
        // Throws IllegalArgumentException if the argument is missing, so the fragment must be
        // created through newInstance.
        photoUri = requireNotNull(uri)
        Timber.i("photoUri: $photoUri")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAiPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves the adapter's current data to the view model before the view goes away; it passes
        // null if the pager was never set up.
        editViewModel.setModels(pagerAdapter?.data)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are wired first, then the observers; observeStyles also starts the style list
        // query.
        setupListeners()
        observeState()
        observeFlags()
        observeStyles()
        observePosition()
    }

    private fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        // Tied to viewLifecycleOwner, so the back callback is removed with the view and is not
        // registered twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            },
        )
        binding.guideButton.setOnClickListener {
            it.runIfNotFastClick {
                requireContext().showUsageInstructions()
            }
        }
        binding.checkButton.setOnClickListener {
            it.runIfNotFastClick {
                generateOrSubmit()
            }
        }
    }

    private fun observeState() {
        // Each branch sets the submit tint, the check button and both generating views, so the
        // screen does not depend on which state came before.
        editViewModel.state.observe(viewLifecycleOwner) {
            Timber.i("state: $it")
            when (it) {
                AIState.Initialising -> {
                    setSubmitEnabled(false)
                    binding.checkButton.isVisible = false
                    binding.generatingGroup.isVisible = false
                    binding.generatingIndicator.isVisible = false
                }
                AIState.Initialised -> {
                    setSubmitEnabled(false)
                    binding.checkButton.isVisible = true
                    binding.generatingGroup.isVisible = false
                    binding.generatingIndicator.isVisible = false
                }
                is AIState.StartGenerate -> {
                    setSubmitEnabled(false)
                    binding.checkButton.isVisible = false
                    binding.generatingGroup.isVisible = true
                    binding.generatingIndicator.isVisible = true
                    showBlurredPhoto()
                }
                is AIState.Generating -> {
                    setSubmitEnabled(false)
                    binding.checkButton.isVisible = false
                    binding.generatingGroup.isVisible = true
                    binding.generatingIndicator.isVisible = true
                    showProgress(it.progress)
                }
                is AIState.Generated -> {
                    setSubmitEnabled(true)
                    binding.checkButton.isVisible = true
                    binding.generatingGroup.isVisible = false
                    binding.generatingIndicator.isVisible = false
                    // Only this branch attaches the done listener; setSubmitEnabled(false) in
                    // every other state clears it again.
                    binding.doneButton.setOnClickListener { onConfirmClick(it) }

                    pagerAdapter?.updateGenerated(it)
                    val position = editViewModel.getSelectedPosition()
                    // The new image is previewed only if generation finished for the template that
                    // is still selected; otherwise the current selection's own preview is shown.
                    if (it.position == position) {
                        showGeneratedPreview(it.url)
                    } else {
                        showPreviewForPosition(position)
                    }
                    // Closes the exit confirmation dialog, if one was opened while generating.
                    loadingDialog?.dismiss()
                }
                is AIState.Error -> {
                    setSubmitEnabled(false)
                    binding.checkButton.isVisible = true
                    binding.generatingGroup.isVisible = false
                    binding.generatingIndicator.isVisible = false
                    ToastUtil.showShortIfNotEmpty(
                        it.message ?: getString(R.string.ai_generate_fail_default_message),
                    )
                    // A reset clears the selection in both the view model and the adapter before
                    // the preview is chosen again.
                    if (it.reset) {
                        editViewModel.clearPosition()
                        pagerAdapter?.clearSelection()
                    }

                    val position = editViewModel.getSelectedPosition()
                    if (it.position == position) {
                        showOriginalPreview()
                    } else {
                        showPreviewForPosition(position)
                    }

                    loadingDialog?.dismiss()
                }
            }
        }
    }

    private fun onBackPressed() {
        val state = editViewModel.state.value
        // Only the Generating state asks for confirmation; the dialog is kept in loadingDialog so
        // the Generated and Error branches can dismiss it.
        if (state is AIState.Generating) {
            loadingDialog = requireContext().showExitConfirmDialog {
                removeSelf()
            }
        } else {
            removeSelf()
        }
    }

    private fun onConfirmClick(view: View) {
        if (editViewModel.state.value is AIState.Generated) {
            // The selected template's own generated URL is preferred. The URL carried by the state
            // is the fallback when none is found and it belongs to the selected template.
            val generated = editViewModel.state.value as AIState.Generated
            val url = pagerAdapter?.getSelectedModel()?.generatedUrl
                ?: generated.url.takeIf { generated.position == editViewModel.getSelectedPosition() }
            // If neither source gives a URL, the tap does nothing and the screen stays open.
            if (url != null) {
                finishWithImage(url)
            }
        }
    }

    private fun finishWithImage(url: String) {
        // The result is stored in the shared view model before removal, so the activity can read
        // it after this fragment is gone.
        editViewModel.setAiResult(url)
        removeSelf()
    }

    private fun observePosition() {
        editViewModel.position.observe(viewLifecycleOwner) {
            val state = editViewModel.state.value
            // While a generation is starting or running, selection changes do not replace the
            // blurred photo shown as progress.
            if (state !is AIState.StartGenerate && state !is AIState.Generating) {
                showPreviewForPosition(it)
            }
        }
    }

    private fun removeSelf() {
        Timber.i("removeSelf")
        val photoEditActivity = this.photoEditActivity
        // commit() schedules the removal and does not run it at once.
        photoEditActivity.supportFragmentManager.beginTransaction()
            .apply {
                remove(this@AIPhotoFragment)
                commit()
            }
    }

    private fun setupPager(data: List<ArrayList<AIModel>>) {
        // A new adapter is built each time models emits; tapping an item sends its position to the
        // view model.
        pagerAdapter = AIStylePagerAdapter(stylesList = data) {
            editViewModel.setPosition(it)
        }
        binding.stylePager.setPageTransformer { _, _ -> }
        binding.stylePager.adapter = pagerAdapter
    }

    private fun setupTabs(names: List<String>) {
        // Tab titles are looked up by pager position, so names must have at least as many entries
        // as the pager has pages.
        TabLayoutMediator(binding.styleTabLayout, binding.stylePager) { tab, position ->
            tab.text = names[position]
        }.attach()

        val position = editViewModel.getSelectedPosition()
        // Jumps to the selected template's page without animation; intOrZero supplies the page
        // index when no position is selected.
        binding.stylePager.setCurrentItem(position?.pageIndex.intOrZero(), false)
    }

    private fun setSubmitEnabled(enable: Boolean) {
        val button = binding.doneButton
        if (enable) {
            button.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FB549C"))
        } else {
            button.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#6D7278"))
            // Disabling also drops any click listener; enabling only changes the tint, and the
            // Generated branch attaches the listener.
            button.setOnClickListener(null)
        }
    }

    private fun showProgress(progress: Int) {
        binding.generatingProgress.progress = progress
        // The same integer sets the progress bar and fills the progress string's format argument.
        binding.generatingText.setText(getString(R.string.ai_generating_progress, progress))
    }

    private fun uploadPhoto(bucketName: String) {
        Timber.i("update to cos: ${photoUri.path}")
        // Uses the URI's path as the local file to upload, and throws through !! if the URI has no
        // path.
        getCosManager().upload(
            photoUri.path!!,
            ServerBucket(bucketName),
            object : COSManager.OnUploadListener {
                override fun onComplete(accessUrl: String) {
                    Timber.i("onComplete: $accessUrl")
                    // Upload callbacks hop to the UI thread; if the fragment is no longer attached
                    // to an activity, the result is dropped.
                    activity?.runOnUiThread {
                        val modelUrl = pagerAdapter?.getSelectedModel()?.modelImageUrl
                        Timber.i("modelUrl: $modelUrl")
                        // Generation starts only if the selected template has a non-empty model
                        // image URL; otherwise the view model gets setSourceResult.
                        if (modelUrl != null && modelUrl.isNotEmpty()) {
                            editViewModel.startGenerating(AISourceInfo(accessUrl, modelUrl))
                        } else {
                            editViewModel.setSourceResult()
                        }
                    }
                }

                override fun onProgress(progress: Int) {
                }

                override fun onError() {
                    Timber.d("onError")
                    activity?.runOnUiThread {
                        editViewModel.setSourceResult()
                    }
                }
            },
        )
    }

    /**
     * The parameter-free local shadows the field so the smart cast to non-null works in the else
     * branch.
     */
    private fun ensureCredentialAndUpload() {
        var credential = credential
        if (credential == null) {
            // On first use the credential is cached and the manager's service is set up before the
            // upload begins; a failed fetch reports setSourceResult instead of uploading.
            uploadViewModel.fetchCosCredential(
                onSuccess = {
                    this.credential = it
                    getCosManager().initService(it)
                    uploadPhoto(it.bucketName!!)
                },
                onError = {
                    editViewModel.setSourceResult()
                },
            )
        } else {
            // Throws through !! if the cached credential has no bucket name.
            uploadPhoto(credential.bucketName!!)
        }
    }

    private fun showBlurredPhoto() {
        Glide.with(this)
            .load(photoUri)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
            .into(binding.photoPreview)
    }

    private fun showGeneratedPreview(url: String) {
        BitmapHelper.loadImage(binding.photoPreview, url)
    }

    private fun showPreviewForPosition(position: AISelectedPosition?) {
        // If nothing is selected, or the selected item has no generated URL, the original photo is
        // shown.
        if (position == null) {
            showOriginalPreview()
        } else {
            val item = pagerAdapter?.getItem2(position)
            val url = item?.generatedUrl
            if (url.isNullOrEmpty()) {
                showOriginalPreview()
            } else {
                showGeneratedPreview(url)
            }
        }
    }

    private fun showOriginalPreview() {
        BitmapHelper.displayUri(
            binding.photoPreview,
            photoUri,
        )
    }

    private fun observeStyles() {
        editViewModel.models.observe(viewLifecycleOwner) {
            setupPager(it)
        }
        editViewModel.styleNames.observe(viewLifecycleOwner) {
            setupTabs(it)
        }
        // The query is sent after both observers are registered, so its results reach setupPager
        // and setupTabs.
        editViewModel.queryAIList()
    }

    private fun observeFlags() {
        editViewModel.showGuide.observe(viewLifecycleOwner) {
            if (it) {
                requireContext().showUsageInstructions()
                // Clearing each flag after use stops LiveData from re-sending true and showing the
                // dialog again when a new view observes it.
                editViewModel.markGuideShown()
            }
        }
        editViewModel.timeout.observe(viewLifecycleOwner) {
            if (it) {
                requireContext().showGenerationWaitDialog()
                editViewModel.hideTimeoutDialog()
            }
        }
    }

    private fun generateOrSubmit() {
        val selectedPosition = editViewModel.getSelectedPosition()
        // With no template selected, a toast is shown and nothing is uploaded.
        if (selectedPosition == null) {
            ToastUtil.showShortIfNotEmpty("请先选择模板")
            return
        }

        val generatedUrl = pagerAdapter?.getSelectedModel()?.generatedUrl
        // A template that already has a result is returned as it is, with no new generation.
        if (!generatedUrl.isNullOrEmpty()) {
            finishWithImage(generatedUrl)
            return
        }

        // The view model is told about the selection and generation start before the upload
        // begins.
        editViewModel.selectPositionAndStart(selectedPosition)
        ensureCredentialAndUpload()
    }
}
