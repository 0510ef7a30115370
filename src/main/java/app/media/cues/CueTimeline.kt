/*
 * Keeps one list whose elements are read as timed cues, as alternating header name and value
 * strings, or as tag entries, depending on the method called. A single instance therefore works
 * only if it is used in one of these ways. The cue methods keep the list sorted by start time:
 * addCue inserts into it, getCues and the sync-time queries scan it, and discardTo trims its
 * front. The header methods validate through ChatRoomUtils before adding, and build copies the
 * strings into a HeaderSet.
 */
package app.media.cues

import app.chatroom.util.ChatRoomUtils
import androidx.media3.common.util.Assertions
import app.http.HeaderSet
import app.media.resolver.CueSink
import androidx.media3.extractor.text.CuesWithTiming as Cue
import app.registry.TagEntry
import app.tags.TagHandler
import com.google.common.collect.ImmutableList
import com.google.common.collect.Iterables
import java.util.ArrayList

class CueTimeline : CueSink {
    /**
     * Reading this before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var cues: ArrayList<Any?>

    constructor(kind: Int) {
        // Only the initial capacity differs; every list starts empty.
        cues = when(kind){
            2-> ArrayList()
            3-> ArrayList()
            else-> ArrayList(20)
        }
    }

    // Leaves the list unset.
    constructor()

    override fun addCue(cue: Cue, timeUs: Long): Boolean {
        val startTimeUs: Long = cue.startTimeUs
        Assertions.checkArgument(startTimeUs != UNSET_TIME)
        // The cue is active at timeUs when it has started and is open-ended or ends later: start
        // 100, end 200 gives true at 150 and false at 200.
        var triggered = (startTimeUs <= timeUs && (cue.endTimeUs == UNSET_TIME || timeUs < cue.endTimeUs))

        // Scanning from the end places the cue after every cue with an equal or earlier start:
        // starts [0,100,300] plus 100 inserts at index 2.
        for (i in cues.indices.reversed()) {
            if (startTimeUs >= (cues.get(i) as Cue).startTimeUs) {
                cues.add(i+1, cue)
                return triggered
            }
            if ((cues.get(i) as Cue).startTimeUs <= timeUs) {
                // A later cue that has already started means no new change at timeUs.
                triggered = false
            }
        }
        // Reached when the list is empty or the new cue starts before every existing cue.
        cues.add(0, cue)
        return triggered
    }

    override fun getCues(timeUs: Long): ImmutableList<*> {
        val index: Int = indexAfter(timeUs)
        if (index == 0) {
            return ImmutableList.of<Any>()
        }

        // The candidate is the last cue that has started; its end is exclusive.
        val cue = cues.get(index - 1) as Cue
        if (cue.endTimeUs != UNSET_TIME && timeUs >= cue.endTimeUs) {
            return ImmutableList.of<Any>()
        }
        return cue.cues
    }

    override fun getPreviousSyncTimeUs(timeUs: Long): Long {
        // Before the first cue there is no earlier sync point.
        if (cues.isEmpty() || timeUs < (cues.get(0) as Cue).startTimeUs) {
            return UNSET_TIME
        }

        // Finds the first cue starting after timeUs and then looks at the cue before it. Starts
        // [0,100] with cue 0 ending at 50 give 50 for timeUs 80, and 0 for timeUs 30.
        for (i in 1..<cues.size) {
            val startTime: Long = (cues.get(i) as Cue).startTimeUs
            if (timeUs == startTime) {
                return startTime
            }
            if (timeUs < startTime) {
                val endTime: Long = (cues.get(i - 1) as Cue).endTimeUs
                if (endTime != UNSET_TIME && endTime <= timeUs) {
                    return endTime
                } else {
                    return (cues.get(i - 1) as Cue).startTimeUs
                }
            }
        }

        // Past the last start, the answer is the last end if it has passed, otherwise the last
        // start.
        val lastEndTimeUs: Long = (Iterables.getLast(cues) as Cue).endTimeUs
        if (lastEndTimeUs != UNSET_TIME && timeUs >= lastEndTimeUs) {
            return lastEndTimeUs
        }
        return (Iterables.getLast(cues) as Cue).startTimeUs
    }

    override fun clear() {
        cues.clear()
    }

    override fun getNextSyncTimeUs(timeUs: Long): Long {
        if (cues.isEmpty()) {
            // Long.MIN_VALUE means there is no next sync time, both here and at the end of the
            // method.
            return Long.MIN_VALUE
        }
        if (timeUs < (cues.get(0) as Cue).startTimeUs) {
            return (cues.get(0) as Cue).startTimeUs
        }
        for (i in 1..<cues.size) {
            val startTime: Long = (cues.get(i) as Cue).startTimeUs
            val previousStartTime: Long = (cues.get(i) as Cue).startTimeUs
            // Returns the previous cue's end when it lies strictly between timeUs and the next
            // start, otherwise the next start. With starts [0,100] and cue 0 ending at 50, timeUs
            // 20 gives 50 and timeUs 60 gives 100.
            if (timeUs < startTime) {
                val endTime: Long = (cues.get(i - 1) as Cue).endTimeUs
                return if (endTime != UNSET_TIME && endTime > timeUs && endTime < previousStartTime) {
                    endTime
                } else { startTime
                }
            }
        }
        val endTimeUs: Long = (Iterables.getLast(cues) as Cue).endTimeUs
        // After the last start, only a still-pending end remains as a sync point.
        if (endTimeUs != UNSET_TIME && timeUs < endTimeUs) {
            return endTimeUs
        }
        return Long.MIN_VALUE
    }

    override fun discardTo(timeUs: Long) {
        val indexAfter: Int = indexAfter(timeUs)
        if (indexAfter == 0) {
            return
        }
        val lastIndexToRemove: Int
        val endTimeUs: Long = (cues.get(indexAfter - 1) as Cue).endTimeUs
        if (endTimeUs == UNSET_TIME || endTimeUs >= timeUs) {
            // The cue at indexAfter - 1 extends beyond the removal time. We therefore shouldn't remove
            // it.
            lastIndexToRemove = indexAfter - 1
        } else {
            lastIndexToRemove = indexAfter
        }
        // Starts [0,100,200] with cue 1 ending at 150: timeUs 120 removes cue 0 only, while timeUs
        // 160 removes cues 0 and 1.
        cues.subList(0, lastIndexToRemove).clear()
    }

    companion object{
        /**
         * One above Long.MIN_VALUE, so it never collides with the Long.MIN_VALUE that
         * getNextSyncTimeUs returns.
         */
        private val UNSET_TIME = -9223372036854775807L
    }

    /**
     * Validates the name and value before appending; addLenient appends without any checks.
     */
    fun add(name: String, value: String) {
        ChatRoomUtils.checkHeaderName(name)
        ChatRoomUtils.checkHeaderValue(value, name)
        ChatRoomUtils.addHeader(this, name, value)
    }

    fun addLenient(name: String, value: String) {
        ChatRoomUtils.addHeader(this, name, value)
    }

    /**
     * Checks the name and value, removes every header with that name and then adds the new one.
     */
    fun set(name: String, value: String) {
        // The checks happen inside setLenient, so set and setLenient behave the same.
        setLenient(name, value)
    }

    fun build(): HeaderSet {
        // Works only while the list holds strings; a cue or tag entry fails the cast.
        return HeaderSet((cues as List<String>).toTypedArray())
    }
    @Synchronized
    fun getTag(type: Class<*>): TagHandler? {
        for (i in 0..<cues.size){
            val entry = cues.get(i) as TagEntry
            if (entry.clazz.isAssignableFrom(type)) {
                return entry.value
            }
        }
        return null
    }
    /**
     * Linear scan that returns the index of the first cue starting after timeUs, or size if there
     * is none: starts [0,100,200] and timeUs 100 give 2.
     */
    fun indexAfter(timeUs: Long): Int {
        for (i in 0..<cues.size) {
            if (timeUs < (cues.get(i) as Cue).startTimeUs) {
                return i
            }
        }
        return cues.size
    }
    /** Removes all headers with the given name.  */
    fun removeAll(name: String) {
        // Names sit at even indices and values at odd ones, and matching ignores case. After a
        // removal, i -= 2 and i += 2 cancel out, so the pair that shifted into index i is checked
        // next.
        var i = 0
        while (i < cues.size) {
            if (name.equals(cues.get(i) as String, ignoreCase = true)) {
                cues.removeAt(i) // name
                cues.removeAt(i) // value
                i -= 2
            }
            i += 2
        }
    }

    /**
     * Checks the name and value, removes every header with that name and then adds the new one.
     */
    fun setLenient(name: String, value: String) {
        ChatRoomUtils.checkHeaderName(name)
        ChatRoomUtils.checkHeaderValue(value, name)
        // Removing first drops earlier values under that name, in any letter case, before the new
        // pair goes in.
        removeAll(name)
        ChatRoomUtils.addHeader(this, name, value)
    }
}
