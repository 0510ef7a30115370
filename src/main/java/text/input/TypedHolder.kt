/*
 * Provides a two-slot holder whose kind number records which constructor filled value and extra.
 * Its methods cast those slots to the types that constructor stored. It serves as a saveable
 * Saver, a slot-reuse policy over a lazy-layout factory, a permission callback for
 * picture-selector fragments, a media DataSource factory, a synchronized linked queue, an
 * event-type registry, and a helper for loading conversations and launching the picture selector.
 * Each method expects a holder from the matching constructor; on any other holder its casts
 * generally fail. The object's own monitor guards the queue and registry methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package text.input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.media3.datasource.DefaultHttpDataSource
import com.luck.picture.lib.basic.PictureCommonFragment
import conversation.SyncContinuation
import org.greenrobot.eventbus.linkPendingPost
import org.greenrobot.eventbus.nextPendingPost
import androidx.collection.MutableObjectIntMap
import androidx.collection.emptyObjectIntMap
import com.google.common.collect.ImmutableList
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.welvidor.ivp.core.api.model.NetConversation
import com.welvidor.ivp.core.data.AppDatabase_Impl
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.natives.ivp.common.widget.ClearEditText
import app.ui2.CommonUtils
import app.ui2.LogHolder
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.welvidor.rongim.conversationlist.ConversationInfo
import conversation.ConversationUnreadLoader
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.PictureSelectorSystemFragment
import androidx.core.graphics.Insets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.welvidor.natives.ivp.common.http.NetManager
import io.rong.imlib.model.Conversation
import com.luck.picture.lib.permissions.PermissionResultCallback
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import com.luck.picture.lib.basic.PictureSelector
import androidx.constraintlayout.core.SolverVariable
import app.imuser.UserRepository
import com.luck.picture.lib.utils.DoubleUtils
import java.io.Serializable
import java.util.Collections
import java.util.IdentityHashMap
import java.util.LinkedList
import registry.DecoderEntry

class TypedHolder : SubcomposeSlotReusePolicy, Saver<Any?, Any>, PermissionResultCallback, DataSource.Factory {
    val kind: Int
    var value: Any? = null
    var extra: Any? = null

    /**
     * Stores the argument in extra and leaves value null.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        extra = value
    }

    constructor(kind: Int, value: Any?, extra: Any?) {
        this.kind = kind
        this.value = value
        this.extra = extra
    }

    /**
     * The flag is not stored, so both slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind

        // Kind 23 gets the name list and the map that getOrAddList and getResourceClasses use.
        // Every other kind gets two fresh empty ArrayMap(0) instances.
        when (kind) {
            23 -> {
                value = ArrayList<Any?>()
                extra = HashMap<Any?, Any?>()
            }
            else -> {
                value = androidx.collection.ArrayMap<Any?, Any?>(0)
                extra = androidx.collection.ArrayMap<Any?, Any?>(0)
            }
        }
    }

    /**
     * extra is the fragment that onGranted and onDenied call, and value is the permission array
     * handed back on denial.
     */
    constructor(fragment: PictureCommonFragment, permissions: Array<String>, kind: Int) {
        this.kind = kind
        extra = fragment
        value = permissions
    }

    /**
     * extra is an identity-based set, so two equal but distinct objects are both kept.
     */
    constructor(database: AppDatabase_Impl) {
        kind = 6
        value = database
        extra = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    }

    /**
     * copyOf gives value a list that later changes to source cannot reach; the IntArray is stored
     * as passed.
     */
    constructor(source: ImmutableList<*>, values: IntArray) {
        kind = 28
        value = ImmutableList.copyOf(source)
        extra = values
    }

    /**
     * value must be a function of the scope and the item, and restore uses extra the same way, so
     * this holder comes from the three-argument constructor.
     */
    override fun SaverScope.save(item: Any?): Any? = (value as (SaverScope, Any?) -> Any?)(this, item)

    override fun restore(item: Any): Any? = (extra as (Any?) -> Any?)(item)

    /**
     * A slot can be reused for another only when the factory reports the same content type for
     * both ids.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory: LazyLayoutItemContentFactory = value as LazyLayoutItemContentFactory
        return factory.getContentType(slotId) == factory.getContentType(reusableSlotId)
    }

    /**
     * Example: with nine slots of type A and two of type B, the first seven A slots are kept, the
     * eighth and ninth are removed from the set, and both B slots are kept. Counts are cleared
     * first, so each pass starts from zero.
     */
    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        val counts = extra as MutableObjectIntMap<Any?>
        counts.clear()
        val iterator = slotIds.iterator()

        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val type = (value as LazyLayoutItemContentFactory).getContentType(slotId)

            val count = counts.getOrDefault(type, 0)

            // At most 7 slots of one content type are kept for reuse.
            if (count == 7) {
                iterator.remove()
            } else {
                counts[type] = count + 1
            }
        }
    }

    /**
     * Stores the application context, so the holder does not keep a shorter-lived context alive.
     */
    constructor(context: Context) {
        kind = 29
        val baseFactory = DefaultHttpDataSource.Factory()
        value = context.applicationContext
        extra = baseFactory
    }

    /**
     * Each call creates a new HTTP source from the stored factory and wraps it in a
     * DefaultDataSource with the stored context.
     */
    override fun createDataSource(): DataSource = DefaultDataSource(value as Context, (extra as DefaultHttpDataSource.Factory).createDataSource())

    /**
     * Returns Unit when the remote list cannot be fetched, otherwise the list from
     * buildConversationItems. value must be a UserRepository, and the user lookup runs on the IO
     * dispatcher.
     */
    suspend fun syncConversations(roomId: Long, count: Int): Any {
        val conversations = fetchConversationList(roomId, count)
        if (conversations == null) {
            LogHolder.logger.warn()
            return Unit
        }
        // 批量获取所有会话的 user 信息（一次请求，提高性能）
        val conversationUserIds = conversations.map { CommonUtils.parseIntOrFallback(0, it.targetId) }
        val userRepository = value as UserRepository
        conversationUserIds.joinToString()
        LogHolder.logger.debug()
        val conversationUsers = withContext(Dispatchers.IO) {
            userRepository.getUsersByIds(conversationUserIds)
        }
        return buildConversationItems(conversations, conversationUsers)
    }

    /**
     * Any exception thrown by the remote call yields null.
     */
    suspend fun fetchConversationList(roomId: Long, count: Int): List<NetConversation>? {
        return runCatching {
            NetManager.imService.getRemoteConversations(roomId, count).conversations
        }.getOrNull()
    }

    /**
     * Pairs each conversation with the user whose id as text equals its targetId. Conversations
     * with no matching user, or ones the loader in extra maps to null, are left out. A missing
     * conversationType falls back to the private type's value, and the order follows the input
     * list.
     */
    suspend fun buildConversationItems(conversations: List<NetConversation>, users: List<RIMUser>): Serializable {
        val items = ArrayList<ConversationInfo>()
        for (conversation in conversations) {
            conversation.latestMessage?.senderUserId
            conversation.targetId
            LogHolder.logger.info()

            val user = users.firstOrNull { it.userId.toString() == conversation.targetId }
            if (user != null) {
                val imUser = IMUser(
                    user.userId.toLong(),
                    user.userId.toString(),
                    user.level,
                    user.nickname,
                    user.avatar,
                    user.avatarFrameId,
                    user.vip,
                    user.goodnum,
                    user.richLevel,
                    user.authentication,
                )
                val item = (extra as ConversationUnreadLoader).mapConversation(
                    conversation,
                    imUser,
                    conversation.conversationType ?: Conversation.ConversationType.PRIVATE.value,
                )
                if (item != null) {
                    items.add(item)
                }
            }
        }
        return items
    }

    /**
     * Returns quietly on a fast double click. Throws NullPointerException when the selector has no
     * activity, or when no image engine is set and chooseMode is not 3. Otherwise it switches the
     * config to listener results before starting the supporter activity with the configured enter
     * animation and a fade.
     */
    fun startPictureSelector(listener: OnResultCallbackListener<LocalMedia>) {
        val config = value as SelectorConfig
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        val selector = extra as PictureSelector
        val activity: Activity = selector.getActivity() ?: throw NullPointerException("Activity cannot be null")

        config.isResultListenerBack = true
        config.isActivityResultBack = false
        config.onResultCallListener = listener
        if (config.imageEngine == null && config.chooseMode != 3) {
            throw NullPointerException("imageEngine is null,Please implement ImageEngine")
        }
        activity.startActivity(Intent(activity, PictureSelectorSupporterActivity::class.java))
        activity.overridePendingTransition(
            config.selectorStyle.windowAnimationStyle.activityEnterAnimation,
            R.anim.ps_anim_fade_in,
        )
    }

    /**
     * value is the head and extra the tail; both are null or both are set, and a head without a
     * tail is rejected. A new post is linked to the old tail through linkPendingPost, and
     * notifyAll wakes a thread blocked in take.
     */
    @Synchronized
    fun enqueue(pendingPost: Any) {
        val tail = extra
        if (tail != null) {
            linkPendingPost(tail, pendingPost)
            extra = pendingPost
        } else {
            if (value != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            extra = pendingPost
            value = pendingPost
        }
        (this as Object).notifyAll()
    }

    @Synchronized
    fun poll(): Any? {
        val head = value

        if (head != null) {
            value = nextPendingPost(head)

            if (value == null) {
                extra = null
            }
        }

        return head
    }

    @Throws(InterruptedException::class)
    @Synchronized
    fun take(): Any? {
        if (value == null) {
            (this as Object).wait(1000L)
        }

        return poll()
    }

    /**
     * The layout argument is not stored.
     */
    constructor(layout: RelativeLayout, editText: ClearEditText, textView: TextView) {
        kind = 15
        value = editText
        extra = textView
    }

    /**
     * Works only on the View holder: the first call resolves the service from the view's context,
     * and later calls reuse it. NONE mode means no locking, so simultaneous first calls from
     * several threads may each run the initializer.
     */
    fun getInputMethodManager(): InputMethodManager {
        return (extra as Lazy<*>).value as InputMethodManager
    }

    constructor(view: View) {
        kind = 0
        value = view
        extra = lazy(LazyThreadSafetyMode.NONE) {
            (value as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    /**
     * The config is queued with SelectorProviders before its fields are set; since the same object
     * is queued, the settings below are visible through it. chooseMode 2 forces the maximum video
     * count to 0, and other modes keep the default.
     */
    constructor(selector: PictureSelector, chooseMode: Int) {
        kind = 20
        extra = selector
        val config = SelectorConfig()
        value = config
        SelectorProviders.getInstance().addSelectorConfigQueue(config)
        config.chooseMode = chooseMode
        val maxVideoCount = config.maxVideoSelectNum
        config.maxVideoSelectNum = if (chooseMode == 2) 0 else maxVideoCount
    }

    /**
     * The first layout argument is not stored.
     */
    constructor(layout: RelativeLayout, container: RelativeLayout, view: View) {
        kind = 14
        extra = container
        value = view
    }

    /**
     * Stores the lower and upper bounds as compat Insets, which toString prints for kind 19.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 19
        value = Insets.toCompatInsets(bounds.lowerBound)
        extra = Insets.toCompatInsets(bounds.upperBound)
    }

    /**
     * extra is the per-type count map that getSlotsToRetain clears and refills on every pass.
     */
    constructor(factory: LazyLayoutItemContentFactory) {
        kind = 5
        value = factory

        val empty = emptyObjectIntMap<Any?>()
        extra = MutableObjectIntMap<Any?>()
    }

    /**
     * Kind 7 expects a SelectorMainFragment in extra; every other kind expects a
     * PictureSelectorSystemFragment.
     */
    override fun onGranted() {
        when (kind) {
            7 -> (extra as PictureSelectorFragment).beginLoadData()
            else -> (extra as PictureSelectorSystemFragment).openSystemAlbum()
        }
    }

    /**
     * The permission array stored in value is passed back to the fragment's denial handler; kind 7
     * uses PictureSelectorFragment, and any other kind uses the system fragment.
     */
    override fun onDenied() {
        when (kind) {
            7 -> (extra as PictureSelectorFragment).handlePermissionDenied(value as Array<String>)
            else -> (extra as PictureSelectorSystemFragment).handlePermissionDenied(value as Array<String>)
        }
    }

    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val subs = ArrayList<Class<*>>()
        for (eventType in value as ArrayList<*>) {
            val eventSubs = (extra as HashMap<String, List<DecoderEntry>>)[eventType as String]

            if (eventSubs != null) {
                for (sub in eventSubs) {
                    if (sub.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(sub.resourceClass)) {
                        if (!subs.contains(sub.resourceClass)) {
                            subs.add(sub.resourceClass)
                        }
                    }
                }
            }
        }

        return subs
    }

    @Synchronized
    fun getOrAddList(eventType: String): MutableList<Any?> {
        val list = value as ArrayList<String>
        if (!list.contains(eventType)) {
            list.add(eventType)
        }

        val eventSubs = extra as HashMap<String, MutableList<Any?>>
        var subs = eventSubs[eventType]

        if (subs == null) {
            subs = ArrayList<Any?>()
            eventSubs[eventType] = subs
        }

        return subs
    }

    override fun toString(): String {
        return when (kind) {
            19 -> "Bounds{lower=$value upper=$extra}"
            // Prints the first nine strength values and then the variable; a null variable gives
            // "[ ] null".
            26 -> {
                val variable = value as SolverVariable?
                var s = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        s = s + variable.strengthVector[i] + " "
                    }
                }
                s + "] " + value
            }
            else -> super.toString()
        }
    }
}
