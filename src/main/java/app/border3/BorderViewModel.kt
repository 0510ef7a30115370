/*
 * Holds two border lists for the selection screen: "my" borders, a fixed default entry followed by
 * the given borders, and available borders, which excludes every id already in "my" borders.
 * setBorders must run before setAvailableBorders, because the filter reads ids from
 * selectedDecorations. showDecorations merges both lists into the single LiveData the screen
 * observes, so it runs last. borderList carries the chat id of the most recently applied border,
 * written by ApplyBorderCoroutine.
 */
package app.border3

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ai.GreetingRequestAction
import app.callback.DownloadCallback
import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.CoroutineScope as ApplicationScope
import app.decoration.ui.EntryModel
import app.decoration.ui.SeparatorModel
import com.welvidor.natives.ivp.mainpage.decoration.allTitle
import com.welvidor.natives.ivp.mainpage.decoration.myLabel
import com.welvidor.natives.ivp.mainpage.decoration.myTitle
import com.welvidor.natives.ivp.mainpage.decoration.DecorationType
import app.network.error.requestResult
import com.welvidor.ivp.core.api.model.MessageBorderResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.ivp.core.data.MessageBorder
import com.welvidor.ivp.core.data.dao.MessageBorderDao
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.user.decoration.MessageBorderModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import javax.inject.Inject
import kotlin.math.min

/**
 * ViewModel for the message-border selection screen.
 */
@HiltViewModel
class BorderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val downloader: ApplicationScope,
    val preferences: SharedPreferences,
    val messageBorderDao: MessageBorderDao,
) : ViewModel() {
    /**
     * Read once at construction, and a missing key gives false. When true, ApplyBorderCoroutine
     * skips posting ReplaceBorderEvent.
     */
    val allBorder: Boolean = savedStateHandle.get<Boolean>("all_border") ?: false
    /**
     * Null when the saved state holds no "border_list" entry.
     */
    val savedBorderList: ArrayList<DecorationUIModel.Decoration<*>>? = savedStateHandle.get(
        "border_list",
    )
    // "My" borders: default + user-saved borders
    val selectedDecorations = ArrayList<DecorationUIModel.Decoration<*>>()
    // Available borders list, dedup by chatId
    private val borderDecorations = ArrayList<DecorationUIModel.Decoration<*>>()
    /**
     * Elements mix separator, entry and decoration models, so the element type is Any.
     */
    val mutableDecorations = MutableLiveData<List<Any>>()
    // "My" borders + available borders
    val decorations: LiveData<List<Any>> = mutableDecorations
    // chatId of the most recently applied border
    val mutableBorderList = MutableLiveData<Int>()
    val borderList: LiveData<Int> = mutableBorderList

    /**
     * Each call builds a new DownloadCallback that receives this view model and the given index.
     */
    fun enqueueDownload(index: Int, task: DownloadTask) {
        // okdownload's dispatcher skips a task that is already queued, running or finished.
        task.enqueue(DownloadCallback(this, index, 9))
    }

    fun setAvailableBorders(list: List<MessageBorder>) {
        // The cast holds because setBorders only adds MessageBorderModel entries. Example:
        // selected ids [0, 5] and incoming chatIds [5, 8] leave only 8 available.
        val selectedIds = selectedDecorations.map { (it.model as MessageBorderModel).id }
        val available = list.filter { it.chatId !in selectedIds }
        // Clearing first makes each call replace the available list instead of appending to it.
        borderDecorations.clear()
        borderDecorations.addAll(
            available.map { it.toBorderDecoration(inUse = false, scrollable = false) },
        )
    }

    fun showDecorations() {
        val list = ArrayList<Any>()
        val type = DecorationType.CHAT_BORDER
        list.add(SeparatorModel(type.myLabel))
        // Caps "my" borders at six. With 9 selected, entries 0 to 5 are shown; with 3 selected,
        // all 3 are shown. The default entry sits at index 0, so it is always shown.
        list.addAll(selectedDecorations.subList(0, min(6, selectedDecorations.size)))
        list.add(EntryModel(type.myTitle))
        list.add(SeparatorModel(type.allTitle))
        list.addAll(borderDecorations)
        // setValue must run on the main thread.
        mutableDecorations.value = list
    }

    /** Request 6 answers with the message-border list (MobileService.messageBorderList). */
    @Suppress("UNCHECKED_CAST")
    suspend fun requestBorderList(type: Int, version: String?): HttpResult<MessageBorderResponse> {
        val params = HashMap<String, Any?>()
        params["type"] = type
        // A null version leaves the key out rather than sending null.
        if (version != null) {
            params["version"] = version
        }
        // Generic types are erased, so a mismatched data type shows up only when the data is read,
        // not at this cast.
        return requestResult(GreetingRequestAction(6, params, null)) as HttpResult<MessageBorderResponse>
    }

    fun MessageBorder.toBorderDecoration(
        inUse: Boolean,
        scrollable: Boolean,
    ): DecorationUIModel.Decoration<MessageBorderModel> {
        val model = MessageBorderModel(
            id = chatId,
            icon = iconImg,
            name = chatName,
            inUse = inUse,
            simplifiedAcquisitionDesc = from,
            acquisitionType = fromType,
            validDays = expiryDays,
            previewImg = previewImg,
            acquisitionDesc = fromDesc,
            activityUrl = if (relateActivity == 0) "" else activityUrl,
            tagType = fromType,
        )
        return DecorationUIModel.Decoration(model, scrollable)
    }

    // chatId == 0 means default message box
    fun setBorders(chatId: Int?, list: List<MessageBorder>) {
        val decorations = list.map {
            // A null chatId marks no border as in use.
            val inUse = chatId != null && it.chatId == chatId
            it.toBorderDecoration(inUse = inUse, scrollable = true)
        }
        selectedDecorations.clear()
        // Passing 0 marks the default entry as in use. For example, setBorders(0, list) highlights
        // the default entry.
        val inUse = chatId != null && chatId == 0
        selectedDecorations.add(
            DecorationUIModel.Decoration(
                MessageBorderModel(
                    id = 0,
                    name = "默认",
                    inUse = inUse,
                    simplifiedAcquisitionDesc = "默认聊天框",
                    defaultPreviewResId = R.drawable.message_border_preview_default,
                ),
                true,
            ),
        )
        selectedDecorations.addAll(decorations)
    }
}
