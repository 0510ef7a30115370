/*
 * Packs several unrelated helpers into one object whose four untyped slots are filled by whichever
 * constructor is used, then cast back by the methods of that role. The HTTP role keeps an OkHttp
 * client in x, a request builder in y, the built request in z and the response in rootView, so
 * execute must run before the response readers, and release empties the last two. The resource
 * role pairs a key map with a reference queue, and the animation methods fill result vectors in y,
 * z or rootView from specs held in x. runLocked guards a pair of state holders with a lock, and a
 * method called on an instance from another constructor fails at its casts.
 */
package app.ixnonor.ui

import adapters.SpecAdapter
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import animation.DecaySpec
import animation.FamilyItemHolder
import animation.SpecList
import animation.ValueVector
import binding.ViewLookup
import callbacks.PairCallback
import checks.Preconditions
import com.welvidor.natives.ivp.sdk.R
import config.LockConfig
import net.jalvovia.HttpRequest
import net.jalvovia.Response
import emoji.EmojiMetadata
import emoji.EmojiNode
import fling.FlingConstants
import fling.FlingSpline
import holders.ValueHolder
import okhttp3.Request as BuiltRequest
import okhttp3.OkHttpClient as HttpClient
import okhttp3.Response as HttpResponse
import okhttp3.Request.Builder as RequestBuilder
import com.bumptech.glide.load.Key as CacheKey
import androidx.media3.common.TrackGroup as TrackGroupInfo
import metadata.MetadataList
import physics.FlingCalculator
import state.StateHolder
import state.StateUpdate
import tasks.DispatchRunnable
import threads.WorkerThreadFactory
import util.Redirects
import java.io.IOException
import java.io.InputStream
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

/**
 * Shares four untyped slots between several roles: a view binding, an HTTP connection,
 * a tracker of active resources, animation vector specs, an emoji metadata repository,
 * a lock guarded state pair and per-track selection flags.
 */
class IxnoNorBinding(@JvmField val x: Any?) : HttpRequest, Response, FamilyItemHolder {
    /**
     * Second slot: a view, the request builder, the resource map, the code point array, a state
     * holder or the caller's flags, or the vector getValueAtTime creates on first use.
     */
    @JvmField
    var y: Any? = null

    /**
     * Third slot: a view, the built request, the reference queue, the emoji node, the latest
     * StateUpdate or a flags array, or the vector shared by getVelocityFromDuration and
     * getVelocityAtTime.
     */
    @JvmField
    var z: Any? = null

    /**
     * Fourth slot: a view, the HTTP response, the lock, the typeface or a flags array, or the
     * vector shared by computeTarget and computeEndVelocity. The HTTP readers treat null here as
     * not yet executed.
     */
    @JvmField
    var rootView: Any? = null

    /**
     * x gets the first view and the other three go to y, z and rootView in order; bind creates its
     * result with this constructor.
     */
    constructor(view: View, view1: View, view2: View, view3: View) : this(view) {
        y = view1
        z = view2
        rootView = view3
    }

    /**
     * Uses the same slot layout as the four-view constructor; the group is not stored.
     */
    constructor(group: ViewGroup, view: View, view1: View, view2: View, view3: View) : this(view) {
        y = view1
        z = view2
        rootView = view3
    }

    /**
     * x gets a single-thread executor, y the key-to-reference map and z the queue those references
     * register with. A DispatchRunnable holding this instance is submitted to the executor during
     * construction.
     */
    constructor() : this(Executors.newSingleThreadExecutor(WorkerThreadFactory(1))) {
        y = HashMap<Any?, Any?>()
        z = ReferenceQueue<Any?>()
        (x as Executor).execute(DispatchRunnable(16, this))
    }

    /**
     * x gets the first image and the label goes to rootView; the layout is not stored.
     */
    constructor(first: ImageView, second: ImageView, third: ImageView, layout: ConstraintLayout, label: TextView) : this(first) {
        y = second
        z = third
        rootView = label
    }

