/*
 * Runs three separate paths on the same five fields, each path casting them to its own types: a
 * state layer that animates and draws a ripple alpha for hover, focus and drag, a pointer pass
 * that hit-tests changes and dispatches them through a path tracker, and a zip header read from a
 * file path. For the state layer, the secondary constructor fills the fields. handleInteraction
 * keeps the list of active interactions and launches an animation on the value in radius.
 * drawLayer reads that value as the layer alpha on every draw. An instance works only for the path
 * whose types its fields hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.liveroom

import androidx.compose.ui.platform.AndroidComposeView
import animation.AnimatedValue
import animation.Animatables
import animation.DrawHelpers
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec as Tween
import collections.ListUtils
import common.CanvasContext
import net.lingala.zip4j.core.HeaderReader as HeaderParser
import coroutines.Launcher
import coroutines.TaskScope
import net.lingala.zip4j.util.Zip4jUtil
import geometry.Offsets
import geometry.Sizes
import graphics.Colors
import input.RawPointerEvent
import androidx.compose.foundation.interaction.DragInteraction.Cancel as DragAbort
import androidx.compose.foundation.interaction.DragInteraction.Start as DragBegin
import androidx.compose.foundation.interaction.DragInteraction.Stop as DragEnd
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusGained
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as FocusLost
import androidx.compose.foundation.interaction.HoverInteraction.Exit as HoverEnd
import androidx.compose.foundation.interaction.HoverInteraction.Enter as HoverStart
import androidx.compose.foundation.interaction.Interaction as InteractionEvent
import node.HitResult
import node.LayoutDrawScope
import node.TreeNode
import producer.ChangeProducer
import ripple.AlphaSet
import ripple.AnimateInTask
import ripple.RippleSpecs
import sparse.LongSparseMap
import tasks.SuspendBlock
import transform.ContextTransform
import util.Helpers
import net.lingala.zip4j.exception.ZipException as ZipReadException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Shared state holder: the ripple state layer, pointer event processing and zip header
 * reading all work on the same fields.
 */
class RippleNode() {
    /**
     * State layer: the interaction the layer was last animated for, compared with the newest
     * active one so an animation launches only on a change. process: the hit result buffer filled
     * by hit testing. readZipInfo: the string passed to readAllHeaders.
     */
    @JvmField
    var currentInteraction: Any? = null

    /**
     * State layer: when true, the circle is clipped to the node's size. process: set while a call
     * is running, so a nested call returns 0 at once.
     */
    @JvmField
    var bounded = false

    /**
     * State layer: lambda returning the alpha set, invoked each time an animation starts. process:
     * the tree node that is hit-tested. readZipInfo: the zip file path.
     */
    @JvmField
    var rippleAlpha: Any? = null

    /**
     * State layer: an animatable starting at 0 whose current value drawLayer uses as alpha.
     * process: the path tracker. readZipInfo: the parsed header model, kept once set.
     */
    @JvmField
    var radius: Any? = null

    /**
     * State layer: the interactions still in progress, oldest first. process: the producer that
     * turns raw events into pointer changes.
     */
    @JvmField
    var interactions: Any? = null

    /**
     * The alpha starts at 0 and the interaction list starts empty, so drawLayer paints nothing
     * until an interaction animates it.
     */
    constructor(bounded: Boolean, rippleAlpha: () -> AlphaSet) : this() {
        this.bounded = bounded
        this.rippleAlpha = rippleAlpha
        radius = Animatables.create(0.0f)
        interactions = ArrayList<Any?>()
    }

