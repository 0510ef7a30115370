package app.chat5

import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.ActionMode.Callback as ActionModeCallback

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.WindowPanels
import androidx.compose.runtime.MutableState
import androidx.room.k0_2
import androidx.room.o0_2

import com.luck.picture.lib.interfaces.OnCallbackListener

import androidx.collection.ArrayMap as SimpleMap

import com.alipay.android.phone.mrpc.core.aa_2
import com.alipay.android.phone.mrpc.core.h_2
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.q_2
import com.google.common.collect.e1_2
import com.luck.picture.lib.entity.LocalMedia

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as BufferedStream
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks

import executor.TaskExecutors

import holder.StateOwner

import java.io.IOException
import java.nio.channels.FileChannel
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

import com.bumptech.glide.util.ExceptionPassthroughInputStream as ExceptionCatchingStream
import com.bumptech.glide.util.MultiClassKey

import locking.ExclusiveLock

import lookup.LookupSdk

import lookupdb.LookupDbHelper

import lookuplog.LookupLog

import com.luck.picture.lib.entity.MediaExtraInfo as MediaSize

import params.com.stepview.StatusView

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram as QueryProgram
import androidx.sqlite.db.SupportSQLiteQuery as SqlQuery

import runner.TaggedRunnable

import sheet.SheetInsetsCallback

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteDriver as ConnectionDriver
import androidx.sqlite.SQLiteConnection as SqlConnection

import taskqueue.QueuedTask

import tasks.StartupTask

import uistate.StateValue

import androidx.core.graphics.Insets as InsetValues
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper

/**
 * Decompiled copies of library internals that the shrinker had merged into app.chat5.TaggedWrapper (the Alipay
 * SDK's RPC services, AppCompat's action-mode wrapper, Room's locked connection driver and bound query, Material's
 * bottom-sheet insets, Glide's decode callbacks and class-key cache, a Guava list copy, PictureSelector's
 * media-size callback, a lookup SDK's result cache, a startup task queue, a state holder, an observable property),
 * moved out of it: the libraries hold their own, and nothing in the app constructs these roles.
 */
class TaggedWrapperLibraryCopies: DecodeCallbacks, ActionModeCallback, ConnectionDriver, OnCallbackListener<Any?>, InsetsListener, SqlQuery {
    constructor(items: e1_2, values: IntArray) {
        tag = 29
        target = com.google.common.collect.n0_2.j(items)
        delegate = values
    }

    constructor(host: WindowPanels, callback: ActionModeCallback) {
        tag = 4
        target = callback
        delegate = host
    }

    constructor(manager: k0_2, driver: ConnectionDriver) {
        tag = 5
        target = driver
        delegate = manager
    }

    constructor(owner: StateOwner, initialValue: StateValue) {
        tag = 21
        target = owner
        delegate = androidx.compose.runtime.mutableStateOf(initialValue)
    }

    constructor(i: Int) {
        tag = i
        when (i) {
            11 -> {
                target = Rect()
                delegate = Rect()
            }
            23 -> {
                target = ArrayList<Any?>()
                delegate = ArrayList<Any?>()
            }
            24 -> {
                target = AtomicReference<Any?>()
                delegate = SimpleMap<Any?, Any?>(0)
            }
            else -> {
                target = ConcurrentHashMap<Any, Any>()
                delegate = LookupDbHelper(LookupSdk.context, "LookupResult.db", null, 1)
            }
        }
    }

    var target: Any? = null
    var delegate: Any? = null
    val tag: Int

    constructor(c: StatusView?) {
        tag = 17
        target = 1
        delegate = c
    }

    constructor(context: Context?, name: String) {
        tag = 0
        val aa = aa_2()
        aa.a(name)
        val net = h_2(context)
        target = net.a(BugTrackMessageService::class.java, aa) as BugTrackMessageService
        delegate = net.a(DataReportService::class.java, aa) as DataReportService
    }

    override fun onCreateActionMode(b: ActionMode, menu: Menu): Boolean {
        val old = this.target as ActionModeCallback
        return old.onCreateActionMode(b, menu)
    }

    override fun bindTo(program: QueryProgram) {
        // A null argument array binds nothing. Otherwise argument i is bound at position i + 1,
        // because statement parameters are numbered from 1.
        SimpleSQLiteQuery.bind(program, this.delegate as Array<Any?>?)
    }

    override val argCount: Int
        get() = (this.delegate as Array<Any?>?)?.size ?: 0

    /**
     * The wrapped callback is notified first. The host then drops its pending callback and fades
     * out its view.
     */
    override fun onDestroyActionMode(b: ActionMode) {
        val old = this.target as ActionModeCallback
        old.onDestroyActionMode(b)
        val host = this.delegate as WindowPanels

        if (host.w != null) host.window.decorView.removeCallbacks(host.x)
        if (host.v != null) {
            // Any earlier animator is cancelled before the fade starts, so two animations never
            // drive the same view.
            host.y?.cancel()
            val animator = ViewCompat.animate(host.v)
            animator.alpha(0f)
            host.y = animator
            animator.setListener(androidx.appcompat.app.x_2(2, this))
        }

        (host.n as androidx.appcompat.app.p_2).onSupportActionModeFinished(host.u)
        // host.u is cleared only after the finish notification has been given the old value.
        host.u = null
        val viewGroup: ViewGroup = host.A
        ViewCompat.requestApplyInsets(viewGroup)
        host.K()

    }