    /**
     * Only the builder is kept here, and the request is built when execute runs.
     */
    constructor(client: HttpClient, s: String) : this(client) {
        // Only the URL is set now, so addHeader and isReady can still change the request until
        // execute builds it.
        val builder = RequestBuilder()
        builder.url(s)
        y = builder
    }

    /**
     * x gets the metadata list, rootView the typeface, z the root EmojiNode, and y a char array
     * with two slots per metadata entry.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) : this(metadataList) {
        rootView = typeface
        z = EmojiNode(1024)
        // Length of the metadata vector, read from the flatbuffer table
        val listOffset = metadataList.fieldOffset(6)
        val listLength: Int
        // A zero offset means the field is absent, so the length falls back to 0 and y becomes an
        // empty array.
        if (listOffset != 0) {
            // The field stores a relative offset; adding its own position gives the vector start,
            // and the first int there is the element count.
            val fieldPos = listOffset + metadataList.position
            val vectorPos = (metadataList.buffer as ByteBuffer).getInt(fieldPos) + fieldPos
            listLength = (metadataList.buffer as ByteBuffer).getInt(vectorPos)
        } else {
            listLength = 0
        }
        // Two chars per entry let any code point fit, even one needing a surrogate pair. With 3
        // entries the array has 6 chars, and entry 1 is written from index 2.
        y = CharArray(listLength * 2)
        // The loop count is read exactly as listLength was, so each index * 2 stays inside y.
        val countOffset = metadataList.fieldOffset(6)
        val count: Int
        if (countOffset != 0) {
            val fieldPos = countOffset + metadataList.position
            val vectorPos = (metadataList.buffer as ByteBuffer).getInt(fieldPos) + fieldPos
            count = (metadataList.buffer as ByteBuffer).getInt(vectorPos)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = EmojiMetadata(this, index)
            val idTable = metadata.table()
            // Each entry's id is written as a code point into y at index * 2; an absent id writes
            // code point 0.
            val idOffset = idTable.fieldOffset(4)
            Character.toChars(
                if (idOffset != 0) (idTable.buffer as ByteBuffer).getInt(idOffset + idTable.position) else 0,
                y as CharArray,
                index * 2
            )
            val codepointTable = metadata.table()
            val codepointOffset = codepointTable.fieldOffset(16)
            val codepointLength: Int
            if (codepointOffset != 0) {
                val fieldPos = codepointOffset + codepointTable.position
                val vectorPos = (codepointTable.buffer as ByteBuffer).getInt(fieldPos) + fieldPos
                codepointLength = (codepointTable.buffer as ByteBuffer).getInt(vectorPos)
            } else {
                codepointLength = 0
            }
            // An entry whose code point vector is absent or empty reads length 0 and fails this
            // check, so every entry needs at least one code point.
            Preconditions.checkArgument("invalid metadata codepoint length", codepointLength > 0)
            val node = z as EmojiNode
            val lengthTable = metadata.table()
            val lengthOffset = lengthTable.fieldOffset(16)
            val length: Int
            if (lengthOffset != 0) {
                val fieldPos = lengthOffset + lengthTable.position
                val vectorPos = (lengthTable.buffer as ByteBuffer).getInt(fieldPos) + fieldPos
                length = (lengthTable.buffer as ByteBuffer).getInt(vectorPos)
            } else {
                length = 0
            }
            // The node receives the metadata with start 0 and end length - 1, so an entry with two
            // code points passes 0 and 1.
            node.put(metadata, 0, length - 1)
        }
    }

    /**
     * x and y become two separate StateHolder instances for runLocked's callback, and rootView
     * becomes the lock it takes; the config is not stored.
     */
    constructor(config: LockConfig) : this(StateHolder()) {
        y = StateHolder()
        rootView = ReentrantLock()
    }

    /**
     * x becomes a SpecAdapter built from the decay spec, and the result slots stay null until the
     * animation methods create them.
     */
    constructor(decaySpec: DecaySpec) : this(SpecAdapter(29, decaySpec))

    /**
     * y keeps the caller's flags, while z and rootView become new arrays of group.length falses. A
     * group of length 3 gives two arrays of 3 falses.
     */
    constructor(group: TrackGroupInfo, flags: BooleanArray) : this(group) {
        y = flags
        val length = group.length
        z = BooleanArray(length)
        rootView = BooleanArray(length)
    }