    /**
     * Draws a circle of rippleRadius in color, with its alpha replaced by the animated value; at 0
     * or below nothing is drawn, and 0.08 draws the color at 8 percent opacity.
     */
    fun drawLayer(scope: LayoutDrawScope, rippleRadius: Float, color: Long) {
        val alpha = ((radius as AnimatedValue).current() as Number).toFloat()
        if (alpha > 0.0f) {
            val layerColor = Colors.copyAlpha(color, alpha)
            if (bounded) {
                val width = Sizes.width(scope.size())
                val height = Sizes.height(scope.size())
                val drawContext = scope.canvasScope.drawContext
                val previousSize = drawContext.size()
                // restoreCanvas in finally undoes this save, so the clip never reaches later
                // drawing, even if drawCircle throws.
                drawContext.canvas().save()
                try {
                    // Clip the circle to the bounds of the node.
                    ((drawContext.transform as ContextTransform).context as CanvasContext).canvas()
                        .clipRect(0.0f, 0.0f, width, height, 1)
                    Helpers.drawCircle(scope, layerColor, rippleRadius, 0L, null, 124)
                } finally {
                    DrawHelpers.restoreCanvas(drawContext, previousSize)
                }
                // Returning here means the unclipped draw below runs only for unbounded layers.
                return
            }
            Helpers.drawCircle(scope, layerColor, rippleRadius, 0L, null, 124)
        }
    }

    /**
     * Start events (hover enter, focus, drag start) are appended, and each end event removes its
     * matching start, so a start followed by its end leaves the list as it was. Removing a start
     * that is absent changes nothing. Any other interaction type returns without touching the
     * layer.
     */
    fun handleInteraction(interaction: InteractionEvent, scope: TaskScope) {
        val list = interactions as ArrayList<Any?>
        val isHover = interaction is HoverStart
        if (isHover) {
            list.add(interaction)
        } else if (interaction is HoverEnd) {
            list.remove(interaction.enter)
        } else if (interaction is FocusGained) {
            list.add(interaction)
        } else if (interaction is FocusLost) {
            list.remove(interaction.focus)
        } else if (interaction is DragBegin) {
            list.add(interaction)
        } else if (interaction is DragEnd) {
            list.remove(interaction.start)
        } else {
            if (interaction !is DragAbort) {
                return
            }
            list.remove(interaction.start)
        }

        // The newest remaining interaction decides the layer, and nothing launches when it is the
        // one already shown.
        val latest = ListUtils.lastOrNull(list) as InteractionEvent?
        if (currentInteraction as InteractionEvent? != latest) {
            if (latest != null) {
                val alphas = (rippleAlpha as () -> AlphaSet).invoke()
                // The target follows the type of the event just handled, not the newest one, so
                // any end event gives 0 even when another interaction stays on top.
                val targetAlpha = if (isHover) {
                    alphas.hovered
                } else if (interaction is FocusGained) {
                    alphas.focused
                } else if (interaction is DragBegin) {
                    alphas.dragged
                } else {
                    0.0f
                }
                // Hover uses the default tween, while focus and drag use a 45 ms FastOutSlowIn
                // tween.
                var spec = RippleSpecs.defaultTween
                if (latest !is HoverStart) {
                    if (latest is FocusGained) {
                        spec = Tween(45, 0, FastOutSlowInEasing)
                    } else if (latest is DragBegin) {
                        spec = Tween(45, 0, FastOutSlowInEasing)
                    }
                }
                Launcher.launch(scope, null, null, AnimateInTask(this, targetAlpha, spec, null), 3)
            } else {
                // With nothing left active, the layer animates out: 150 ms when the last shown
                // interaction was a drag, the default tween otherwise.
                val previous = currentInteraction as InteractionEvent?
                val spec = if (previous !is HoverStart && previous !is FocusGained && previous is DragBegin) {
                    Tween(150, 0, FastOutSlowInEasing)
                } else {
                    RippleSpecs.defaultTween
                }
                Launcher.launch(scope, null, null, SuspendBlock(this, spec, null, 16), 3)
            }
            // Set after launching, so the next call compares against the interaction now shown.
            currentInteraction = latest
        }
    }

