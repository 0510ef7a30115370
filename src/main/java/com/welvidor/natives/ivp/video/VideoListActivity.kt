/*
 * Shows the user's videos and runs the upload of a newly picked one. The list, its load state and
 * the outcomes of publish and delete come from VideoViewModel LiveData observers, while picking,
 * cover extraction and cloud uploads run here through CosManager. A picked video passes canUpload
 * and gets an uploading placeholder at adapter index 1. Its first frame is uploaded as a PNG
 * cover, then the video itself is uploaded and handed to publishVideo. isUploading, videoCount and
 * selectedVideoId are shared across these steps: they block new uploads, decide whether a Footer
 * sits at index 0, and name the row to remove.
 */
package com.welvidor.natives.ivp.video

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.natives.ivp.R
import com.zhihu.matisse.MimeType
import kk.Matisse
import kotlinx.coroutines.launch
import app.image2.ImageLoader
import com.welvidor.ivp.core.base.BaseActivity
import user.PasswordStore
import ui.VideoAdapter
import ui.VideoUiModel
import ui.VideoViewModel
import vd.CosManager
import vd.UploadOptions
import xf.DialogUtils
import app.ui2.AppLog as InfoLogger
import app.ui2.ToastUtils
import zd.ActionSheet
import zf.ActivityVideoBinding
import java.io.File

class VideoListActivity : BaseActivity() {
    private lateinit var binding: ActivityVideoBinding
    private lateinit var videoViewModel: VideoViewModel
    private lateinit var adapter: VideoAdapter
    private lateinit var cosManager: CosManager
    /**
     * The same options object is used for both the cover upload and the video upload.
     */
    private val uploadOptions = UploadOptions()

    /**
     * Id of the row that delete, publish and failure handling act on; it is set on click and when
     * a placeholder is added.
     */
    private var selectedVideoId = 0

    /**
     * True from an accepted pick until the upload finishes or fails; while set, the source sheet
     * and playback requests are ignored.
     */
    private var isUploading = false

    /**
     * Number of video rows, passed to hasMoreVideos to decide on the footer; placeholders raise it
     * and removals lower it.
     */
    private var videoCount = 0

    override fun setContentViewByBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoViewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        binding.lifecycleOwner = this
        binding.viewModel = videoViewModel
        // setupRecyclerView observes videoViewModel.videoList, so it has to run after the view
        // model is assigned.
        setupRecyclerView()
        videoViewModel.loadStatus.observe(this) { status ->
            when (status) {
                LoadStatus.LOADING -> showLoading()
                LoadStatus.FINISHED -> hideLoading()
                // A load error shows a toast and closes the screen.
                LoadStatus.ERROR -> {
                    ToastUtils.showToast(R.string.imi_toast_common_net_error)
                    finish()
                }
                else -> {}
            }
        }

        cosManager = CosManager(this, PasswordStore.getSecretKey())
        // Each credential the view model emits is pushed into the uploader, so cosManager must
        // exist before this observer is registered.
        videoViewModel.credential.observe(this) { cosManager.updateCredential(it) }

        // The flag is reset after the dialog so a re-delivered true value does not show the dialog
        // again.
        videoViewModel.tooLarge.observe(this) { if (it) {
            showVideoTooLargeDialog()
            videoViewModel.resetTooLarge()
        } }

        videoViewModel.deleteRequested.observe(this) { if (it) {
            showDeleteDialog()
            videoViewModel.resetDelete()
        } }

        // On finish the upload flag is cleared, and while hasMoreVideos holds for the current
        // count the row at index 0 is removed.
        videoViewModel.uploadFinished.observe(this) {
            if (it) {
                isUploading = false
                videoViewModel.resetUpload()
                if (videoViewModel.hasMoreVideos(videoCount)) {
                    adapter.remove(0)
                }
            }
        }

        // After publishing, the selected placeholder row is dropped and the list is reloaded from
        // the view model.
        videoViewModel.videoPublished.observe(this) {
            if (it) {
                removeSelectedVideo()
                videoViewModel.refreshVideos()
            }
        }
        // Shows the failure text, then removes the selected row.
        videoViewModel.uploadFailed.observe(this) {
            showUploadFailedDialog(it)
            removeSelectedVideo()
        }

