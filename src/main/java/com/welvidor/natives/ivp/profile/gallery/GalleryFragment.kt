/*
 * Shows a user's media gallery as a paged grid and lets the owner add and delete items. Picked
 * videos go straight to upload, while picked images are first compressed in a coroutine; each file
 * gets a placeholder row, is uploaded to COS object storage, and its access URL is then registered
 * through the gallery view model. A batch shares the uploading flag and the totalCount and
 * finishedCount counters: every terminal outcome bumps finishedCount, and once it reaches
 * totalCount the error rows are dropped and the state is reset. The COS manager is created lazily
 * and the credential is cached after its first fetch; when the view is destroyed, failed URLs are
 * passed on for deletion and uploads are cancelled.
 */
package com.welvidor.natives.ivp.profile.gallery

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.thread.PictureThreadUtils
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.ivp.core.cos.COSManager
import com.welvidor.ivp.core.cos.ServerBucket
import com.welvidor.ivp.core.util.isIndexOutOfBounds
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.VideoHelper
import com.welvidor.ivp.core.util.getProcessingHint
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.widget.CustomAlertDialog
import com.welvidor.ivp.core.widget.GridCenterSpacingItemDecoration
import com.welvidor.natives.ivp.common.MediaUploadViewModel
import com.welvidor.natives.ivp.databinding.FragmentGalleryBinding
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.profile.media.MediaAdapter
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.media.MediaUploadStatus
import com.welvidor.natives.ivp.profile.media.showMediaSourceSheet
import com.welvidor.natives.ivp.sdk.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size
import java.io.File
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment() {

    private val galleryViewModel by viewModels<GalleryViewModel>()

    /**
     * Used here only to fetch the COS credential.
     */
    private val mediaUploadViewModel by viewModels<MediaUploadViewModel>()

    private var _binding: FragmentGalleryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private lateinit var galleryAdapter: MediaAdapter

    /**
     * 标记当前批次是否正在上传
     */
    private var uploading: Boolean = false

    /**
     * 待上传资源总数
     */
    private var totalCount: Int = 0

    /**
     * 完成上传资源数
     */
    private var finishedCount: Int = 0

    /**
     * Access URLs whose COS upload succeeded but whose registration with the gallery view model
     * failed. They build up across batches and are handed to deleteObjects only when the view is
     * destroyed.
     */
    private val failedPaths = arrayListOf<String>()

    /**
     * Created on first use by getCosManager, bound to the current user's uid.
     */
    private var cosManager: COSManager? = null

    /**
     * Stays null until the first fetch succeeds; while it is null, every new item fetches its own
     * credential.
     */
    private var credential: Credential? = null

    /**
     * Assumes the host is ProfileActivity; the cast throws for any other host.
     */
    private val profileActivity: ProfileActivity
        get() = activity as ProfileActivity

    companion object {
        fun newInstance(userId: Int) = GalleryFragment().apply {
            arguments = bundleOf(
                "userId" to userId
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The binding is released first. Objects whose registration failed are then sent for deletion,
     * and any upload still running is cancelled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        submitFailedPaths()
        getCosManager().cancelUpload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observers start delivering pages, so setup runs before
        // observing and before the first page is requested.
        setupRecyclerView()
        observeViewModels()
        galleryViewModel.getGalleryList()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun enterSelectionMode() {
        // Every Media row is marked deletable, whatever its upload status (the adapter shows the
        // delete mark on COMPLETE rows only).
        val mediaList = galleryAdapter.data
        mediaList.forEach {
            if (it is MediaUiModel.Media) {
                it.deletable = true
            }
        }
        // A full refresh is used because any row in the list may have changed.
        galleryAdapter.notifyDataSetChanged()
    }

    /**
     * position is the placeholder's index at call time. Progress and error callbacks are posted to
     * the UI thread before they touch the adapter.
     */
    private fun uploadMediaByCos(position: Int, path: String, bucket: String, isVideo: Boolean) {
        // The listener keeps its own copy of the row and replaces it on every callback, so each
        // write finds that row wherever it now sits and puts the latest state there.
        var uiModel = galleryAdapter.data[position] as MediaUiModel.Media
        val cosManager = getCosManager()
        cosManager.upload(path, ServerBucket(bucket), object : COSManager.OnUploadListener {
            // For example, a progress of 40 replaces the row with a copy whose progress is 40.
            override fun onProgress(progress: Int) {
                PictureThreadUtils.runOnUiThread {
                    updateProgress(progress, position)
                }
            }

            private fun updateProgress(progress: Int, position: Int) {
                replaceRow(uiModel.copy(
                    progress = progress
                ))
            }

            private fun replaceRow(newModel: MediaUiModel.Media) {
                // The row is found by identity, because copies of the data class can compare
                // equal. uiModel is updated before the early return so that later callbacks still
                // copy the newest state even when the row is no longer in the list.
                val index = galleryAdapter.data.indexOfFirst { it === uiModel }
                uiModel = newModel
                if (index < 0) return
                galleryAdapter.data[index] = newModel
                galleryAdapter.notifyItemChanged(index)
            }

            override fun onError() {
                PictureThreadUtils.runOnUiThread {
                    updateOnError(position)
                }
            }

            private fun updateOnError(position: Int) {
                replaceRow(uiModel.copy(
                    status = MediaUploadStatus.ERROR,
                ))

                // Both an upload error and a failed registration count as finished, so the batch
                // can still end.
                finishedCount++
                resetUploadStateIfDone()
            }

            override fun onComplete(accessUrl: String) {
                // Video duration is read from the local file; images send 0.
                val duration = if (isVideo) {
                    VideoHelper.getVideoDuration(path)
                } else 0
                galleryViewModel.uploadMedia(
                    accessUrl = accessUrl,
                    isVideo = isVideo,
                    time = duration,
                    onUploadSuccess = {
                        updateOnComplete(accessUrl, position)
                    },
                    onUploadFailed = {
                        updateOnFailed(position, accessUrl)
                    }
                )
            }

            private fun updateOnComplete(accessUrl: String, position: Int) {
                // Once registration succeeds, the row moves to REVIEWING and its progress is
                // cleared.
                replaceRow(uiModel.copy(
                    accessUrl = accessUrl,
                    status = MediaUploadStatus.REVIEWING,
                    progress = 0,
                ))

                finishedCount++
                resetUploadStateIfDone()
            }

            private fun updateOnFailed(position: Int, accessUrl: String) {
                replaceRow(uiModel.copy(
                    status = MediaUploadStatus.ERROR,
                ))

                finishedCount++
                resetUploadStateIfDone()
                // This is added after the batch reset, so failed URLs are not cleared with the
                // counters.
                failedPaths.add(accessUrl)
            }
        })
    }

    private fun observeViewModels() {
        // Each emitted page is appended to the adapter, not swapped in.
        galleryViewModel.mediaList.observe(viewLifecycleOwner) {
            addUploadedMedia(it)
        }
        galleryViewModel.isLastPage.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
    }

    /**
     * it is true once the last page has been reported.
     */
    private fun onLoadingChanged(it: Boolean) {
        // The refresh indicator is finished only once the last page has been reported; the
        // load-more indicator is finished for every page.
        if (it) {
            binding.srlGallery.finishRefresh()
            binding.srlGallery.finishLoadMoreWithNoMoreData()
        } else {
            binding.srlGallery.finishLoadMore()
        }
    }

    private fun addUploadedMedia(list: List<MediaUiModel>) {
        galleryAdapter.add(list)
    }

    private fun addUploadingItem(position: Int, path: String, isVideo: Boolean) {
        // The placeholder starts as UPLOADING, with no access URL yet.
        galleryAdapter.add(
            position, MediaUiModel.Media(
                srcPath = path,
                status = MediaUploadStatus.UPLOADING,
                type = if (isVideo) PublishMediaType.VIDEO else PublishMediaType.IMAGE,
            )
        )
    }

    /**
     * Example: with 3 picks, the third terminal callback makes finishedCount 3, which equals
     * totalCount 3. Error rows are then removed and the batch state is cleared. Until that point,
     * failed rows stay visible.
     */
    private fun resetUploadStateIfDone() {
        if (finishedCount == totalCount) {
            removeFailedItems()
            uploading = false
            totalCount = 0
            finishedCount = 0
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removeFailedItems() {
        galleryAdapter.data.removeAll {
            it is MediaUiModel.Media && it.status == MediaUploadStatus.ERROR
        }
        galleryAdapter.notifyDataSetChanged()
    }

    /**
     * The bucket comes from the cached credential; if no credential was ever loaded, nothing is
     * deleted.
     */
    private fun submitFailedPaths() {
        if (failedPaths.isNotEmpty()) {
            credential?.bucketName?.let {
                getCosManager().deleteObjects(it, failedPaths)
            }
        }
    }

    private fun deleteMediaAt(position: Int) {
        Timber.d("delete media in $position")
        // The position was captured when the dialog opened, so the list may have shrunk since
        // then. Rows that are not Media are ignored.
        if (galleryAdapter.data.isIndexOutOfBounds(position)) return
        val uiModel = galleryAdapter.data[position] as? MediaUiModel.Media
        uiModel?.let {
            galleryViewModel.deleteMedia(it.id) {
                // The adapter row is removed only when deleteMedia invokes this callback.
                removeAdapterItem(position)
            }
        }
    }

    private fun removeAdapterItem(position: Int) {
        galleryAdapter.remove(position)
    }

    private fun getCosManager(): COSManager {
        if (cosManager == null) {
            cosManager = COSManager(requireContext(), galleryViewModel.user.uid)
        }
        return cosManager!!
    }

    private fun addAndUploadMedia(
        position: Int,
        path: String,
        isVideo: Boolean,
    ) {
        // An image picked before this row may still be compressing, so the row goes at the end
        // when its place is not there yet.
        val position = minOf(position, galleryAdapter.data.size)
        addUploadingItem(
            position = position,
            path = path,
            isVideo = isVideo,
        )
        // The first item fetches a credential and initialises the COS service. Later items reuse
        // it, but until it arrives each item fetches its own. Rows inserted meanwhile can shift
        // this row, so it is found again when the credential call returns.
        val row = galleryAdapter.data[position]
        if (credential == null) {
            mediaUploadViewModel.fetchCosCredential({
                onCredentialLoaded(
                    galleryAdapter.data.indexOfFirst { it === row },
                    path,
                    isVideo,
                    it,
                )
            }, {
                // If the credential fetch fails, the placeholder is removed and still counted as
                // finished, so the batch can complete.
                removeItemOnCredentialError(galleryAdapter.data.indexOfFirst { it === row })
            })
        } else {
            // With a cached credential, the upload starts at once from the clamped position.
            uploadMediaByCos(position, path, credential!!.bucketName!!, isVideo)
        }
    }

    private fun removeItemOnCredentialError(position: Int) {
        // Removing the row counts toward finishedCount, just as an upload outcome does.
        galleryAdapter.remove(position)
        finishedCount++
        resetUploadStateIfDone()
    }

    private fun onCredentialLoaded(
        position: Int,
        path: String,
        isVideo: Boolean,
        credential: Credential,
    ) {
        // Each fresh credential replaces the cached one and re-initialises the service before the
        // upload starts.
        this.credential = credential
        getCosManager().initService(credential)
        uploadMediaByCos(position, path, credential.bucketName!!, isVideo)
    }

    private fun setupRecyclerView() {
        binding.srlGallery.apply {
            // Pull-to-refresh is off; both listeners only request the next page, and auto
            // load-more fires near the end of the list.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            setOnRefreshListener {
                onRefresh(it)
            }
            setOnLoadMoreListener {
                onRefresh(it)
            }
            setEnableScrollContentWhenLoaded(true)
        }
        galleryAdapter = MediaAdapter()
        galleryAdapter.setOnManageMediaListener(object : MediaAdapter.OnManageMediaListener {
            override fun onMediaClick(position: Int, accessUrl: String, isVideo: Boolean) {
                // Clicks are ignored while a batch is uploading. The viewer gets only COMPLETE
                // rows; if the clicked URL is not among them, indexOfFirst gives -1.
                if (uploading) return
                val imageList = galleryAdapter.data
                    .filterIsInstance<MediaUiModel.Media>()
                    .filter { it.status == MediaUploadStatus.COMPLETE }
                    .map {
                        it.toGalleryUiModel()
                    }
                GalleryPagerActivity.launch(
                    context = requireContext(),
                    page = "",
                    initialIndex = imageList.indexOfFirst { it.url == accessUrl },
                    galleryUiModelList = ArrayList(imageList)
                )
            }

            override fun onDeleteMedia(position: Int) {
                showDeleteConfirm(position)
            }

            override fun onAddMedia() {
                // A new batch cannot start until the current one resets, because the shared
                // counters would mix.
                if (uploading) {
                    ToastUtil.showShortIfNotEmpty("作品上传中")
                    return
                }
                showMediaSourceSheet(profileActivity, 9) {
                    onLocalMediaSelected(it)
                }
            }
        })
        galleryAdapter.setOnItemLongClickListener { view, position ->
            onItemLongClick(view, position)
        }
        binding.galleryList.apply {
            adapter = galleryAdapter
        }
        binding.galleryList.addItemDecoration(
            GridCenterSpacingItemDecoration(3, 8.intDpToPx(), 8.intDpToPx(), false)
        )
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        galleryViewModel.loadNextPage()
    }

    private fun onLocalMediaSelected(data: ArrayList<LocalMedia>) {
        // The counter is set for the whole pick before any upload starts, so early callbacks
        // cannot end the batch too soon.
        totalCount = data.size
        data.forEachIndexed { index, media ->
            uploading = true
            // Pick i targets adapter index i+1, leaving index 0 in place; for example, three picks
            // target 1, 2 and 3. Videos are inserted at once, while images are inserted only after
            // compression, so insertion order can differ from pick order.
            val position = index + 1
            val isVideo = PictureMimeType.isHasVideo(media.mimeType)
            if (isVideo) {
                val path = media.realPath
                addAndUploadMedia(
                    position = position,
                    path = path,
                    isVideo = true,
                )
            } else {
                lifecycleScope.launch {
                    val file = File(media.realPath)
                    // A loading hint is shown for each image while it compresses.
                    profileActivity.showLoading(file.getProcessingHint(), true)
                    val compressedImageFile = Compressor.compress(requireContext(), file) {
                        // 5L shl 20 is 5,242,880 bytes, the size limit given to the compressor.
                        size(5L shl 20)
                    }
                    profileActivity.hideLoading()
                    val path = compressedImageFile.path
                    addAndUploadMedia(
                        position = position,
                        path = path,
                        isVideo = false
                    )
                }
            }
        }
    }

    private fun onItemLongClick(view: View, position: Int): Boolean {
        // Only the owner can enter selection mode, and only from a COMPLETE media row; returning
        // true consumes the long click.
        if (galleryViewModel.isSelf) {
            galleryAdapter.data[position].let {
                if (it is MediaUiModel.Media && it.status == MediaUploadStatus.COMPLETE) {
                    enterSelectionMode()
                    return true
                }
            }
        }
        return false
    }

    private fun showDeleteConfirm(position: Int) {
        CustomAlertDialog.Builder(requireContext())
            .setMessage("是否确认删除")
            .setPositiveButton("删除") { dialog, _ ->
                onDeleteConfirmed(position, dialog)
            }
            .setNegativeButton(R.string.imi_common_button_cancel, null)
            .create()
            .show()
    }

    private fun onDeleteConfirmed(position: Int, dialog: DialogInterface) {
        // The dialog is dismissed right away; the row itself disappears only after the delete
        // callback runs.
        deleteMediaAt(position)
        dialog.dismiss()
    }
}