    /**
     * Returns a bit set: bit 0 when the changes were dispatched, bit 1 when a movement was
     * consumed and bit 2 when any change was consumed. Returns 0 while already processing.
     */
    fun process(event: RawPointerEvent, view: AndroidComposeView, isInBounds: Boolean): Int {
        val tracker = radius as PathTracker
        // This and the buffer passed to hitTest below are the same object, so hits the test writes
        // are read and then cleared through hitResult.
        val hitResult = currentInteraction as HitResult
        // A call made while another is running returns 0 without work. The try sets the flag and
        // finally clears it, even if dispatch throws.
        if (bounded) {
            return 0
        }
        try {
            bounded = true
            val internalEvent = (interactions as ChangeProducer).produce(event, view)
            val changes = internalEvent.changes as LongSparseMap

            // Hover only when no pointer is or was pressed.
            var isHover = true
            for (index in 0 until changes.size()) {
                val change = changes.valueAt(index) as PointerChange
                if (change.pressed || change.previousPressed) {
                    isHover = false
                    break
                }
            }

            for (index in 0 until changes.size()) {
                val change = changes.valueAt(index) as PointerChange
                // Hovering changes are hit-tested on every event; otherwise only changes that just
                // went down. Each non-empty hit is stored in the tracker under the pointer id,
                // then cleared for the next change.
                if (isHover || PointerChanges.changedToDown(change)) {
                    (rippleAlpha as TreeNode).hitTest(change.position, currentInteraction as HitResult, change.type, true)
                    if (!hitResult.entries.isEmpty()) {
                        tracker.addPath(change.id, hitResult, PointerChanges.changedToDown(change))
                        hitResult.clear()
                    }
                }
            }

            val dispatched = if (tracker.dispatch(internalEvent, isInBounds)) 1 else 0

            var movementConsumed = 0
            // Movement counts only when the event doesn't suppress it and a consumed change moved
            // by a nonzero offset.
            if (!internalEvent.suppressMovement) {
                for (index in 0 until changes.size()) {
                    val change = changes.valueAt(index) as PointerChange
                    if (!Offsets.equal(PointerChanges.positionChange(change, true), 0L) && change.isConsumed()) {
                        movementConsumed = 1
                        break
                    }
                }
            }

            var anyConsumed = 0
            for (index in 0 until changes.size()) {
                if ((changes.valueAt(index) as PointerChange).isConsumed()) {
                    anyConsumed = 1
                    break
                }
            }

            // For example, a dispatched event with a consumed change that didn't move gives 1 | 0
            // | 4 = 5.
            return dispatched or (movementConsumed shl 1) or (anyConsumed shl 2)
        } finally {
            bounded = false
        }
    }

    /**
     * Checks that the path exists, is non-empty and is readable, then parses the zip headers and
     * records the path on the result; each failure surfaces as a ZipReadException.
     */
    @Throws(ZipReadException::class)
    fun readZipInfo() {
        val path = rippleAlpha as String
        if (!Zip4jUtil.checkFileExists(path)) {
            throw ZipReadException("zip file does not exist")
        }
        if (!Zip4jUtil.isStringNotNullAndNotEmpty(path)) {
            throw ZipReadException("path is null")
        }
        if (!Zip4jUtil.checkFileExists(path)) {
            throw ZipReadException(Helpers.concat("file does not exist: ", path))
        }
        // An exception from canRead, such as a SecurityException, is reported as a
        // ZipReadException.
        val canRead = try {
            File(path).canRead()
        } catch (e: Exception) {
            throw ZipReadException("cannot read zip file")
        }
        if (!canRead) {
            throw ZipReadException("no read access for the input zip file")
        }

        var file: RandomAccessFile? = null
        try {
            file = RandomAccessFile(File(path), "r")
            // Headers are parsed only when no model is stored; later calls still validate and open
            // the file but keep the first model.
            if (radius == null) {
                val info = HeaderParser(file).readAllHeaders(currentInteraction as String?)
                radius = info
                if (info != null) {
                    info.zipFile = path
                }
            }
        } catch (e: FileNotFoundException) {
            throw ZipReadException(e)
        } finally {
            // Close errors are dropped so they cannot replace a result or an exception already
            // thrown in the try.
            if (file != null) {
                try {
                    file.close()
                } catch (e: IOException) {
                }
            }
        }
    }
}