        // Opening the sheet also hides the empty-state layout and shows the list.
        videoViewModel.showBottomSheet.observe(this) {
            if (it) {
                showVideoSourceDialog()
                videoViewModel.onBottomSheetShown()
                binding.recyclerView.visibility = View.VISIBLE
                binding.nonVideoLayout.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cosManager.release()
    }

    /**
     * Each emission is appended to the adapter, but videoCount is set to this emission's size, not
     * the adapter total; for 3 videos the count is 3. When hasMoreVideos(3) is false, a Footer
     * goes in at index 0.
     */
    private fun onVideoListLoaded(videoList: List<VideoUiModel.Video>) {
        binding.nonVideoLayout.visibility = if (videoList.isEmpty()) View.VISIBLE else View.GONE
        adapter.add(videoList)
        videoCount = videoList.size
        if (!videoViewModel.hasMoreVideos(videoCount)) {
            adapter.add(0, VideoUiModel.Footer())
        }
    }

    /**
     * Only the first item opens the picker; every item, including cancel, dismisses the sheet.
     */
    private fun onBottomSheetItemClick(dialog: ActionSheet, itemView: View, position: Int, text: String) {
        if (position == 0) {
            openVideoPicker()
        }
        dialog.dismiss()
    }

    private fun onCoverUploaded(videoPath: String, cover: String) {
        uploadVideoFile(videoPath, cover)
    }

    /**
     * The placeholder goes at index 1, after the row at index 0. Its id is read back and stored so
     * publish or failure handling can remove it. For example, [Footer, A, B] becomes [Footer,
     * placeholder, A, B] and videoCount goes from 2 to 3.
     */
    private fun addUploadingItem(videoPath: String) {
        adapter.add(1, VideoUiModel.Video(
            status = VideoUploadStatus.UPLOADING,
            accessUrl = videoPath,
        ))
        selectedVideoId = (adapter.getData()[1] as VideoUiModel.Video).id
        videoCount++
    }

    private fun openVideoPicker() {
        // The request code lets onActivityResult recognise this picker's result.
        Matisse.c(this)
            .a(MimeType.ofVideo())
            .q(true)
            .e(false)
            .j(1)
            .m(1)
            .f(REQUEST_CODE_PICK_VIDEO)
    }

    private fun setupRecyclerView() {
        adapter = VideoAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.animation = null
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.setOnItemListener(object : VideoAdapter.Listener {
            override fun onItemClick(position: Int) {
                // The clicked row is assumed to be a Video, and its id is stored before
                // onVideoSelected so a later delete targets it.
                val video = adapter.getData()[position] as VideoUiModel.Video
                selectedVideoId = video.id
                videoViewModel.onVideoSelected(video)
            }

            override fun onVideoPlay(videoUrl: String) {
                // Playback is ignored while an upload is running.
                if (!isUploading) {
                    VideoPlayActivity.start(context, videoUrl)
                }
            }

            override fun onAddVideoRequested() {
                this@VideoListActivity.onAddVideoRequested()
            }
        })

        videoViewModel.videoList.observe(this) { onVideoListLoaded(it) }
    }

    private fun removeSelectedVideo() {
        // Every Video with the selected id is removed through the iterator, and videoCount drops
        // once per match. The whole list is then refreshed, and if no more videos remain and index
        // 0 holds a Video, a Footer is put in front.
        val iterator = adapter.getData().iterator()

        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item is VideoUiModel.Video && item.id == selectedVideoId) {
                iterator.remove()
                videoCount--
            }
        }
        adapter.notifyDataSetChanged()
        if (!videoViewModel.hasMoreVideos(videoCount)) {
            if (adapter.getData()[0] is VideoUiModel.Video) {
                adapter.add(0, VideoUiModel.Footer())
            }
        }
    }

    private fun showVideoSourceDialog() {
        // No new source can be chosen while an upload is running.
        if (isUploading) return

        ActionSheet.Builder(context)
            .addItem("选择本地视频")
            .addItem("取消")
            .setOnItemClickListener { dialog, itemView, position, text ->
                onBottomSheetItemClick(dialog, itemView, position, text)
            }
            .build()
            .show()
    }

    private fun showDeleteDialog() {
        // Confirming deletes the video whose id is in selectedVideoId.
        DialogUtils.showConfirmDialog(context,
            "是否需要删除当前视频？",
            R.string.imi_delete,
            R.string.imi_common_button_cancel) { dialog, which ->
            onDeleteConfirmed(dialog, which)
        }
    }

    private fun showUploadFailedDialog(error: String) {
        DialogUtils.showMessageDialog(
            context = context,
            title = "上传失败",
            msg = error,
            positiveStringId = R.string.imi_common_button_ok
        )
    }

    private fun showVideoTooLargeDialog() {
        // The size limit in the message comes from the view model.
        val maxSizeMb = videoViewModel.getMaxSizeMb()
        DialogUtils.showDialogWithAction(
            context,
            "当前视频或图片过大，请选取小于${maxSizeMb}M的视频或图片。",
            R.string.imi_common_button_ok) { dialog, which -> dismissDialog(dialog, which)
        }
    }

    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        videoViewModel.deleteVideo(selectedVideoId)
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onAddVideoRequested() {
        showVideoSourceDialog()
    }

    private fun uploadCover(videoPath: String) {
        // The frame at time 0 becomes a PNG named with the current milliseconds, and the upload
        // path is built from the external cache dir and that same name. Completion and error both
        // go on to the video upload; an error passes an empty cover.
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(videoPath)
            val bitmap = mediaMetadataRetriever.getFrameAtTime(0)
            val fileName = "video_cover_" + System.currentTimeMillis() + ".png"
            ImageLoader.saveBitmap(this, bitmap, fileName)
            val uploadCover = context.applicationContext.getExternalCacheDir()
                .toString() + File.separator + fileName
            cosManager.upload(uploadCover, uploadOptions, object : CosManager.UploadCallback {
                override fun onProgress(progress: Int) {}

                override fun onComplete(coverUrl: String) {
                    onCoverUploaded(videoPath, coverUrl)
                }

                override fun onError() {
                    onCoverUploaded(videoPath, "")
                }
            })
        } catch (e: Exception) {
            InfoLogger.e(e.message)
            isUploading = false
            adapter.remove(1)
            videoCount--
        } finally {
            // The retriever is released whatever happens; the upload callbacks do not use it.
            mediaMetadataRetriever.release()
        }
    }

    private fun uploadVideoFile(videoPath: String, coverName: String) {
        // The placeholder object is taken once, so progress and status are written to that object.
        // Redraws target position 1 and are posted through lifecycleScope, which runs on the main
        // thread.
        val placeholder = adapter.getData()[1] as VideoUiModel.Video
        cosManager.upload(videoPath, uploadOptions, object : CosManager.UploadCallback {
            override fun onProgress(progress: Int) { // update the list item progress
                placeholder.progress = progress
                lifecycleScope.launch { adapter.notifyItemChanged(1) }
            }

            // The row switches to REVIEWING with the remote URL and zero progress. publishVideo
            // then reports back through the videoPublished or uploadFailed observers.
            override fun onComplete(videoUrl: String) {
                placeholder.accessUrl = videoUrl
                placeholder.progress = 0 // reset progress
                placeholder.status = VideoUploadStatus.REVIEWING

                lifecycleScope.launch { adapter.notifyItemChanged(1) }

                videoViewModel.publishVideo(videoUrl, coverName, videoPath)
            }

            override fun onError() {
                isUploading = false
                lifecycleScope.launch {
                    // The placeholder is removed by identity, and the count drops only if it was
                    // still in the list.
                    if (adapter.getData().remove(placeholder)) videoCount--
                    adapter.notifyDataSetChanged()
                    ToastUtils.showToast(R.string.imi_toast_common_net_error)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code is handled; null data or a null selection
        // returns silently, and only the first path is used.
        if (requestCode == REQUEST_CODE_PICK_VIDEO && resultCode == RESULT_OK) {
            if (data == null) return
            val mSelected = Matisse.h(data) ?: return
            val videoPath = mSelected[0]
            // A rejected video returns before any state changes.
            if (!videoViewModel.canUpload(videoPath)) return

            // The flag is set first, then the placeholder is added, because uploadCover and
            // uploadVideoFile read index 1.
            isUploading = true
            addUploadingItem(videoPath)
            uploadCover(videoPath)
        }
    }

    companion object {
        private const val REQUEST_CODE_PICK_VIDEO = 6000

        /**
         * Opens this screen from any context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, VideoListActivity::class.java))
        }
    }
}
