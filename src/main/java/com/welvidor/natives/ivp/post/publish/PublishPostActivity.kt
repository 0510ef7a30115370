/*
 * Lets a user compose a post from trimmed text plus either picked images and videos or one
 * recorded voice clip, and submits it through PublishPostViewModel. Picked files go into the grid
 * adapter as UPLOADING items. A storage credential is fetched once and cached, and each file is
 * sent through CosUploader, whose callbacks mark the item DONE with its object key or drop it on
 * error. The uploading flag, publishMedia and the media list together decide whether publishing
 * and picking are allowed. Each resume resets the visibility settings and updates the labels, and
 * onDestroy deletes the uploaded keys of an unsent post and cancels any running upload.
 */
package com.welvidor.natives.ivp.post.publish

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.TouchDelegate
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.updatePadding
import com.welvidor.natives.ivp.databinding.ActivityPublishPostBinding
import app.chatroom.util.ChatRoomUtils
import app.chatroom2.DelegatingAdapter
import app.codegen.post.SelectionMode as Mode
import app.codegen.post.NewlineFilter
import app.codegen.post.PublishPostUploadAction
import app.codegen.post.VisibilityViewModel
import com.welvidor.natives.ivp.common.MediaUploadViewModel as UploadViewModel
import app.contact.MultiItemAdapter
import androidx.core.view.WindowInsetsCompat as WindowInsetsUpdateEvent
import app.love.ComponentBaseActivity
import com.welvidor.natives.ivp.profile.media.isVideo
import com.welvidor.natives.ivp.profile.media.MediaUiModel.AddMedia as AddMediaEntry
import com.welvidor.natives.ivp.profile.media.MediaUiModel.Media as MediaItem
import app.profile.media.UploadStatus
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import app.ui2.ToastUtils
import dialog.setTintWithDisabled
import androidx.core.graphics.Insets as WindowInsetsInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.PublishMedia
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.qcloud.core.common.QCloudClientException
import com.tencent.qcloud.core.common.QCloudServiceException
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.ivp.core.widget.GridCenterSpacingItemDecoration as SpaceItemDecoration
import app.util.BundleUtils
import upload.BucketHolder
import upload.CosUploader
import com.welvidor.ivp.core.cos.COSManager.OnUploadListener as UploadCallback
import com.welvidor.ivp.core.api.model.PublishMediaType as UploadMediaType

/**
 * 发布帖子
 *
 * 支持媒体和语音二选一发布
 */
@AndroidEntryPoint
@Route(path = "/app/activity/publish_post")
class PublishPostActivity : ComponentBaseActivity(21) {

    lateinit var binding: ActivityPublishPostBinding
    /**
     * Holds AddMediaEntry and Media items. When the add entry is present it is the last item,
     * which updateAddEntry and getMediaCount rely on.
     */
    lateinit var mediaAdapter: MultiItemAdapter
    /**
     * Set at the start of uploadMedia and cleared in removeFailedMedia from either upload
     * callback. While it is true, both publishing and picking show a toast and do nothing else.
     */
    var uploading = false
    /**
     * Renames the JVM getter so it does not clash with the getCosManager() function below, which
     * would otherwise have the same JVM signature.
     */
    @get:JvmName("cosManagerOrNull")
    var cosManager: CosUploader? = null
    /**
     * Fetched on the first media upload and reused afterwards. onDestroy needs its bucketName to
     * delete objects, so nothing is deleted while it is null.
     */
    var credential: Credential? = null

    /**
     * 语音数据
     */
    var publishMedia: PublishMedia? = null

    /**
     * 是否成功提交帖子
     */
    var submitted = false
    /**
     * Supplies the visibility LiveData, the visibility repository and the uid used to build the
     * uploader.
     */
    val mediaViewModel: VisibilityViewModel by viewModels()
    val uploadViewModel: UploadViewModel by viewModels()
    val publishViewModel: PublishPostViewModel by viewModels()
    /**
     * Object keys of each completed media upload, added in onComplete. onDestroy deletes them
     * unless the post was submitted.
     */
    val pendingKeys: ArrayList<String> = arrayListOf()
    /**
     * onDestroy deletes the keys in this list whether or not the post was submitted.
     */
    val deletedKeys: ArrayList<String> = arrayListOf()

    /**
     * 请求录音权限
     */
    private val audioPermissionLauncher = BundleUtils.registerPermissionLauncher(this, {
        // Runs only when RECORD_AUDIO is granted; a denial does nothing.
        binding.voiceInput.tryShowPanel()
    }, {})

