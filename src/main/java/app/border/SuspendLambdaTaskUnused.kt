@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.border

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.support.v4.media.LiveRoomUtils as GiftUrls
import androidx.compose.runtime.snapshotFlow
import carousel.VisibleIndexUpdater
import click.PresentClickListener
import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.ivp.core.data.dao.IMUserDao
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.common.bean.event.LoginSuccessEvent
import com.welvidor.natives.ivp.common.util.AppUtils
import com.welvidor.natives.ivp.common.util.LoginUtils
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditResult
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.game.roomEntry.GameCategory
import game.GameLoadBlock
import com.welvidor.natives.ivp.game.roomEntry.GameViewModel
import game.InteractiveGameResult
import gift.GiftSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import local.SaveUsersBlock
import login.LoginHandler
import org.greenrobot.eventbus.EventBus
import photo.SaveBitmapBlock
import snapshot.SnapshotReader
import app.ui2.LogHolder as DaoHolder
import app.ui.AlertDialogBuilder as AlertBuilder
import app.imuser.UserRepository
import app.ui2.DimensionUtil as Dimens
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

// Each type is a separate coroutine body; the fields hold the values it captured.
/**
 * Another version's types of SuspendLambdaTask (a mutex-guarded block, the room's fast-gift
 * confirmation, the AI photo save, the game list load, the IM user cache fill, a carousel's
 * visible index, the login save), moved out of it: nothing constructs
 * those types (the app makes 10 and 16), and the types and members they read exist nowhere.
 */