    /**
     * Wraps the resource in a ResourceReference registered with z's queue and stores it under the
     * key. A reference already stored under that key has its resource dropped and is cleared. The
     * lock is shared with onEntryRemoved's map access.
     */
    @Synchronized
    fun putEntry(rashIterator: CacheKey, cloneList: CachedResource) {
        val e = ResourceReference(rashIterator, cloneList, z as ReferenceQueue<Any?>)
        val file = (y as HashMap<Any?, Any?>).put(rashIterator, e) as ResourceReference?
        if (file != null) {
            file.resource = null
            file.clear()
        }
    }

    /**
     * Returns the final URL only when a successful response came after a prior response with a
     * redirect code; otherwise it returns null. rootView is cast without a null check, so execute
     * must have run.
     */
    override fun getReasonPhrase(): String? {
        val response = rootView as HttpResponse
        val prior = response.priorResponse
        if (prior != null && response.isSuccessful && Redirects.isRedirect(prior.code)) {
            return (rootView as HttpResponse).request.url.toString()
        }
        return null
    }

    /**
     * Headers go onto the pending builder, so they reach only requests built by a later execute.
     */
    override fun addHeader(s: String, s1: String) {
        (y as RequestBuilder).addHeader(s, s1)
    }

    fun supportsRetry(): Boolean = false

    /**
     * Returns null before execute, after release, or when the header is absent; for repeated
     * headers OkHttp's header returns the last value.
     */
    override fun getHeader(s: String): String? {
        return (rootView as HttpResponse?)?.let {
            it.header(s)
        }
    }

    /**
     * Removes the reference's key from the map under the lock. Only a cacheable reference that
     * still holds a resource is rebuilt as a CachedResource and reported to the release handler in
     * rootView.
     */
    fun onEntryRemoved(reference: ResourceReference) {
        // The early returns inside this inline synchronized block leave the whole method, so the
        // handler is called only with a held resource and after the lock is released.
        val held = synchronized(this) {
            (y as HashMap<Any?, Any?>).remove(reference.key)
            if (!reference.isCacheable) {
                return
            }
            reference.resource ?: return
        }
        val ueTarget = CachedResource(held, true, false, reference.key, rootView as ResourceReleaseHandler)
        (rootView as ResourceReleaseHandler).onResourceReleased(reference.key, ueTarget)
    }

    /**
     * Builds the request from the builder's current state and keeps it in z for getRequestHeaders.
     * It then runs the request synchronously and stores the response in rootView; I/O failures
     * from OkHttp's execute propagate to the caller.
     */
    override fun execute(): Response {
        val builder = y as RequestBuilder
        val request = builder.build()
        z = request
        rootView = (x as HttpClient).newCall(request).execute()
        return this
    }

    /**
     * After release, openStream and getStatusCode throw IOException again until execute runs.
     */
    override fun release() {
        z = null
        // Closing the response releases its body; the null check lets release run before execute
        // or a second time.
        rootView?.let {
            (rootView as HttpResponse).close()
        }
        rootView = null
    }

    /**
     * Returns the body stream of the current response, so it must be read before release closes
     * that response.
     */
    override fun openStream(): InputStream {
        rootView?.let {
            (rootView as HttpResponse).body?.let {
                return it.byteStream()
            }
            throw IOException("no body found on response!")
        }
        throw IOException("Please invoke execute first!")
    }

    /**
     * Returns null before execute; otherwise OkHttp's toMultimap maps lowercased header names to
     * all of their values.
     */
    override fun getHeaders(): Map<String, List<String>>? {
        return rootView?.let {
            (rootView as HttpResponse).headers.toMultimap()
        }
    }

    /**
     * Before execute, headers come from the builder, and this throws IllegalStateException if no
     * URL was set.
     */
    override fun getRequestHeaders(): Map<String, List<String>> {
        (z as BuiltRequest?)?.let {
            // Once execute has built a request, its headers are reported here, so later addHeader
            // calls do not show up.
            return it.headers.toMultimap()
        }
        // This builds a separate request just to read its headers and leaves z untouched.
        return (y as RequestBuilder).build().headers.toMultimap()
    }