    override fun setContentViewByBinding() {
        binding = ActivityPublishPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Only the persistent insets are used: their top value becomes the content's top padding and
     * the whole set goes to the panel container. windowInsets is returned unchanged.
     */
    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsUpdateEvent,
        persistentInsets: WindowInsetsInfo
    ): WindowInsetsUpdateEvent {
        contentView.updatePadding(top = persistentInsets.top)
        binding.panelSwitchContainer.updateInsets(persistentInsets)
        return windowInsets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // PUBLIC hides the hint and the label with INVISIBLE, so their space in the layout is
        // kept; every other mode shows both.
        mediaViewModel.visibility.observe(this) {
            when (it) {
                Mode.PUBLIC -> {
                    binding.publishHint.visibility = View.INVISIBLE
                    binding.visibilityDesc.visibility = View.INVISIBLE
                }
                else -> {
                    binding.publishHint.visibility = View.VISIBLE
                    binding.visibilityDesc.visibility = View.VISIBLE
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener { finish() }

        // The hint and the visibility description open the post's visibility (privacy) settings.
        binding.publishHint.setOnClickListener {
            startActivity(Intent(this, PostVisibilityActivity::class.java))
        }

        binding.publish.apply {
            setTintWithDisabled(Color.parseColor("#B329DE"))
            setOnClickListener {
                // Items still uploading have no key yet, so the post is not sent while any upload
                // runs.
                if (uploading) {
                    ToastUtils.showToastText("作品上传中")
                    return@setOnClickListener
                }
                // Sends the trimmed text, only the Media items (the add entry is filtered out) and
                // the voice clip, if any; the result arrives through the success LiveData below.
                publishViewModel.publishPost(binding.textEditor.text.toString().trim(), getMediaList(), publishMedia)
            }
        }
        publishViewModel.success.observe(this) {
            // submitted is set only on success, so a failed publish still counts as unsubmitted
            // in onDestroy.
            submitted = true
            finish()
        }

        // Input passes through NewlineFilter, and every edit rechecks whether publishing is
        // allowed.
        binding.textEditor.filters = arrayOf(NewlineFilter())
        binding.textEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updatePublishButton()
            }
        })

        mediaAdapter = MultiItemAdapter(1).apply {
            listener = DelegatingAdapter(this@PublishPostActivity)
        }
        val mediaListView = binding.mediaList
        // The same 7 dp value, converted to pixels, is passed as both spacing arguments of the
        // grid decoration.
        val spacing = DimensionUtil.dpToPx(7)
        mediaListView.addItemDecoration(SpaceItemDecoration(3,spacing,spacing,false))
        mediaListView.setAdapter(mediaAdapter)

        binding.visibilityDesc.setOnClickListener {
            startActivity(Intent(this, PostVisibilityActivity::class.java))
        }

        binding.root.setOnClickListener {
            binding.panelSwitchContainer.backToInit()
        }

        // When the keyboard is up the voice panel replaces it; otherwise the keyboard is shown.
        binding.toggleKeyboard.setOnClickAction {
            if (binding.panelSwitchContainer.isKeyboardVisible()) {
                binding.voiceInput.tryShowPanel()
            } else {
                binding.panelSwitchContainer.showKeyboard()
            }
        }

        binding.addMedia.setOnClickListener {
            pickMedia()
        }

        val audioView = binding.audioView
        val parent = audioView.parent as View
        // The hit rect is read in a posted runnable so that it is taken after layout; read at
        // once, it could still be empty.
        parent.post {
            // 扩大语音条的点击区域
            val bounds = Rect()
            audioView.getHitRect(bounds)
            // Negative insets grow the rect by 20 pixels, not dp, on every side: a 100×40 hit rect
            // becomes 140×80. TouchDelegate forwards touches in that area to audioView.
            bounds.inset(-20, -20)
            parent.touchDelegate = TouchDelegate(bounds, audioView)
        }
        // Clearing publishMedia lets pickMedia work again. Publishing becomes disabled unless
        // there is text of at least 10 characters or some media.
        audioView.onDeleteAudio = {
            audioView.visibility = View.GONE
            publishMedia = null
            updatePublishButton()
        }
        val voiceInput = binding.voiceInput
        voiceInput.onSendVoice = { file, seconds ->
            // The clip is uploaded first; VoiceRecordCallback then sets publishMedia to the
            // uploaded key, its whole seconds and the audio type.
            PublishPostUploadAction(this, 1).invoke(file, seconds)
        }
        voiceInput.onRequestAudioPermission = {
            audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
        // Used by both the start and stop callbacks. While recording, the panels collapse, the
        // audio bar and content are dimmed to half opacity and publishing is disabled. When
        // recording stops, opacity returns to 1 and the button state is recomputed rather than
        // simply re-enabled.
        val onRecordingChange = { recording: Boolean ->
            if (recording) {
                binding.panelSwitchContainer.backToInit()
            }
            val alpha = if (recording) 0.5f else 1f
            binding.audioView.alpha = alpha
            binding.contentParent.alpha = alpha
            if (recording) binding.publish.isEnabled = false else updatePublishButton()
        }
        voiceInput.onRecording = { onRecordingChange(true) }
        voiceInput.onStopRecording = { onRecordingChange(false) }
        // voiceInput receives this activity's lifecycle events as an observer.
        lifecycle.addObserver(voiceInput)


        val panelSwitch = binding.panelSwitchContainer
        panelSwitch.apply {
            val contentLayout = binding.contentParent
            val panelLayout = binding.panelContainer
            val editText = binding.textEditor
            // Binds the content, panel and editor to the switch container. The callbacks below
            // keep the toggle icon in step: the keyboard state shows the voice icon and the panel
            // state shows the keyboard icon.
            setupPanelSwitch(contentLayout, panelLayout, editText, true)
            onKeyboard = { _, _ ->
                binding.voiceInput.hideVoiceInput()
                binding.toggleKeyboard.setImageResource(R.drawable.ic_voice_call_toolbar_voice)
            }
            onPanel = {
                binding.voiceInput.tryShowPanel()
                binding.toggleKeyboard.setImageResource(R.drawable.ic_emotion_keyboard)
            }
            onNone = { binding.toggleKeyboard.setImageResource(R.drawable.ic_key_board) }
        }

        binding.addVoice.setOnClickAction {
            binding.panelSwitchContainer.hidePanel()
            binding.voiceInput.tryShowPanel()
        }
    }

    /**
     * Cleanup runs both after a successful publish and when the page is abandoned.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 销毁页面时把未提交任务内的媒体数据删除
        val objects = mutableListOf<String>().apply {
            addAll(deletedKeys)
            if (!submitted) {
                addAll(pendingKeys)
            }
        }
        if (objects.isNotEmpty()) {
            LogHolder.logger.i("delete objects=${objects.size}")
            // Keys are recorded only by uploads, and this class starts uploads only after storing
            // the credential.
            val bucketName = credential?.bucketName
            if (bucketName != null) {
                getCosManager().deleteObjects(bucketName, objects)
            }
        }

        // 取消上传
        getCosManager().uploadTask?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // 页面启动重置选择的好友列表
        mediaViewModel.visibilityRepository.apply {
            // Each resume restores the default mode and clears friend selections. The label then
            // follows defaultMode: SPECIFIED shows the names followed by "可见".
            mode = defaultMode
            // Both friend lists are cleared right after mode is reset, so the SPECIFIED and
            // EXCLUDED labels below are built from the reset repository.
            resetSpecifiedFriends()
            resetExcludedFriends()
        }.let { repository ->
            when (repository.defaultMode) {
                Mode.PUBLIC -> {
                    binding.visibilityDesc.text = "公开"
                }
                Mode.FRIENDS -> {
                    binding.visibilityDesc.text = "好友"
                }
                Mode.SPECIFIED -> {
                    binding.visibilityDesc.text = "${repository.getSpecifiedNames()}可见"
                }
                Mode.EXCLUDED -> {
                    binding.visibilityDesc.text = "${repository.getExcludedNames()}不可见"
                }
            }
        }
    }

    fun updatePublishButton() {
        val textContent = binding.textEditor.text.toString().trim()
        // Enabled when the trimmed text has at least 10 characters, any Media item exists whatever
        // its status, or a voice clip is set. For example, "  hi there  " trims to 8 characters
        // and stays disabled without media or voice.
        binding.publish.isEnabled = textContent.length >= 10 || getMediaList().isNotEmpty() || publishMedia != null
    }

    /**
     * Keeps at most one add entry, at the end of the grid. The entry is removed when there is no
     * media, when the first media item is a video, or when six media are present. It is added for
     * 1 to 5 media led by an image: three images show the entry, and a sixth removes it. Removal
     * assumes the entry is the last item.
     */
    fun updateAddEntry() {
        val existEntries = mediaAdapter.data.filterIsInstance<AddMediaEntry>()
        val mediaList = getMediaList()
        when {
            // 已添加入口&删除时
            existEntries.isNotEmpty() &&
                    (mediaList.isEmpty()
                            || mediaList[0].isVideo()
                            || mediaList.size == 6) -> {
                // 移除入口
                mediaAdapter.remove(mediaAdapter.data.size - 1)
            }
            // 未添加入口&添加时
            existEntries.isEmpty() && mediaList.isNotEmpty()
                    && !mediaList[0].isVideo()
                    && mediaList.size in 1..5 -> {
                // 添加入口
                mediaAdapter.add(mediaAdapter.data.size, AddMediaEntry)
            }
        }

    }

    /**
     * Index just before the trailing add entry: with [m1, m2, entry] it is 2. For an empty
     * adapter, -1 is raised to DEFAULT_INDEX, 0.
     */
    private fun getMediaCount() = (mediaAdapter.data.size - 1).coerceAtLeast(DEFAULT_INDEX)

    /**
     * Only Media items, in adapter order, whatever their upload status.
     */
    fun getMediaList() = mediaAdapter.data.filterIsInstance<MediaUiModel.Media>()

    /**
     * Inserts an UPLOADING placeholder at index first, because uploadMedia reads the item back
     * from that position. The first call fetches and caches the credential. If the fetch fails,
     * the item at index is removed; otherwise the upload starts with the fetched bucket.
     * bucketName is asserted non-null with !!.
     */
    fun addUploadingMedia(index: Int, path: String, isVideo: Boolean) {
        mediaAdapter.add(
            index,
            MediaUiModel.Media(
                srcPath = path,
                status = UploadStatus.UPLOADING,
                type = if (isVideo) PublishMediaType.VIDEO else PublishMediaType.IMAGE
            )
        )
        // Copied into a local val so the smart cast to non-null holds for the call below.
        val credential = credential
        if (credential == null) {
            uploadViewModel.fetchCosCredential(onError = {
                mediaAdapter.remove(index)
            }, onSuccess = { result ->
                this.credential = result
                uploadMedia(index, path, isVideo, result.bucketName!!)
            })
            return
        }
        uploadMedia(index, path, isVideo, credential.bucketName!!)
    }

    /**
     * Picking is refused while an upload runs or once a voice clip is set, so a post carries
     * either media or voice.
     */
    fun pickMedia() {
        if (uploading) {
            ToastUtils.showToastText("作品上传中")
            return
        }

        if (publishMedia != null) {
            ToastUtils.showToastText("仅可添加一种类型媒体")
            return
        }

        // Each selected item is inserted at getMediaCount(), recomputed for each item. Its type is
        // judged from its real path by PictureMimeType.isUrlHasVideo.
        ChatRoomUtils.showMediaSelectBottomSheet(this, 1, true) { medias: ArrayList<LocalMedia> ->
            medias.forEach { addUploadingMedia(getMediaCount(), it.realPath, PictureMimeType.isUrlHasVideo(it.realPath)) }
        }
    }

    fun uploadMedia(index: Int, mediaPath: String, isVideo: Boolean,
        bucketName: String
    ) {
        this.uploading = true

        // addUploadingMedia已在index处插入该媒体
        var media = mediaAdapter.data[index] as MediaUiModel.Media
        // Each callback replaces the local media copy and writes it back at the same index with
        // change().
        getCosManager().upload(
            mediaPath, BucketHolder(bucketName),
            if (isVideo) UploadMediaType.VIDEO else UploadMediaType.IMAGE,
            object : UploadCallback {
                override fun onProgress(percent: Int) = Unit

                // The object key is the uploaded url's path (CosUploader's cosPath).
                override fun onComplete(url: String) {
                    // A url whose path is /posts/a.jpg gives the key /posts/a.jpg. If the url has
                    // no path, the whole url is used as the key.
                    val key = android.net.Uri.parse(url).path ?: url
                    // The key is recorded before the post exists, so onDestroy can delete the
                    // object if the post is never submitted.
                    pendingKeys.add(key)
                    media = media.copy(status = UploadStatus.DONE, accessUrl = url).also { it.key = key }
                    mediaAdapter.change(index, media)
                    onFinal()
                }

                // ERROR items do not stay in the grid, because onFinal removes every ERROR item
                // from the adapter.
                override fun onError() {
                    media = media.copy(status = UploadStatus.ERROR)
                    mediaAdapter.change(index, media)
                    onFinal()
                }

                // Both outcomes end here, which clears uploading and refreshes the add entry.
                fun onFinal() {
                    removeFailedMedia(this@PublishPostActivity)
                }
            }
        )
    }

    /**
     * Creates the uploader on first use with the view model's uid and returns the same instance
     * afterwards.
     */
    fun getCosManager(): CosUploader {
        if (cosManager == null) {
            cosManager = CosUploader(this, mediaViewModel.uid)
        }
        return cosManager!!
    }

    companion object {

        /** 移除上传失败的媒体项 */
        fun removeFailedMedia(activity: PublishPostActivity) {
            // Removing through the iterator drops failed items in one pass without skipping the
            // item that follows a removed one.
            val iterator = activity.mediaAdapter.data.iterator()
            while (iterator.hasNext()) {
                // Items that are not media, such as the add entry, are skipped.
                val mediaUiModel = iterator.next()
                if (mediaUiModel is MediaUiModel.Media && mediaUiModel.status == UploadStatus.ERROR) {
                    iterator.remove()
                }
            }
            // Cleared after any single upload callback, which lets the user publish or pick again.
            activity.uploading = false
            activity.updateAddEntry()
        }

        /**
         * Lower bound for getMediaCount, so an empty adapter gives insertion index 0.
         */
        const val DEFAULT_INDEX = 0
    }
}