    override val sql: String
        get() = this.target as String

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        val insetsCallback = this.target as SheetInsetsCallback
        val initialPadding = this.delegate as q_2
        val start = initialPadding.a
        val end = initialPadding.b
        val bottom = initialPadding.c
        val systemInsets: InsetValues = windowInsets.getInsets(519)
        val gestureInsets: InsetValues = windowInsets.getInsets(32)
        val layoutParams = insetsCallback.behavior as BottomSheetBehavior<*>
        val insetTop: Int = systemInsets.top
        val insetRight: Int = systemInsets.right
        val insetLeft: Int = systemInsets.left
        layoutParams.w = insetTop
        // A layout direction of 1 is right-to-left. In that case the initial end padding goes on
        // the left and the start padding on the right.
        val isRtl = view.layoutDirection == 1
        var paddingBottom: Int = view.paddingBottom
        val paddingLeft: Int = view.paddingLeft
        val paddingRight: Int = view.paddingRight
        if (layoutParams.o) {
            layoutParams.v = windowInsets.getSystemWindowInsetBottom()
            // The new bottom padding is the system window inset plus the initial bottom padding,
            // not the current padding.
            paddingBottom = layoutParams.v + bottom
        }
        val paddingLeft2: Int =
            if (layoutParams.p) (if (isRtl) end else start) + insetLeft else paddingLeft
        val paddingRight2: Int =
            if (layoutParams.q) (if (isRtl) start else end) + insetRight else paddingRight
        val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var changed = false
        if (layoutParams.s && marginParams.leftMargin != insetLeft) {
            marginParams.leftMargin = insetLeft
            changed = true
        }
        if (layoutParams.t && marginParams.rightMargin != insetRight) {
            marginParams.rightMargin = insetRight
            changed = true
        }
        if (layoutParams.u && marginParams.topMargin != insetTop) {
            marginParams.topMargin = insetTop
            changed = true
        }
        // Layout params are reassigned only when a margin actually differs, which avoids a fresh
        // layout request on every insets pass.
        if (changed) {
            view.layoutParams = marginParams
        }
        view.setPadding(paddingLeft2, view.paddingTop, paddingRight2, paddingBottom)
        if (insetsCallback.handleGestureInsets) {
            layoutParams.m = gestureInsets.bottom
        }
        // M() runs only when bottom or gesture insets were taken into account above. The insets
        // are returned unconsumed either way.
        if (layoutParams.o || insetsCallback.handleGestureInsets) {
            layoutParams.M()
        }
        return windowInsets
    }

    override fun onDecodeComplete(bitmapPool: BitmapPool, bitmap: Bitmap) {
        // When the wrapped stream recorded an IOException, the decoded bitmap is handed back to
        // the pool before rethrowing, so it is not lost along with the failed result.
        val e: IOException? = (this.delegate as ExceptionCatchingStream).exception
        if (e != null) {
            bitmapPool.put(bitmap)
            throw e
        }
    }

    override fun onActionItemClicked(b: ActionMode, menuItem: MenuItem): Boolean {
        val old = this.target as ActionModeCallback
        return old.onActionItemClicked(b, menuItem)
    }

    override fun onCall(o: Any?) {
        val c = this.delegate as OnCallbackListener<IntArray>?
        val oldO = o as MediaSize
        val media = this.target as LocalMedia
        val width = oldO.width
        // A width or height of zero or less keeps the value already on the media. The callback
        // always receives the pair [width, height] as it stands after this.
        if (width > 0) {
            media.width = width
        }
        val height = oldO.height
        if (height > 0) {
            media.height = height
        }
        c?.onCall(intArrayOf(media.width, media.height))
    }

    override fun open(databaseName: String): SqlConnection {
        var dbName = databaseName
        val manager = this.delegate as k0_2
        // Any name other than ":memory:" is resolved through getDatabasePath to an absolute path,
        // and that path is also what the lock is keyed on.
        if (!(dbName == ":memory:")) {
            val app = manager.c.a.getDatabasePath(dbName).absolutePath
            dbName = app
        }
        // The file lock is requested only for an on-disk database when neither manager.a nor
        // manager.b is set; ":memory:" never takes one.
        val exclusiveLock = ExclusiveLock(dbName, !(manager.a || manager.b) && dbName != ":memory:")
        val reentrantLock = exclusiveLock.threadLock
        // The thread lock is taken before the file lock and released last, in the outer finally,
        // so it is held across the whole open and setup.
        reentrantLock.lock()
        val fileLock = exclusiveLock.fileLock
        try {
            // A failure to take the file lock means the path itself is unusable.
            try {
                fileLock?.lock()
            } catch (err: Throwable) {
                throw IllegalStateException(
                    "Unable to open database '" + dbName + "'. Was a proper path / name used in Room's database builder?",
                    err
                )
            }

            // manager.b is true only while k0_2.a runs below, so a nested open on this thread
            // during that setup ends up here and fails.
            try {
                if (manager.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }

                val connection = (this.target as ConnectionDriver).open(dbName)
                if (!manager.a) {
                    try {
                        // The flag is cleared in finally so a failed setup does not leave every
                        // later open reporting recursion.
                        manager.b = true
                        k0_2.a(manager, connection)
                    } finally {
                        manager.b = false
                    }
                } else {
                    // NORMAL is used only with write-ahead logging; every other journal mode gets
                    // FULL.
                    if (manager.c.g == o0_2.WRITE_AHEAD_LOGGING) {
                        connection.execSQL("PRAGMA synchronous = NORMAL")
                    } else {
                        connection.execSQL("PRAGMA synchronous = FULL")
                    }
                    k0_2.b(connection)
                    manager.d.onOpen(connection)
                }
                return connection
            } finally {
                // The file lock's channel is closed after the open whether or not it succeeded,
                // and then nulled so the next open starts without it.
                if (fileLock != null) {
                    val channel = fileLock.channel as FileChannel?
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            fileLock.channel = null
                        }
                    }
                }
            }
        } finally {
            reentrantLock.unlock()
        }
    }

    override fun onPrepareActionMode(b: ActionMode, menu: Menu): Boolean {
        val host = this.delegate as WindowPanels
        val viewGroup: ViewGroup = host.A
        // Insets are re-requested before the wrapped callback prepares the menu.
        ViewCompat.requestApplyInsets(viewGroup)

        val old = this.target as ActionModeCallback
        return old.onPrepareActionMode(b, menu)
    }

    override fun onObtainBounds() {
        val old = this.target as BufferedStream
        // Sets the mark limit to the current buffer length, under the stream's own monitor.
        old.fixMarkLimit()
    }

    @Synchronized
    fun addTask(
        task: StartupTask, hasProfile: Boolean,
    ) {
        // The identity check catches the shared immutable empty list, which has to be replaced by
        // a mutable list before the first add.
        if (java.util.Collections.EMPTY_LIST === this.target) {
            this.target = mutableListOf<Any>()
        }
        val oList = this.target as MutableList<Any?>
        oList.add(QueuedTask(task, hasProfile))
    }

    fun clearCache() {
        (target as ConcurrentHashMap<*, *>).clear()
        if (LookupSdk.config.cacheEnabled) {
            val helper = this.delegate as LookupDbHelper
            // All helpers share one lock, so a clear cannot interleave with other database access
            // that takes it. Failures are logged and not rethrown.
            synchronized(LookupDbHelper.lock) {
                var database: SQLiteDatabase? = null
                try {
                    database = helper.openDatabase()
                    try {
                        database?.beginTransaction()
                        database?.delete(
                            "lookupDB", null as String?,
                            null as Array<String?>?
                        )
                        database?.setTransactionSuccessful()
                    } catch (e1: Exception) {
                        LookupLog.error("clear cache fail" + e1)
                    } finally {
                        if (database != null) {
                            try {
                                // The transaction is ended even when the delete failed. Without
                                // setTransactionSuccessful having run, ending it rolls the delete
                                // back.
                                database.endTransaction()
                            } catch (e3: Exception) {
                                LookupLog.error("db end transaction error $e3")
                            }
                        }
                    }
                } catch (e2: Exception) {
                    LookupLog.error("clear cache fail$e2")
                }
            }
        }
    }

    fun register(
        cls1: Class<*>,
        cls2: Class<*>,
        cls3: Class<*>,
        list: List<*>?
    ) {
        val map = this.delegate as SimpleMap<MultiClassKey, List<*>?>
        synchronized(map) {
            // The key is the three classes in order, and registering the same triple again
            // replaces the earlier list.
            map.put(MultiClassKey(cls1, cls2, cls3), list)
        }
    }

    @Synchronized
    fun runTasks(): CountDownLatch? {
        // The latch is built only on the first call. It counts tasks whose runAsync is false, e.g.
        // 3 queued tasks with 1 async give a count of 2. Later calls reuse it without recounting.
        var countDownLatch = this.delegate as CountDownLatch?
        if (countDownLatch == null) {
            var i = 0
            for (task in this.target as List<QueuedTask>) {
                if (!task.runAsync) {
                    i++
                }
            }
            countDownLatch = CountDownLatch(i)
        }
        // All queued tasks are submitted, async or not, and the list is then cleared so the next
        // call does not run them again.
        for (task in this.target as List<QueuedTask>) {
            TaskExecutors.pool.execute(TaggedRunnable(10, task))
        }
        (this.target as MutableList<*>).clear()
        this.delegate = countDownLatch
        return countDownLatch
    }

    fun stateValue(): StateValue {
        val old = this.delegate as MutableState<*>
        return (old.value as StateValue)
    }

    override fun toString(): String {
        return when (tag) {
            // For tag 17, target holds the observed value, which starts at 1.
            17 -> "ObservableProperty(value=" + (target as Int?) + ")"
            else -> super.toString()
        }
    }
}
