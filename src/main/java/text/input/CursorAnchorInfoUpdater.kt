/*
 * Gathers the text field's value, layout, offset mapping and two rects into a CursorAnchorInfo and
 * sends it to the input method manager of the view in the holder. Callers set the nullable state
 * fields and the enable flags first. updateCursorAnchorInfo2 reads them and returns early while
 * any state is missing or the view is not the active input target. Otherwise it builds the screen
 * matrix, the selection, an optional insertion marker, optional composing-character bounds and
 * SDK-gated extras. One builder and two matrices are reused and reset at the start of each call,
 * and pendingUpdate is cleared only after a report is sent.
 */
package text.input

import android.graphics.Matrix
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo

import androidx.core.widget.i_2

import app.compat.ApiCompat

import androidx.compose.ui.geometry.Rect

import androidx.compose.ui.graphics.setFrom

import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

import androidx.compose.ui.layout.LayoutCoordinates

import androidx.compose.ui.text.style.ResolvedTextDirection

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

/**
 * holder must be the View-based TypedHolder: value is cast to View, and extra supplies the input
 * method manager.
 */
class CursorAnchorInfoUpdater(val inputHost: TextInputHost, val holder: TypedHolder) {
    var selectionChanged = false
    /**
     * Cleared at the end of updateCursorAnchorInfo2 only when a CursorAnchorInfo is actually sent;
     * an early return leaves it as it was.
     */
    var pendingUpdate = false
    /**
     * These four flags choose which optional sections the next update adds; editor bounds also
     * need API 33, and visible line bounds need API 34.
     */
    var insertionMarkersEnabled = false
    var composingTextEnabled = false
    var includeEditorBounds = false
    var includeVisibleLineBounds = false

    /**
     * All five must be non-null or the update is skipped. visibleRect decides the marker and
     * character visibility flags, and cursorRect is both the origin the matrix is shifted to and
     * the rect sent as editor bounds.
     */
    var textLayoutState: TextFieldValue? = null
    var textLayoutResult: TextLayoutResult? = null
    var offsetMapping: OffsetMapping? = null
    var visibleRect: Rect? = null
    var cursorRect: Rect? = null

    val lock = Any()
    /**
     * Reused by every call and reset before filling, so nothing from the previous report carries
     * over.
     */
    val builder = CursorAnchorInfo.Builder()
    val transformMatrix = androidx.compose.ui.graphics.Matrix()
    val matrix = Matrix()

