/*
 * Loads the user's message borders from the server and the local database, turns them into list
 * items for the screen, and fetches each border's resource zip. loadBorders picks one of three
 * paths from the saved-state flag and cached list. The gallery path asks the server for the owned
 * list and the full list at the same time. It compares the full list's version with the one stored
 * in preferences, refreshes the database and the border directory when needed, then publishes a
 * sectioned list and starts downloads. ownedBorders and otherBorders are shared state;
 * setOtherBorders must run after ownedBorders is filled, because it filters by the owned ids.
 */
package com.welvidor.natives.ivp.mainpage.messageborder

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.welvidor.ivp.core.api.model.MessageBorderResponse
import com.welvidor.ivp.core.data.MessageBorder
import com.welvidor.ivp.core.data.dao.MessageBorderDao
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.util.CompressUtil
import com.welvidor.natives.ivp.common.util.FileUtil
import com.welvidor.natives.ivp.mainpage.decoration.DecorationType
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import com.welvidor.natives.ivp.mainpage.decoration.allTitle
import com.welvidor.natives.ivp.mainpage.decoration.myLabel
import com.welvidor.natives.ivp.mainpage.decoration.myTitle
import com.welvidor.natives.ivp.user.decoration.MessageBorderModel
import com.welvidor.natives.ivp.user.decoration.getBorderFilePath
import com.welvidor.natives.ivp.user.decoration.getBorderZipName
import com.welvidor.natives.ivp.user.decoration.getBorderZipPath
import com.welvidor.natives.ivp.mainpage.messageborder.getMessageBorderDir
import com.welvidor.natives.ivp.user.decoration.toMessageBorderModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