    /**
     * This switches the pending request to HEAD. It always returns true and only affects a request
     * built by a later execute.
     */
    override fun isReady(): Boolean {
        (y as RequestBuilder).method("HEAD", null)
        return true
    }

    /**
     * Throws IOException before execute or after release instead of returning a code.
     */
    override fun getStatusCode(): Int {
        return rootView?.let {
            (rootView as HttpResponse).code
        } ?: throw IOException("Please invoke execute first!")
    }

    /**
     * For each dimension, adds a signed distance to the start value: friction *
     * physicalCoefficient * exp(r / (r - 1) * t), where t is the spline deceleration for the end
     * value and r is the deceleration rate. A zero end value has sign 0, so the target equals the
     * start. The vector is created from previous once and then reused.
     */
    fun computeTarget(previous: ValueVector, end: ValueVector): ValueVector {
        if (rootView == null)
            rootView = previous.newInstance()
        val size = (rootView as ValueVector).size()
        for (i in 0 until size) {
            val spline = x as ValueHolder
            val start = previous.get(i)
            val finish = end.get(i)
            val splineImpl = spline.value as FlingCalculator
            val timeTarget = splineImpl.splineDeceleration(finish)
            val decelerationRate = FlingConstants.decelerationRate
            val velocity = (splineImpl.friction * splineImpl.physicalCoefficient *
                    Math.exp(decelerationRate / (decelerationRate - 1.0) * timeTarget)).toFloat()
            (rootView as ValueVector).set(start + kotlin.math.sign(finish) * velocity, i)
        }
        return rootView as ValueVector
    }

    /**
     * Returns the largest per-dimension duration: durations of 200 and 350 give 350. An empty
     * vector gives 0.
     */
    override fun computeMaxDuration(p0: ValueVector, p1: ValueVector, p2: ValueVector): Long {
        var pPrim = 0L
        val dimensions = p0.size()
        for (i in 0 until dimensions) {
            pPrim = Math.max(
                pPrim,
                (x as SpecList).get(i).durationNanos(
                    p0.get(i), p1.get(i), p2.get(i)
                )
            )
        }
        return pPrim
    }

    /**
     * Each dimension's end velocity comes from its own spec in x. The result lives in rootView,
     * the slot computeTarget also fills, so a later call to either overwrites the returned vector.
     */
    override fun computeEndVelocity(
        initSplineAnimationSpec: ValueVector,
        initialVelocityVector: ValueVector,
        endVelocityVector: ValueVector,
    ): ValueVector {
        if (rootView == null) {
            rootView = endVelocityVector.newInstance()
        }
        val size = (rootView as ValueVector).size()
        for (i in 0 until size) {
            (rootView as ValueVector).set(
                (x as SpecList).get(i).endVelocity(
                    initSplineAnimationSpec.get(i), initialVelocityVector.get(i), endVelocityVector.get(i)
                ), i
            )
        }
        return rootView as ValueVector
    }

    fun getVelocityFromDuration(duration: Long, previous: ValueVector, end: ValueVector): ValueVector {
        if (z == null) {
            z = previous.newInstance()
        }
        val size = (z as ValueVector).size()
        for (i in 0 until size) {
            val spline = x as ValueHolder
            val finish = end.get(i)

            // Integer division truncates, so a duration of 2,500,000 becomes 2.
            val scaledT = duration / 1000000L

            val exponentialTimeRadiusSquared = (spline.value as FlingCalculator).flingInfo(finish)
            val durationEntropy = exponentialTimeRadiusSquared.duration

            // The fraction is elapsed time over the fling duration, so 150 of 300 gives 0.5. A
            // non-positive duration counts as finished, with a fraction of 1.
            val timeFraction = if (durationEntropy > 0L) {
                scaledT.toFloat() / durationEntropy
            } else 1.0f

            // The spline's velocity coefficient at that fraction is scaled by distance over
            // duration, multiplied by 1000 and given the sign of the initial velocity.
            val valueFraction = FlingSpline.result(timeFraction).velocityCoefficient
            (z as ValueVector).set(
                Math.signum(exponentialTimeRadiusSquared.initialVelocity) * valueFraction *
                        exponentialTimeRadiusSquared.distance / durationEntropy * 1000.0f,
                i
            )
        }
        return z as ValueVector
    }