@Suppress("UNCHECKED_CAST")
class SuspendLambdaTaskUnused(
    val type: Int,
    val arg: Any?,
    completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    /**
     * The three untyped slots hold whatever a branch captured. Each constructor fills a different
     * subset, so the casts in a branch must match the constructor that built it.
     */
    var state: Any? = null
    var scope: Any? = null
    var extra: Any? = null

    constructor(
        state: Any?,
        scope: Any?,
        extra: Any?,
        arg: Any?,
        completion: Continuation<*>?,
        type: Int
    ) : this(type, arg, completion) {
        this.state = state
        this.scope = scope
        this.extra = extra
    }

    constructor(
        scope: Any?,
        extra: Any?,
        arg: Any?,
        completion: Continuation<*>?,
        type: Int
    ) : this(type, arg, completion) {
        this.scope = scope
        this.extra = extra
    }

    constructor(extra: Any?, arg: Any?, completion: Continuation<*>?, type: Int) : this(type, arg, completion) {
        this.extra = extra
    }

    constructor(
        flow: Flow<*>,
        flag: Ref.BooleanRef,
        last: Ref.ObjectRef<*>,
        completion: Continuation<*>?,
        owner: Any?,
        type: Int
    ) : this(type, owner, completion) {
        state = flow
        scope = flag
        extra = last
    }

    constructor(
        mutex: Mutex,
        block: suspend CoroutineScope.() -> Unit,
        completion: Continuation<*>?
    ) : this(1, block, completion) {
        extra = mutex
    }

    /**
     * The receiver is a scope or a login result, depending on type. Every branch returns Unit
     * except 21, which returns the users.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (type) {
            1 -> {
                val mutex = extra as Mutex
                mutex.withLock {
                    coroutineScope(ScopedBlock(10, arg, null))
                }
                return Unit
            }
            7 -> {
                val activity = state as RoomLayoutInitActivity
                val url = GiftUrls.getGiftPngUrl((scope as GiftInfo).giftId)
                val giftIcon = activity.imageLoader.loadDrawable(activity, url) as Drawable?
                val goldIcon = activity.getDrawable(R.drawable.ivp_common_gold_fast_gift)
                val size = Dimens.dp2px(24)
                val spans = SpanUtils()
                spans.append("\u70b9\u51fb\u793c\u7269\u6309\u94ae\u5373\u523b\u7ed9\u4e3b\u64ad\u9001\u51fa\u793c\u7269\uff0c\u672c\u6b21\u9001\u51fa")
                if (giftIcon != null) {
                    // Both icons are bounded to a 24 dp square. A null drawable is left out of the
                    // message.
                    giftIcon.setBounds(0, 0, size, size)
                    spans.appendImage(giftIcon, 1)
                }
                val selection = extra as GiftSelection
                // The shown count is count times groupSize. For example, 3 groups of 10 gives
                // "x30", followed by arg.
                spans.append("x" + selection.count * selection.groupSize + (arg as String))
                if (goldIcon != null) {
                    goldIcon.setBounds(0, 0, size, size)
                    spans.appendImage(goldIcon, 1)
                }
                val builder = AlertBuilder(activity)
                builder.message = spans.create()
                builder.setPositiveButton(R.string.present, PresentClickListener(activity, 4))
                builder.setNegativeButton(R.string.imi_common_button_cancel, null)
                builder.messageGravity = 8388611
                builder.setCancelable(false)
                builder.create().show()
                return Unit
            }
            14 -> {
                val context = state as Context
                val source = (scope as PhotoEditResult).path
                val cacheDir = context.cacheDir
                // The millisecond suffix gives each save its own name unless two saves land in the
                // same millisecond.
                val fileName = "ai_" + System.currentTimeMillis()
                val file = withContext(
                    Dispatchers.IO,
                    SaveBitmapBlock(context, source, fileName, cacheDir, false, null)
                ) as File?
                if (file != null) {
                    (extra as (String) -> Any?).invoke(file.path)
                } else {
                    (arg as () -> Any?).invoke()
                }
                return Unit
            }
            15 -> {
                val viewModel = arg as GameViewModel
                val outer = receiver as CoroutineScope
                // Both loads start before either is awaited, so they run concurrently. A failure
                // in either fails the enclosing scope.
                val singleRequest = outer.async(block = GameLoadBlock(1, viewModel, null))
                val interactiveRequest = outer.async(block = GameLoadBlock(0, viewModel, null))
                val singleGames = singleRequest.await() as ArrayList<*>
                val interactive = interactiveRequest.await() as InteractiveGameResult
                viewModel.singleGames.value = singleGames
                viewModel.interactiveGames.value = interactive.games
                val categories = ArrayList<GameCategory>()
                // A category is offered only when it has at least one game.
                if (singleGames.isNotEmpty()) {
                    categories.add(GameCategory.SINGLE_PLAYER)
                }
                if (interactive.games.isNotEmpty()) {
                    categories.add(GameCategory.INTERACTIVE)
                }
                viewModel.categories.value = categories
                viewModel.title = interactive.title
                return Unit
            }
            21 -> {
                val ids = arg as ArrayList<Int>
                val owner = extra as UserRepository
                val localUsers = (owner.localSource.dao as IMUserDao).queryByIds(ids) as List<RIMUser>
                DaoHolder.log()
                // When the dao returns as many users as were requested, the remote source is not
                // called.
                if (localUsers.size == ids.size) {
                    return localUsers
                }
                // Ids that are not cached locally yet
                val missingIds = ArrayList<Int>()
                for (id in ids) {
                    if (!localUsers.map { it.userId }.contains(id)) {
                        missingIds.add(id)
                    }
                }
                DaoHolder.log()
                // Only missing ids are fetched. The fetched users are saved on the IO dispatcher
                // and returned after the local ones, not in the order of ids.
                val remoteUsers = owner.remoteSource.fetchUsers(missingIds) as List<RIMUser>
                withContext(Dispatchers.IO, SaveUsersBlock(owner, remoteUsers, null, 9))
                return localUsers + remoteUsers
            }
            22 -> {
                snapshotFlow(SnapshotReader(2, state, scope))
                    .collectLatest(VisibleIndexUpdater(extra, arg, null))
                return Unit
            }
            28 -> {
                val login = scope as LoginHandler
                val result = receiver as NetworkLogin
                val partition = login.partitionManager.config.value
                val code = extra as String
                val name = arg as String
                LoginUtils.saveLogin(result, code, partition, name)
                // The login flag is set on the first login of the day and reset otherwise. The
                // success event is posted only after the login has been saved.
                if (login.isFirstLoginToday()) {
                    AppUtils.updateLoginFlag(true)
                } else {
                    AppUtils.resetLoginFlag()
                }

                EventBus.getDefault().post(LoginSuccessEvent())
                return Unit
            }
        }
        return Unit
    }
}