@HiltViewModel
class MessageBorderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val appScope: CoroutineScope,
    @DefaultPrefs private val prefs: SharedPreferences,
    private val borderDao: MessageBorderDao,
) : ViewModel() {

    /**
     * A missing saved-state value means false. The flag picks gallery mode over owned-only mode in
     * loadBorders, setBorderList and replaceBorder.
     */
    val allBorder: Boolean = savedStateHandle.get<Boolean>("all_border") ?: false
    /**
     * When present in owned-only mode, this list is shown as is and no type 1 request is made.
     */
    private val cachedBorders =
        savedStateHandle.get<ArrayList<Decoration<MessageBorderModel>>>("border_list")
    /**
     * setBorderList clears and refills this list; loadBorders appends the cached list to it
     * without clearing.
     */
    val ownedBorders = ArrayList<Decoration<MessageBorderModel>>()
    /**
     * Holds full-list borders the user does not own; only setOtherBorders rebuilds it.
     */
    private val otherBorders = ArrayList<Decoration<MessageBorderModel>>()

    /**
     * Receives either the plain owned list from publishOwnedBorders or the sectioned list from
     * publishDisplayList.
     */
    var displayList = MutableLiveData<List<DecorationUIModel<MessageBorderModel>>>()
    val displayListLiveData: LiveData<List<DecorationUIModel<MessageBorderModel>>> get() = displayList

    /**
     * Set only after the server accepts a replaceBorder request.
     */
    private var selectedChatId = MutableLiveData<Int>()
    val selectedChatIdLiveData: LiveData<Int> get() = selectedChatId

    fun loadBorders() {
        if (allBorder) {
            borderGallery()
        } else {
            if (cachedBorders != null) {
                ownedBorders.addAll(cachedBorders)
                publishOwnedBorders()
            } else {
                myBorderList()
            }
        }
    }

    private fun borderGallery() {
        // Runs in the injected appScope rather than viewModelScope, so clearing this ViewModel
        // does not cancel the preference, file and database writes below.
        appScope.launch {
            // Falls back to "0" when no version has been stored yet, or after clearBorderCache
            // reset it.
            val localVersion = prefs.getString("v_border", DEFAULT_VERSION)

            // Both requests run concurrently. Only the full-list request carries the local
            // version.
            val ownedBorderListTask = async { requestBorderList(type = 1) }
            val allBorderListTask = async { requestBorderList(type = 0, version = localVersion) }

            val ownedBorderListResp = ownedBorderListTask.await()
            val allBorderListResp = allBorderListTask.await()

            // Fills ownedBorders first, because setOtherBorders below needs the owned ids. A
            // failed owned request leaves ownedBorders unchanged.
            handleResponse(ownedBorderListResp)

            lateinit var allBorders: List<MessageBorder>
            if (allBorderListResp is HttpResult.Success) {
                val version = allBorderListResp.data.version
                // Only a matching version together with an empty list falls back to the database.
                // Example: local "3", server "3" with no items reads the database; server "4"
                // stores "4", wipes the directory and inserts the new list.
                if (localVersion != version || allBorderListResp.data.list.isNotEmpty()) {
                    prefs.edit {
                        putString("v_border", version)
                    }
                    // Deleting the whole directory drops old zips and extracted files, so
                    // loadBorderZipFile re-fetches every border in the list.
                    FileUtil.delete(getMessageBorderDir())
                    saveBorderList(allBorderListResp.data.list)
                    allBorders = allBorderListResp.data.list
                } else {
                    allBorders = localBorderList()
                }

                Timber.i(allBorders.toString())
                setOtherBorders(allBorders)
                // If the full-list request fails, none of this runs and no display list is
                // published.
                publishDisplayList()

                // Borders with chatId 0 are skipped; 0 is also the id createDefaultBorder gives
                // the local default.
                loadBorderZipFile(allBorders.filter { it.chatId != 0 })
            }
        }
    }

    /**
     * Owned-only path: in this mode setBorderList always appends the default border.
     */
    private fun myBorderList() {
        viewModelScope.launch {
            ifSuccessElse(requestBorderList(type = 1)) {
                setBorderList(chatId = it.data.currChatId, list = it.data.list)
                publishOwnedBorders()
            }
        }
    }

    /**
     * Uses the database list instead of a server full list, so no version check, directory wipe or
     * download happens here.
     */
    fun refreshOwnedBorderList() {
        viewModelScope.launch {
            val ownedBorderListTask = async { requestBorderList(type = 1) }
            val allBorderListTask = async { localBorderList() }

            val ownedBorderListResp = ownedBorderListTask.await()
            val allBorderList = allBorderListTask.await()

            handleResponse(ownedBorderListResp)

            setOtherBorders(allBorderList)
            publishDisplayList()
        }
    }

    /**
     * Downloads the zips of borders that are missing locally and unzips the ones already present.
     */
    private suspend fun loadBorderZipFile(list: List<MessageBorder>) = withContext(Dispatchers.IO) {
        // Borders whose chatId is in MessageConverter's customBorder or annualBorder sets are
        // neither downloaded nor unzipped.
        val customBorder = list.filterNot {
            MessageConverter.customBorder.contains(it.chatId) ||
                MessageConverter.annualBorder.contains(it.chatId)
        }
        for (border in customBorder) {
            Timber.i(
                "${border.chatId}.zip exists? ${FileUtil.exists(getBorderZipPath(border.chatId))}"
            )
            // A missing zip is queued for download. An existing zip goes to unzipFiles, which
            // skips it if its extracted file is already there.
            if (!FileUtil.exists(getBorderZipPath(border.chatId))) {
                // Not exists
                val task = DownloadTask.Builder(
                    border.clientResourcePath,
                    getMessageBorderDir(),
                    getBorderZipName(border.chatId),
                ).build()
                Timber.i("download border: ${border.chatId} ${border.clientResourcePath}")
                // Enqueueing returns at once, so the loop does not wait for any download to
                // finish.
                enqueueDownloadTask(border.chatId, task)
            } else {
                unzipFiles(arrayListOf(border.chatId))
            }
        }
    }

    /**
     * Every callback only logs, apart from taskEnd.
     */
    private fun enqueueDownloadTask(chatId: Int, task: DownloadTask) {
        task.enqueue(object : DownloadListener {
            override fun taskStart(task: DownloadTask) {
                Timber.i("taskStart")
            }

            override fun connectTrialStart(
                task: DownloadTask,
                requestHeaderFields: MutableMap<String, List<String>>
            ) {
                Timber.i("connectTrialStart")
            }

            override fun connectTrialEnd(
                task: DownloadTask,
                responseCode: Int,
                responseHeaderFields: MutableMap<String, List<String>>
            ) {
                Timber.i("connectTrialEnd")
            }

            override fun downloadFromBeginning(
                task: DownloadTask,
                info: BreakpointInfo,
                cause: ResumeFailedCause
            ) {
                Timber.i("downloadFromBeginning")
            }

            override fun downloadFromBreakpoint(
                task: DownloadTask,
                info: BreakpointInfo
            ) {
                Timber.i("downloadFromBreakpoint")
            }

            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaderFields: MutableMap<String, List<String>>
            ) {
                Timber.i("connectStart")
            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: MutableMap<String, List<String>>
            ) {
                Timber.i("connectEnd")
            }

            override fun fetchStart(
                task: DownloadTask,
                blockIndex: Int,
                contentLength: Long
            ) {
                Timber.i("fetchStart blockIndex: $blockIndex, contentLength: $contentLength")
            }

            override fun fetchProgress(
                task: DownloadTask,
                blockIndex: Int,
                increaseBytes: Long
            ) {
                Timber.i("fetchProgress blockIndex: $blockIndex, increaseBytes: $increaseBytes")
            }

            override fun fetchEnd(
                task: DownloadTask,
                blockIndex: Int,
                contentLength: Long
            ) {
                Timber.i("fetchEnd blockIndex: $blockIndex, contentLength: $contentLength")
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?
            ) {
                Timber.i("taskEnd $task , cause: $cause, realCause: $realCause")
                // taskEnd runs for every end cause, including errors. Only a completed zip is
                // unzipped; a failed end removes the partial file so a later load downloads it
                // again (a busy end leaves it to the task that holds it). Any extraction failure
                // is caught and logged inside unzipFiles.
                if (cause == EndCause.COMPLETED) {
                    // The listener callback is not a suspend function, so the suspend unzip is
                    // launched in appScope.
                    appScope.launch {
                        unzipFiles(arrayListOf(chatId))
                    }
                } else if (cause != EndCause.SAME_TASK_BUSY && cause != EndCause.FILE_BUSY) {
                    task.file?.delete()
                }
            }
        })
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun unzipFiles(list: java.util.ArrayList<Int>) = withContext(Dispatchers.IO) {
        for (chatId in list) {
            if (!FileUtil.exists(getBorderFilePath(chatId))) {
                try {
                    Timber.i("unzip border: $chatId")
                    CompressUtil.extractTo(getBorderZipPath(chatId), getMessageBorderDir(), "")
                } catch (e: Exception) {
                    Timber.e("unzip $chatId error: $e")
                }
            }
        }
    }

    /**
     * Call sites use type 1 for the owned list and type 0 for the full list. "version" is added
     * only when it is non-null, e.g. {type=0, version="3"}.
     */
    @Suppress("SameParameterValue")
    private suspend fun requestBorderList(
        type: Int,
        version: String? = null,
    ): HttpResult<MessageBorderResponse> {
        val params = HashMap<String, Any>().apply {
            put("type", type)
            version?.let {
                put("version", it)
            }
        }
        // dispatchResponse wraps the service call into an HttpResult that callers test for
        // Success.
        return dispatchResponse {
            NetManager.getMobileService().messageBorderList(
                body = NetManager.createStampedRequestBody(params)
            )
        }
    }

    /**
     * Reads the database on the IO dispatcher so callers on the main thread do not block.
     */
    private suspend fun localBorderList(): List<MessageBorder> {
        return withContext(Dispatchers.IO) {
            borderDao.getAll()
        }
    }

    private suspend fun saveBorderList(list: List<MessageBorder>) {
        withContext(Dispatchers.IO) {
            borderDao.insertAll(list)
        }
    }

    /**
     * A failed result leaves ownedBorders as it was.
     */
    private fun handleResponse(result: HttpResult<MessageBorderResponse>) {
        ifSuccess(result) {
            setBorderList(chatId = it.data.currChatId, list = it.data.list)
        }
    }

    /**
     * Each owned entry's model id is matched against a border's chatId. The default border's id 0
     * is among the owned ids, so a full-list entry with chatId 0 is dropped too. The remaining
     * borders are added unselected and not editable.
     */
    private fun setOtherBorders(list: List<MessageBorder>) {
        val ownedIds = arrayListOf<Int>().apply {
            ownedBorders.forEach {
                add(it.model.id)
            }
        }
        otherBorders.clear()
        otherBorders.addAll(list.filterNot {
            it.chatId in ownedIds
        }.map { createDecoration(it, false, false) })
    }

    /**
     * A border is marked selected only when its chatId equals the server's current id; a null
     * current id selects none of the server borders.
     */
    private fun setBorderList(
        chatId: Int?,
        list: List<MessageBorder>,
    ) {
        val tempList = arrayListOf<Decoration<MessageBorderModel>>().apply {
            list.forEach {
                add(createDecoration(it, chatId != null && it.chatId == chatId, true))
            }
        }
        ownedBorders.clear()
        // In gallery mode the default is added only below six owned borders, because
        // publishDisplayList shows at most six. Example: five owned gives the default as the
        // sixth; six owned gives none. Owned-only mode always appends it.
        if (allBorder) {
            ownedBorders.addAll(tempList)
            if (ownedBorders.size < 6) {
                addDefaultBorder(chatId)
            }
        } else {
            ownedBorders.addAll(tempList)
            addDefaultBorder(chatId)
        }
    }

    fun createDecoration(
        border: MessageBorder,
        selected: Boolean = false,
        editable: Boolean,
    ): Decoration<MessageBorderModel> = Decoration(
        border.toMessageBorderModel(selected), editable
    )

    /**
     * On success the selection LiveData is updated. ReplaceBorderEvent is posted only outside
     * gallery mode. The selected flags in the lists are not rebuilt here.
     */
    fun replaceBorder(chatId: Int) {
        viewModelScope.launch {
            ifSuccessElse(requestReplaceBorder(chatId)) {
                selectedChatId.value = chatId
                if (!allBorder) {
                    EventBus.getDefault().post(ReplaceBorderEvent(chatId))
                }
            }
        }
    }

    /**
     * Reuses the border-list endpoint with type 2 and the chosen chatId.
     */
    private suspend fun requestReplaceBorder(
        chatId: Int,
    ): HttpResult<MessageBorderResponse> {
        val params = HashMap<String, Any>().apply {
            put("chatId", chatId)
            put("type", 2)
        }
        return dispatchResponse {
            NetManager.getMobileService().messageBorderList(
                body = NetManager.createStampedRequestBody(params)
            )
        }
    }

    /**
     * The layout is: owned-label separator, at most the first six owned borders, a title entry,
     * the all-title separator, then every other border. Example: with eight owned, only indices 0
     * to 5 appear.
     */
    private fun publishDisplayList() {
        val list = arrayListOf<DecorationUIModel<MessageBorderModel>>()
        val type = DecorationType.CHAT_BORDER
        list.add(DecorationUIModel.Separator(type.myLabel))
        list.addAll(ownedBorders.subList(0, if (ownedBorders.size > 6) 6 else ownedBorders.size))
        list.add(DecorationUIModel.Entry(type.myTitle))
        list.add(DecorationUIModel.Separator(type.allTitle))
        list.addAll(otherBorders)
        displayList.value = list
    }

    /**
     * Publishes the owned borders with no separators or entry rows.
     */
    private fun publishOwnedBorders() {
        displayList.value = ownedBorders
    }

    /**
     * Resetting the version to "0" makes the next gallery load refresh, unless the server also
     * reports "0" with an empty list. Database rows are not cleared.
     */
    fun clearBorderCache() {
        appScope.launch {
            prefs.edit {
                putString("v_border", DEFAULT_VERSION)
            }
            FileUtil.delete(getMessageBorderDir())
        }
    }

    /**
     * The default is marked selected only when chatId is exactly 0; null leaves it unselected.
     */
    private fun addDefaultBorder(chatId: Int?) {
        ownedBorders.add(
            Decoration(createDefaultBorder(selected = chatId == 0), true)
        )
    }

    /**
     * Built locally with id 0 and a bundled preview drawable, so it needs no download.
     */
    private fun createDefaultBorder(selected: Boolean): MessageBorderModel =
        MessageBorderModel(
            id = 0,
            name = "默认",
            inUse = selected,
            simplifiedAcquisitionDesc = "默认聊天框",
            defaultPreviewResId = R.drawable.message_border_preview_default,
        )

    /**
     * Version stored on first use and after clearBorderCache, so a later comparison with the
     * server version can detect changes.
     */
    companion object {
        const val DEFAULT_VERSION = "0"
    }
}
