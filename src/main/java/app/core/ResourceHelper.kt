/*
 * Wraps three untyped slots that each constructor fills with a different set of objects, so one
 * class serves as an Android resource lookup, an SVGA decode coordinator with a memory cache, a
 * paging load-state holder and a media extractor selector. Each method casts the slots to the
 * types its role expects, so it can only be called on an instance built for that role: for example
 * the Context constructor puts a main-looper Handler into resources, which onParseComplete and
 * onParseError post to. Decodes are launched as IO coroutines, finished entities are cached by
 * weak reference, and callbacks waiting on the same key are queued in PendingRequests. Load states
 * pass through update(), combineStates() and mergeStatus() before listeners are told.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.opensource.svgaplayer.coroutine.SvgaCoroutineManager
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import cache.PendingCallback
import cache.PendingRequests
import callbacks.ParseCallback
import androidx.media3.common.util.Assertions
import com.solvirio.loopinglayout.library.SvgaCacheFolder
import com.solvirio.loopinglayout.library.SvgaCacheProvider
import com.google.common.base.Joiner
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists
import androidx.media3.common.DataReader
import decoding.DecodeFromCacheBlock
import androidx.media3.extractor.ExtractorOutput
import helpers._PackageUtils
import helpers._PtTrace
import java.io.BufferedInputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipInputStream
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import notifiers.ErrorNotifier
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import support.ParserSupport
import svga.CompletionTask
import svga.DecodeConfig
import svga.DecodeFromStreamBlock
import svga.EntityReadyTask
import svga.VideoEntity

public class ResourceHelper {
    /**
     * Holds a Context, a View, a listener list or an ExtractorsFactory, depending on which
     * constructor filled it.
     */
    @JvmField
    public var context: kotlin.Any? = null
    /**
     * Holds Resources, a Handler, a MutableStateFlow, a View or the chosen Extractor, depending on
     * the role.
     */
    @JvmField
    public var resources: kotlin.Any? = null
    /**
     * Holds a LayoutInflater, a ParserSupport, a StateFlow, a View or, after prepareExtractor, the
     * DefaultExtractorInput.
     */
    @JvmField
    public var layoutInflater: kotlin.Any? = null

    /**
     * The group argument is not kept; the three views fill the slots in order.
     */
    public constructor(group: ViewGroup?, first: View?, second: View?, third: View?) {
        this.context = first
        this.resources = second
        this.layoutInflater = third
    }

    public constructor(first: kotlin.Any?, second: kotlin.Any?, third: kotlin.Any?) {
        this.context = first
        this.resources = second
        this.layoutInflater = third
    }

    /**
     * Decoding role: the application context, a Handler on the main looper for posting results,
     * and a ParserSupport built with 17.
     */
    public constructor(context: Context) {
        this.context = context.applicationContext
        this.resources = Handler(Looper.getMainLooper())
        this.layoutInflater = ParserSupport(17)
    }

    /**
     * The order is reversed here: the target goes into layoutInflater and the source into context.
     * The holder is the state that update() sets and the source the listeners it tells.
     */
    public constructor(target: StateFlow<CombinedLoadStates?>, holder: MutableStateFlow<CombinedLoadStates?>, source: CopyOnWriteArrayList<(CombinedLoadStates) -> kotlin.Any?>) {
        this.layoutInflater = target
        this.resources = holder
        this.context = source
    }

    /**
     * Leaves every slot null; getInstance fills them afterwards.
     */
    public constructor()

    /**
     * Looks the name up as an anim resource in the package that _PackageUtils reports for the
     * stored context; 0 comes back when there are no Resources, the name is unknown, or any
     * exception is thrown.
     */
    public fun getAnimationId(name: kotlin.String?): kotlin.Int {
        try {
            val resources = this.resources as Resources?
            if (resources != null) {
                _PackageUtils.getInstance()
                return resources.getIdentifier(name, "anim", _PackageUtils.getPackageName(this.context as Context?))
            }
            return 0
        }
        catch (e: java.lang.Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Same lookup for the id type, but without the try, so a cast or lookup failure reaches the
     * caller.
     */
    public fun getViewId(name: kotlin.String?): kotlin.Int {
        val resources = this.resources as Resources?
        if (resources != null) {
            _PackageUtils.getInstance()
            return resources.getIdentifier(name, "id", _PackageUtils.getPackageName(this.context as Context?))
        }
        return 0
    }

    /**
     * Inflation happens only when the name resolves to a non-zero layout id and an inflater is
     * present; the view is inflated with no parent, so it is not attached anywhere.
     */
    public fun inflateLayout(name: kotlin.String?): View? {
        val resources = this.resources as Resources?
        if (resources != null) {
            _PackageUtils.getInstance()
            val identifier: kotlin.Int = resources.getIdentifier(name, "layout", _PackageUtils.getPackageName(this.context as Context?))
            val layoutInflater: LayoutInflater? = this.layoutInflater as LayoutInflater?
            if (layoutInflater != null && identifier != 0) {
                return layoutInflater.inflate(identifier, null)
            }
        }
        return null
    }

    public fun decodeFromInputStream(inputStream: InputStream?, cacheKey: kotlin.String?, config: DecodeConfig?, callback: ParseCallback?, closeInput: kotlin.Boolean, alias: kotlin.String?, name: kotlin.String?): Job? {
        // Without a Context no coroutine is started and null is returned; otherwise a
        // DecodeFromStreamBlock is launched through SvgaCoroutineManager.launchIo and its Job
        // returned.
        if (this.context as Context? == null) {
            return null
        }
        return SvgaCoroutineManager.launchIo(block = DecodeFromStreamBlock(inputStream, this, cacheKey, config, callback, alias, name, closeInput, null))
    }

    /**
     * Serves the request from the memory cache or queues it behind a pending decode
     * of the same key. Returns true when no new decode has to be started.
     */
    public fun tryUseCache(cacheKey: kotlin.String?, config: DecodeConfig, callback: ParseCallback?, alias: kotlin.String?): kotlin.Boolean {
        // Caching needs config.cacheEnabled and a non-empty key; otherwise false tells the caller
        // to decode itself.
        if (config.cacheEnabled && cacheKey != null && cacheKey.length != 0) {
            val reference = SvgaCacheProvider.getSharedInstance().entries.get(cacheKey) as WeakReference<*>?
            val entity = if (reference != null) reference.get() as VideoEntity? else null
            // A missing or collected entity queues the callback under the key, and the result says
            // whether the key was already pending: a first request finds no key, gets false and
            // must start the decode that later serves the whole list, while a second request for
            // the same key gets true and only waits.
            if (entity == null) {
                val requests = PendingRequests.requests
                val containsKey = requests.containsKey(cacheKey)
                val pending = PendingCallback(callback)
                val list = requests.get(cacheKey)
                // The existing list is copied, extended and stored back, so the map gets a fresh
                // list for the key on each request.
                val callbacks: MutableList<PendingCallback> = if (list != null) list.toMutableList() else ArrayList()
                callbacks.add(pending)
                requests.put(cacheKey, callbacks)
                return containsKey
            }
            // A live cached entity is loaded with an EntityReadyTask built from the callback and
            // alias, and true means no decode is needed.
            entity.load(EntityReadyTask(this, entity, callback, alias, 0))
            return true
        }
        return false
    }

    public fun update(transform: (CombinedLoadStates?) -> CombinedLoadStates?) {
        // Compare-and-set loop: transform is applied to the current value and retried if another
        // thread changed the state in between, so transform may run more than once.
        val state = this.resources as MutableStateFlow<CombinedLoadStates?>
        var current: CombinedLoadStates?
        var updated: CombinedLoadStates?
        do {
            current = state.value
            updated = transform(current)
            // An unchanged value ends the call without notifying listeners.
            if (current == updated) {
                return
            }
        } while (!state.compareAndSet(current, updated))
        // Listeners run once, after the swap succeeded, and only for a non-null state; the
        // copy-on-write list lets listeners be added or removed during iteration.
        if (updated != null) {
            for (listener in this.context as CopyOnWriteArrayList<(CombinedLoadStates) -> kotlin.Any?>) {
                listener(updated)
            }
        }
    }

    /**
     * Returns -1 until prepareExtractor has stored an input.
     */
    public fun getInputPosition(): kotlin.Long {
        val input = this.layoutInflater as DefaultExtractorInput?
        if (input != null) {
            return input.position
        }
        return -1L
    }

    public fun prepareExtractor(reader: DataReader?, uri: Uri?, headers: Map<*, *>?, position: kotlin.Long, length: kotlin.Long, output: ExtractorOutput?) {
        // A new input starting at position is built on every call, while an extractor chosen on an
        // earlier call is kept and not initialised again.
        val input = DefaultExtractorInput(reader!!, position, length)
        this.layoutInflater = input
        if (this.resources as Extractor? != null) {
            return
        }
        val extractors = (this.context as ExtractorsFactory).createExtractors(uri!!, headers as Map<String, List<String>>)
        val count = extractors.size
        val sniffFailures = ImmutableList.builderWithExpectedSize<androidx.media3.extractor.SniffFailure>(count)
        // With exactly one extractor it is used without sniffing; otherwise each is sniffed in
        // order and the first that accepts the input is kept.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        this.resources = extractor
                        break
                    }
                    // Rejections add their failure details, which go into the exception if no
                    // extractor matches.
                    sniffFailures.addAll(extractor.sniffFailureDetails)
                }
                catch (e: EOFException) {
                    // Not enough data for this extractor; the next one is tried.
                }
                finally {
                    // Sniffing may only peek, so unless an extractor was chosen the read position
                    // must still equal position; the peek position is reset so the next extractor
                    // sees the same bytes.
                    Assertions.checkState(this.resources as Extractor? != null || input.position == position)
                    input.resetPeekPosition()
                }
            }
            if (this.resources as Extractor? == null) {
                val joiner = Joiner.on(", ")
                // The message names each candidate by the simple class name of its underlying
                // implementation, joined with commas.
                val iterator = Lists.transform(ImmutableList.copyOf(extractors)) { it!!.underlyingImplementation.javaClass.simpleName }.iterator()
                val builder = StringBuilder()
                joiner.appendTo(builder, iterator)
                val message = "None of the available extractors (" + builder.toString() + ") could read the stream."
                throw UnrecognizedInputFormatException(message, uri!!, sniffFailures.build())
            }
        } else {
            // The lone extractor is taken as is; init(output) below runs for both branches.
            this.resources = extractors[0]
        }
        (this.resources as Extractor).init(output!!)
    }

    public fun onParseComplete(entity: VideoEntity, callback: ParseCallback?, name: kotlin.String?) {
        // Needs the Handler of the decoding role; every result is posted to it, so callbacks run
        // on its looper, the main one for the Context constructor.
        val handler = this.resources as Handler
        val cacheKey = entity.cacheKey
        // A keyed entity is cached by weak reference, so tryUseCache can reuse it while something
        // still holds it.
        if (cacheKey != null && cacheKey.length != 0) {
            SvgaCacheProvider.getSharedInstance().entries.put(cacheKey, WeakReference(entity))
            // If requests are queued for the key, one deferred runnable for the key and entity is
            // posted, and the callback passed here is not used on that path.
            if (PendingRequests.requests.containsKey(cacheKey)) {
                handler.post(io.rong.push.DeferredActionRunnable(20, cacheKey, entity))
                return
            }
            handler.post(CompletionTask(callback, entity, 1))
            return
        }
        // Entities without a key skip the cache; CompletionTask gets 0 here and 1 on the keyed
        // path.
        handler.post(CompletionTask(callback, entity, 0))
    }

    public fun onParseError(e: java.lang.Exception, callback: ParseCallback?, name: kotlin.String?) {
        // The stack trace is printed and an ErrorNotifier with the callback is posted to the
        // Handler; the exception itself is not passed on.
        e.printStackTrace()
        (this.resources as Handler).post(ErrorNotifier(1, callback))
    }

    public fun updateSourceStates(sourceLoadStates: LoadStates, remoteLoadStates: LoadStates?) {
        // Goes through update(), so listeners hear about the merged state only if it differs from
        // the stored one.
        update { combineStates(this, it, sourceLoadStates, remoteLoadStates) }
    }

    public companion object {
        @JvmField
        public var shared: ResourceHelper? = null

        @JvmField
        @Volatile
        public var instance: ResourceHelper? = null

        @JvmStatic
        public fun getInstance(context: Context?): ResourceHelper? {
            // Built once and cached in instance; a null context leaves helper.context null, so the
            // cast to Context throws, the exception is logged, null is returned and a later call
            // tries again.
            if (instance == null) {
                try {
                    val helper = ResourceHelper()
                    helper.context = null
                    if (context != null) {
                        helper.context = context.applicationContext
                    }
                    helper.resources = (helper.context as Context).resources
                    helper.layoutInflater = LayoutInflater.from(helper.context as Context)
                    instance = helper
                }
                catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    _PtTrace.logWarning("ExceptionShanYanLogger", "LCMResource  Exception_e=", e)
                }
            }
            return instance
        }

        @JvmStatic
        public fun combineStates(helper: ResourceHelper, previous: CombinedLoadStates?, source: LoadStates, remote: LoadStates?): CombinedLoadStates {
            // Missing previous states count as NotLoading(false); refresh is merged with the
            // source refresh passed twice, while prepend and append each pass source.refresh as
            // the refresh the merge checks.
            val initial = LoadState.NotLoading(false)
            val previousRefresh = previous?.refresh ?: initial
            val sourceRefresh = source.refresh
            val refresh = mergeStatus(previousRefresh, sourceRefresh, sourceRefresh, remote?.refresh)
            val previousPrepend = previous?.prepend ?: initial
            val prepend = mergeStatus(previousPrepend, sourceRefresh, source.prepend, remote?.prepend)
            val previousAppend = previous?.append ?: initial
            val append = mergeStatus(previousAppend, sourceRefresh, source.append, remote?.append)
            return CombinedLoadStates(refresh, prepend, append, source, remote)
        }

        @JvmStatic
        public fun decodeFromCacheKey(helper: ResourceHelper, cacheKey: kotlin.String?, config: DecodeConfig?, callback: ParseCallback?, alias: kotlin.String?, name: kotlin.String?) {
            // Same Context guard as decodeFromInputStream; the cache-key decode is launched and
            // its Job is not returned.
            if (helper.context as Context? == null) {
                return
            }
            SvgaCoroutineManager.launchIo(block = DecodeFromCacheBlock(callback, cacheKey, name, alias, null, helper, config))
        }

        /** Checks for the zip local file header signature "PK\u0003\u0004". */
        @JvmStatic
        public fun isZipFile(helper: ResourceHelper, bytes: ByteArray): kotlin.Boolean {
            // Fewer than four bytes always gives false.
            return bytes.size >= 4 && bytes[0] == 80.toByte() && bytes[1] == 75.toByte() && bytes[2] == 3.toByte() && bytes[3] == 4.toByte()
        }

        @JvmStatic
        public fun unzip(helper: ResourceHelper, inputStream: InputStream?, cacheKey: kotlin.String) {
            // The root cache folder is created unless its path is "/".
            if (SvgaCacheFolder.path != "/") {
                val rootDir = File(SvgaCacheFolder.path)
                if (!rootDir.exists()) {
                    rootDir.mkdirs()
                }
            }
            // Each key gets its own directory under the cache folder.
            val cacheDir = File(SvgaCacheFolder.path + cacheKey + "/")
            cacheDir.mkdirs()
            try {
                BufferedInputStream(inputStream).use { bufferedStream ->
                    ZipInputStream(bufferedStream).use { zipStream ->
                        while (true) {
                            val entry = zipStream.nextEntry ?: break
                            // Entries containing "../" or any "/" are skipped, so only top-level
                            // files are written and nested folders are dropped.
                            if (entry.name.contains("../")) {
                                continue
                            }
                            if (entry.name.contains("/")) {
                                continue
                            }
                            val file = File(cacheDir, entry.name)
                            // The canonical output path must also lie inside the canonical key
                            // directory, otherwise extraction stops with an IOException.
                            val canonicalPath = File(cacheDir.absolutePath).canonicalPath
                            val fileCanonicalPath = file.canonicalPath
                            if (!fileCanonicalPath.startsWith(canonicalPath)) {
                                throw IOException("Found Zip Path Traversal Vulnerability with " + canonicalPath)
                            }
                            FileOutputStream(file).use { outputStream ->
                                val buffer = ByteArray(2048)
                                while (true) {
                                    // Copied in 2048-byte chunks until read returns 0 or -1.
                                    val read = zipStream.read(buffer)
                                    if (read <= 0) {
                                        break
                                    }
                                    outputStream.write(buffer, 0, read)
                                }
                            }
                            zipStream.closeEntry()
                        }
                    }
                }
                if (SvgaCacheFolder.path != "/") {
                    val rootDir = File(SvgaCacheFolder.path)
                    if (!rootDir.exists()) {
                        rootDir.mkdirs()
                    }
                }
                val cachedFile = File(SvgaCacheFolder.path + cacheKey)
                if (cachedFile.exists()) {
                    cachedFile.delete()
                }
            }
            catch (e: java.lang.Exception) {
                // On any failure the partly written directory is emptied and removed, then the
                // exception is rethrown.
                SvgaCacheFolder.deleteContents(cacheDir.absolutePath)
                cacheDir.delete()
                throw e
            }
        }

        @JvmStatic
        public fun mergeStatus(previous: LoadState, sourceRefresh: LoadState, sourceState: LoadState, remoteState: LoadState?): LoadState {
            // With no remote states the source state is used as is; otherwise remote wins unless
            // previous is Loading, in which case remote replaces it only when both source refresh
            // and remote are NotLoading or remote is an Error. Example: previous Loading, source
            // refresh Loading, remote NotLoading keeps Loading; previous NotLoading with remote
            // Loading gives remote's Loading.
            if (remoteState == null) {
                return sourceState
            }
            if (previous is LoadState.Loading) {
                if (sourceRefresh is LoadState.NotLoading && remoteState is LoadState.NotLoading) {
                    return remoteState
                }
                if (remoteState is LoadState.Error) {
                    return remoteState
                }
                return previous
            }
            return remoteState
        }
    }
}
