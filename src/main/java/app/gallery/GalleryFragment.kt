/*
 * Shows a paged grid of one user's gallery, with uploads added from the adapter and deletion by
 * long press. A picked file becomes an UPLOADING tile, is uploaded to object storage with a
 * credential fetched once and cached, then registered through GalleryViewModel.uploadMedia.
 * uploadTotal and uploadDone count one batch; each finished or failed item calls
 * removeFailedItems, which sweeps ERROR tiles and resets the counters only once both are equal.
 * Objects stored but never registered stay in pendingCosKeys and are deleted when the view is
 * destroyed.
 */
package app.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.love.BaseFragment
import app.binding.RefreshRecyclerBinding
import com.welvidor.natives.ivp.common.MediaUploadViewModel as MediaViewModel
import app.contact.MultiItemAdapter
import app.profile.media.UploadStatus
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.ivp.core.widget.GridCenterSpacingItemDecoration as SpaceItemDecoration
import upload.BucketHolder
import upload.CosUploader
import com.welvidor.ivp.core.api.model.PublishMediaType as UploadMediaType
import app.ui2.DimensionUtil

@AndroidEntryPoint
class GalleryFragment : BaseFragment(3) {

    val galleryViewModel: GalleryViewModel by viewModels()
    private val mediaViewModel by viewModels<MediaViewModel>()
    var binding: RefreshRecyclerBinding? = null
    lateinit var galleryAdapter: MultiItemAdapter
    /**
     * Created on first use by getUploadManager, so access should go through that method rather
     * than this field.
     */
    private var uploadManager: CosUploader? = null
    /**
     * Cached after the first successful fetch in addUploadingItem; while it is null, each new
     * upload fetches a credential again.
     */
    var credential: Credential? = null
    var pendingRetry = false
    /**
     * Example: picking two files makes uploadTotal 2; the first completion leaves uploadDone at 1
     * so removeFailedItems returns early, and the second makes both 2 and triggers the sweep and
     * reset.
     */
    var uploadTotal = 0
    var uploadDone = 0

    // COS objects that were uploaded but whose registration with the server failed
    val pendingCosKeys = mutableListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefreshRecyclerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Keys left here were stored but not registered, so they are deleted from the bucket
        // before the view goes; this needs the cached credential for the bucket name.
        if (pendingCosKeys.isNotEmpty()) {
            credential?.bucketName?.let { bucket ->
                getUploadManager().deleteObjects(bucket, pendingCosKeys)
            }
        }
        getUploadManager().uploadTask?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.refreshLayout.apply {
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setEnableLoadMoreWhenContentNotFull(true)
            setOnLoadMoreListener { galleryViewModel.loadNextPage() }
            setEnableFooterFollowWhenNoMoreData(true)
        }
        galleryAdapter = MultiItemAdapter(1).apply {
            // Each pick is counted into the current batch before its placeholder is inserted and
            // its upload starts.
            onAddMedia = { position, path, isVideo ->
                pendingRetry = true
                uploadTotal++
                addUploadingItem(position, path, isVideo)
            }
            setOnItemLongClickListener { _, position ->
                val item = data[position]
                if (item is MediaUiModel.Media) {
                    galleryViewModel.deleteMedia(item.id) {
                        // The position is looked up again when the server answers, since tiles may
                        // have been inserted or removed meanwhile; an item no longer present is
                        // left alone.
                        val index = data.indexOf(item)
                        if (index >= 0) remove(index)
                    }
                }
                true
            }
        }
        binding!!.recyclerView.adapter = galleryAdapter
        val spaceDecoration = DimensionUtil.dpToPx(8)
        val spanCount = 3
        binding!!.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                spanCount,
                spaceDecoration,
                spaceDecoration,
                false,
            )
        )

        galleryViewModel.media.observe(viewLifecycleOwner) { mediaList ->
            binding!!.refreshLayout.finishLoadMore()
            // media carries only the latest page, so appending it places that page after those
            // already shown.
            galleryAdapter.append(mediaList)
        }
        galleryViewModel.noMoreData.observe(viewLifecycleOwner) { noMore ->
            if (noMore) {
                binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // Loads the first page as soon as the view exists; later pages come from the load-more
        // listener.
        galleryViewModel.loadNextPage()
    }

    fun getUploadManager(): CosUploader {
        if (uploadManager == null) {
            uploadManager = CosUploader(requireContext(), galleryViewModel.user.uid)
        }
        return uploadManager!!
    }

    fun addUploadingItem(position: Int, url: String, isVideo: Boolean) {
        galleryAdapter.add(position, MediaUiModel.Media(
            srcPath = url,
            status = UploadStatus.UPLOADING,
            type = if (isVideo) PublishMediaType.VIDEO else PublishMediaType.IMAGE,
        ))
        val cred = credential
        if (cred == null) {
            // On failure the placeholder for this path is removed and counted as done so the batch
            // can still finish; on success the credential is cached, the uploader is initialised
            // with it, and the upload starts.
            mediaViewModel.fetchCosCredential(
                onError = {
                    galleryAdapter.data.removeAll { item ->
                        item is MediaUiModel.Media && item.srcPath == url
                    }
                    galleryAdapter.notifyDataSetChanged()
                    uploadDone++
                    removeFailedItems()
                },
                onSuccess = { result ->
                    credential = result
                    getUploadManager().init(result)
                    uploadItem(position, url, isVideo, result.bucketName!!)
                }
            )
            return
        }
        uploadItem(position, url, isVideo, cred.bucketName!!)
    }

    fun uploadItem(position: Int, url: String, isVideo: Boolean, bucket: String) {
        val item = galleryAdapter.data.getOrNull(position)
        // The tile at position must still be a Media item; otherwise nothing is uploaded.
        if (item !is MediaUiModel.Media) return
        getUploadManager().upload(
            url,
            BucketHolder(bucket),
            if (isVideo) UploadMediaType.VIDEO else UploadMediaType.IMAGE,
        ) { remoteUrl ->
            galleryViewModel.uploadMedia(
                0,
                remoteUrl,
                {
                    // Once registered on the server, the object needs no cleanup. On
                    // failure the key is listed for cleanup.
                    pendingCosKeys.remove(remoteUrl)
                    uploadDone++
                    removeFailedItems()
                },
                {
                    pendingCosKeys.add(remoteUrl)
                    uploadDone++
                    removeFailedItems()
                },
                isVideo,
            )
        }
    }

    fun removeFailedItems() {
        // Runs only once every upload in the batch has reported back.
        if (uploadDone != uploadTotal) return
        // An iterator lets tiles be removed during the walk; a single notifyDataSetChanged then
        // refreshes the whole grid.
        val iterator = galleryAdapter.data.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item is MediaUiModel.Media && item.status == UploadStatus.ERROR) {
                iterator.remove()
            }
        }
        galleryAdapter.notifyDataSetChanged()
        pendingRetry = false
        uploadTotal = 0
        uploadDone = 0
    }

}