    /**
     * Builds the [CursorAnchorInfo] from the current state and reports it to the input method manager.
     */
    fun updateCursorAnchorInfo2() {
        val inputHolder = holder
        val manager = inputHolder.getInputMethodManager()
        val view = inputHolder.value as View

        // Returns without touching pendingUpdate when the view is not the active input target or
        // any state field is still null.
        if (!manager.isActive(view) ||
            textLayoutState == null ||
            offsetMapping == null ||
            textLayoutResult == null ||
            visibleRect == null ||
            cursorRect == null
        ) return

        // Transform from the local coordinates to the screen.
        val values = transformMatrix
        values.reset()

        // If the coordinates are missing or detached, the matrix stays identity, so only the
        // cursor-rect translation below applies.
        val coordinates = inputHost.state.layoutCoordinates.value as LayoutCoordinates?
        coordinates?.takeIf { it.isAttached }?.transformToScreen(values)

        // Make the transform relative to the origin of the cursor rect.
        values.translate(
            -cursorRect!!.left,
            -cursorRect!!.top,
        )

        val androidMatrix = matrix
        // Copies the Compose matrix into the platform Matrix that the builder accepts.
        androidMatrix.setFrom(values)

        val fieldValue = textLayoutState!!
        val selection = fieldValue.selection
        val mapping = offsetMapping!!
        val layoutResult = textLayoutResult!!
        val visible = visibleRect!!
        val editorRect = cursorRect!!
        val insertionMarker = insertionMarkersEnabled
        val composingText = composingTextEnabled
        val editorBounds = includeEditorBounds
        val lineBounds = includeVisibleLineBounds

        val infoBuilder = builder
        infoBuilder.reset()
        infoBuilder.setMatrix(androidMatrix)
        val composition = fieldValue.composition
        val selectionStart = selection.min
        // The selection is sent as min..max, so a backwards selection with anchor 8 and caret 3 is
        // reported as 3..8.
        infoBuilder.setSelectionRange(selectionStart, selection.max)

        // Skipped when the selection min is negative.
        if (insertionMarker && selectionStart >= 0) {
            // The insertion marker is the cursor rect, its x clamped to the layout width.
            val offset = mapping.originalToTransformed(selectionStart)
            val cursor = layoutResult.getCursorRect(offset)
            // Example: with a layout width of 200 and a cursor left of 203, x becomes 200.
            val x = cursor.left.coerceIn(0f, layoutResult.size.width.toFloat())
            val topVisible = containsInclusive(visible, x, cursor.top)
            val bottomVisible = containsInclusive(visible, x, cursor.bottom)

            val rtl = if (layoutResult.getBidiRunDirection(offset) == ResolvedTextDirection.Rtl) 1 else 0

            // These are the CursorAnchorInfo bit values: 1 means it has a visible region, 2 an
            // invisible region, 4 RTL. Top visible with bottom clipped gives 1 or 2 = 3; both ends
            // clipped gives 2; both visible gives 1.
            var flags = if (!topVisible && !bottomVisible) 0 else 1
            if (!topVisible || !bottomVisible) flags = flags or 2

            val markerFlags = if (rtl != 0) flags or 4 else flags

            // The baseline and the bottom both take cursor.bottom.
            infoBuilder.setInsertionMarkerLocation(
                x,
                cursor.top,
                cursor.bottom,
                cursor.bottom,
                markerFlags,
            )
        }

        if (composingText) {
            var compositionStart = -1
            var compositionEnd = -1

            if (composition != null) compositionStart = composition.min
            if (composition != null) compositionEnd = composition.max

            // A missing or empty composition adds no composing text and no character bounds.
            if (compositionStart >= 0 && compositionStart < compositionEnd) {
                infoBuilder.setComposingText(
                    compositionStart,
                    fieldValue.annotatedString.text.subSequence(compositionStart, compositionEnd),
                )

                val startOffset = mapping.originalToTransformed(compositionStart)
                val endOffset = mapping.originalToTransformed(compositionEnd)
                // Holds four floats (left, top, right, bottom) per transformed character; the size
                // is only valid while the mapping keeps endOffset at or after startOffset.
                val coordinatesArray = FloatArray((endOffset - startOffset) * 4)
                layoutResult.multiParagraph.fillBoundingBoxes(
                    TextRange(startOffset, endOffset),
                    coordinatesArray,
                    0,
                )

                // Walks the original indices and maps each to its transformed box, so character
                // bounds are keyed by the original text index.
                for (index in compositionStart until compositionEnd) {
                    val offset = mapping.originalToTransformed(index)
                    val boxIndex = (offset - startOffset) * 4

                    val left = coordinatesArray[boxIndex]
                    val top = coordinatesArray[boxIndex + 1]
                    val right = coordinatesArray[boxIndex + 2]
                    val bottom = coordinatesArray[boxIndex + 3]
                    // Bit 1 is set only when the box strictly overlaps the visible rect: each
                    // comparison yields 0 or 1 and they are anded. Example: box 10,0,20,30 against
                    // visible 0,0,100,20 overlaps, but its corner (20,30) lies below the rect, so
                    // flags = 1 or 2 = 3.
                    var flags = (if (visible.left < right) 1 else 0) and (if (left < visible.right) 1 else 0) and
                        (if (visible.top < bottom) 1 else 0) and (if (top < visible.bottom) 1 else 0)

                    if (!containsInclusive(visible, left, top) || !containsInclusive(
                            visible,
                            right,
                            bottom,
                        )
                    ) flags = flags or 2

                    if (layoutResult.getBidiRunDirection(offset) == ResolvedTextDirection.Rtl) flags = flags or 4

                    infoBuilder.addCharacterBounds(
                        index,
                        left,
                        top,
                        right,
                        bottom,
                        flags,
                    )
                }
            }
        }

        val sdk = Build.VERSION.SDK_INT
        // Editor bounds are taken from cursorRect and need API 33.
        if (sdk >= 33 && editorBounds) {
            ApiCompat.applyEditorBoundsInfo(infoBuilder, editorRect)
        }

        if (sdk >= 34 && lineBounds) {
            // Called only on API 34 or later with includeVisibleLineBounds set, passing the layout
            // and the visible rect.
            i_2.a(infoBuilder, layoutResult, visible)
        }

        val cursorAnchorInfo = infoBuilder.build()
        inputHolder.getInputMethodManager().updateCursorAnchorInfo(view, cursorAnchorInfo)
        pendingUpdate = false
    }

    // A point on the rect's edge counts as inside.
    private fun containsInclusive(rect: Rect, x: Float, y: Float): Boolean =
        rect.left <= x && x <= rect.right && rect.top <= y && y <= rect.bottom
}