    /**
     * Fills z with each dimension's velocity at playTime, the same vector getVelocityFromDuration
     * returns, and creates z from endVelocityVector only if it is still null.
     */
    override fun getVelocityAtTime(
        playTime: Long,
        initSplineAnimationSpec: ValueVector,
        initialVelocityVector: ValueVector,
        endVelocityVector: ValueVector,
    ): ValueVector {
        if (z == null) {
            z = endVelocityVector.newInstance()
        }
        val size = (z as ValueVector).size()
        for (i in 0 until size) {
            (z as ValueVector).set(
                (x as SpecList).get(i).velocityAt(
                    initSplineAnimationSpec.get(i),
                    initialVelocityVector.get(i),
                    endVelocityVector.get(i), playTime
                ), i
            )
        }
        return z as ValueVector
    }

    /**
     * Values go into y, apart from the velocity vector in z, so a value and a velocity from the
     * same frame can be held together.
     */
    override fun getValueAtTime(
        playTime: Long,
        initSplineAnimationSpec: ValueVector,
        initialVelocityVector: ValueVector,
        endVelocityVector: ValueVector,
    ): ValueVector {
        if (y == null) {
            y = initSplineAnimationSpec.newInstance()
        }
        val size = (y as ValueVector).size()
        for (i in 0 until size) {
            (y as ValueVector).set(
                (x as SpecList).get(i).valueAt(
                    initSplineAnimationSpec.get(i),
                    initialVelocityVector.get(i),
                    endVelocityVector.get(i),
                    playTime
                ), i
            )
        }
        return y as ValueVector
    }

    /**
     * While holding the lock, this stores a non-null update in z, keeping the previous one for
     * null, then passes both state holders to the callback. The finally block unlocks even if the
     * callback throws.
     */
    fun runLocked(cGuacamole: StateUpdate?, f: PairCallback) {
        val subject = rootView as ReentrantLock
        try {
            subject.lock()
            if (cGuacamole != null) {
                z = cGuacamole
            }
            f.invoke(x as StateHolder, y as StateHolder)
        } finally {
            subject.unlock()
        }
    }

    companion object {
        @JvmStatic
        fun bind(view: View): IxnoNorBinding {
            var id = R.id.bg_guardian_pay_selector
            val view1 = ViewLookup.findChildView<View>(id, view)
            if (view1 != null) {
                id = R.id.guard_pay_btn_open
                val view2 = ViewLookup.findChildView(id, view) as Button?
                if (view2 != null) {
                    id = R.id.ivp_room_guard_pay_time_1
                    if ((ViewLookup.findChildView(id, view) as RadioButton?) != null) {
                        id = R.id.ivp_room_guard_pay_time_2
                        if ((ViewLookup.findChildView(id, view) as RadioButton?) != null) {
                            id = R.id.ivp_room_guard_pay_time_3
                            if ((ViewLookup.findChildView(id, view) as RadioButton?) != null) {
                                id = R.id.ivp_room_guard_pay_time_4
                                if ((ViewLookup.findChildView(id, view) as RadioButton?) != null) {
                                    id = R.id.radiogroup
                                    val view3 = ViewLookup.findChildView(id, view) as RadioGroup?
                                    if (view3 != null) {
                                        id = R.id.room_guide_pay_tv_coin
                                        val view4 = ViewLookup.findChildView(id, view) as TextView?
                                        if (view4 != null) {
                                            id = R.id.room_guide_pay_tv_time
                                            if ((ViewLookup.findChildView(id, view) as TextView?) != null) {
                                                view as ConstraintLayout
                                                return IxnoNorBinding(view1, view2, view3, view4)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id into its full resource name for the message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
