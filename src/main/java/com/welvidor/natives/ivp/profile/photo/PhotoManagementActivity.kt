/*
 * Shows the user's photos in a three-column grid and uploads newly picked images. The view model's
 * mediaList fills the adapter, then ensureAddPlaceholder appends an add cell while fewer than four
 * items are shown. Tapping the add cell opens the photo picker; for the picked files a COS
 * credential is fetched and used to initialise the cached CosUploader. Each file then replaces the
 * add cell with an uploading cell and is uploaded, and the list is reloaded whatever the server
 * answers. On destroy, pendingPaths are deleted from the credential's bucket and any running
 * upload task is cancelled.
 */
package com.welvidor.natives.ivp.profile.photo

import app.contact.MultiItemAdapter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welvidor.ivp.core.api.model.Credential
import app.love.ComponentBaseActivity
import com.welvidor.natives.ivp.databinding.ActivityPhotoManagementBinding
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.profile.media.MediaUiModel.AddMedia as AddPhotoItem
import app.profile.media.UploadStatus
import picker.registerPhotoCallback
import com.welvidor.ivp.core.widget.GridCenterSpacingItemDecoration as SpaceItemDecoration
import upload.BucketHolder
import upload.CosUploader
import com.welvidor.ivp.core.api.model.PublishMediaType
import app.ui2.dp
import com.welvidor.natives.ivp.common.MediaUploadViewModel as MediaViewModel

@AndroidEntryPoint
class PhotoManagementActivity : ComponentBaseActivity(17) {

    val viewModel by viewModels<PhotoManagementViewModel>()
    private val mediaViewModel by viewModels<MediaViewModel>()

    private lateinit var binding: ActivityPhotoManagementBinding

    lateinit var photoAdapter: MultiItemAdapter

    var credential: Credential? = null

    // 页面销毁时从存储桶中删除的对象
    val pendingPaths = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must already be set by setContentViewByBinding when super.onCreate returns,
        // otherwise this lateinit access throws.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        photoAdapter = MultiItemAdapter(1)
        binding.photoList.run {
            adapter = photoAdapter
            animation = null
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            val space = 14.dp
            addItemDecoration(
                SpaceItemDecoration(3, space, space, false),
            )
        }

        photoAdapter.setOnItemClickListener { _, position ->
            if (photoAdapter.data[position] is AddPhotoItem) {
                pickImageLauncher.launch(Unit)
            }
        }

        viewModel.mediaList.observe(this) {
            photoAdapter.addAll(it)
            ensureAddPlaceholder()
        }
        val value = viewModel
        value.viewModelScope.launch {
            value.loadPhotoList()
        }
    }

    // 列表未满 4 张且末尾没有添加项时，补一个添加占位
    fun ensureAddPlaceholder() {
        val data = photoAdapter.data
        // Example: with three photos, size is 3 and the last item is a photo, so an add cell is
        // appended at index 3; a second call returns because the last item is now the add cell.
        // With four photos nothing is added, and an empty list gets a lone add cell.
        if (data.isNotEmpty() && (data.size >= 4 || data.last() is AddPhotoItem)) {
            return
        }
        photoAdapter.add(AddPhotoItem)
    }

    private var _uploader: CosUploader? = null
    fun getUploader(): CosUploader {
        // The uploader is created on the first call and kept in _uploader, so init, upload,
        // deleteObjects and cancel all act on the same instance.
        return _uploader ?: CosUploader(this, viewModel.uid).also { _uploader = it }
    }

// 更新资源为加载中

    fun addUploadingPhoto(file: String, path: String) {
        // If there is no add cell, the file is neither shown nor uploaded. Example: with two
        // photos and the add cell at index 2, the uploading cell takes index 2 and
        // ensureAddPlaceholder appends a new add cell at index 3.
        val index = photoAdapter.data.indexOf(AddPhotoItem)
        if (index == -1) {
            return
        }
        val media = MediaUiModel.Media(srcPath = file, status = UploadStatus.UPLOADING, type = PublishMediaType.IMAGE)
        photoAdapter.data[index] = media
        photoAdapter.notifyItemChanged(index)
        ensureAddPlaceholder()
        getUploader().upload(file, BucketHolder(path), PublishMediaType.IMAGE) { url ->
            // Saved on the server, the list is fetched again with the new photo in it.
            // Refused or failed, the list is fetched again too, which replaces the uploading cell.
            viewModel.uploadCosImage(url, { viewModel.loadPhotoList() }, { viewModel.loadPhotoList() })
        }
    }

    val pickImageLauncher = registerPhotoCallback { files ->
        ensureAddPlaceholder()

        // The COS credential is fetched for the pick; the uploader starts with it and its bucket
        // takes the uploads.
        mediaViewModel.fetchCosCredential(onSuccess = { result ->
            credential = result
            getUploader().init(result)
            files.forEach { file ->
                addUploadingPhoto(
                    file = file,
                    path = result.bucketName!!,
                )
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (pendingPaths.isNotEmpty()) {
            credential?.bucketName?.let {
                getUploader().deleteObjects(it, pendingPaths)
            }
        }
        getUploader().uploadTask?.cancel()
    }

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires; any
     * code other than RESULT_OK leaves the list as it is.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.viewModelScope.launch {
                viewModel.loadPhotoList()
            }
        }
    }

    override fun setContentViewByBinding() {
        binding = ActivityPhotoManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
