/*
 * Exposes Android API 33 platform calls as static methods, so other code can reach them from one
 * place. Every method carries @RequiresApi(TIRAMISU) and holds no state. Most of them forward
 * their arguments to a single platform call and return its result. The back-callback methods take
 * Any and cast inside, so the parameter types of those two methods name no API 33 class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.compat

import android.app.Activity
import android.content.Intent
import android.graphics.text.LineBreakConfig
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.BoringLayout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.view.inputmethod.InputMethodManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi
import java.io.Serializable
import com.welvidor.ivp.login.IvpProtocol
import androidx.compose.ui.geometry.Rect as BoundsRect
import androidx.compose.ui.graphics.toAndroidRectF

/**
 * Most wrappers here call platform methods marked for API 33 (TIRAMISU), so callers must check the
 * SDK level first.
 */
object ApiCompat {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getBackInvokedDispatcher(activity: Activity): OnBackInvokedDispatcher {
        return activity.onBackInvokedDispatcher
    }

    /**
     * Typed Bundle read that yields null if the key is missing, maps to null, or holds an object
     * that is not an instance of clazz.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun <T : Parcelable?> getParcelableValue(bundle: Bundle, key: String?, clazz: Class<T>?): T? {
        return bundle.getParcelable(key, clazz)
    }

    /**
     * Here clazz names the element type of the stored ArrayList, not the list type.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun <T : Parcelable?> getParcelableListValue(
        bundle: Bundle,
        key: String?,
        clazz: Class<T>?
    ): java.util.ArrayList<T>? {
        return bundle.getParcelableArrayList(key, clazz)
    }

    /**
     * Intent counterpart of getParcelableListValue; intentType is again the element class.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun <T : Parcelable?> getParcelableListExtra(
        intent: Intent,
        key: String?,
        intentType: Class<T>?
    ): java.util.ArrayList<T>? {
        return intent.getParcelableArrayListExtra(key, intentType)
    }

    /**
     * Intent counterpart of getParcelableValue, with the same null results for a missing or
     * wrongly typed extra.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun <T : Parcelable?> getParcelableIntentExtra(
        srcIntent: Intent,
        key: String?,
        intentType: Class<T>?
    ): T? {
        return srcIntent.getParcelableExtra(key, intentType)
    }

    /**
     * Serializable counterpart of getParcelableValue; the stored object must be an instance of
     * clazz for a non-null result.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun <T : Serializable?> getSerializableValue(
        bundle: Bundle,
        key: String?,
        clazz: Class<T>?
    ): T? {
        return bundle.getSerializable(key, clazz)
    }

    /**
     * The return type is widened to Serializable, so callers must cast back to IvpProtocol; a
     * missing or differently typed extra gives null.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getProtocol(intent: Intent): Serializable? {
        // Reads the "protocol" extra, accepting only a IvpProtocol value.
        return intent.getSerializableExtra("protocol", IvpProtocol::class.java)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getNodeUniqueId(info: AccessibilityNodeInfo): String? {
        return info.uniqueId
    }

    /**
     * Returns Metrics when the text can be laid out as a single-line BoringLayout, and null
     * otherwise, which means another layout type is needed.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getBoringMetrics(
        text: CharSequence?,
        textPaint: TextPaint?,
        textDir: android.text.TextDirectionHeuristic?
    ): BoringLayout.Metrics? {
        // true enables fallback line spacing for the measurement, and null metrics lets the
        // platform allocate a fresh Metrics object.
        return BoringLayout.isBoring(text, textPaint, textDir, true, null)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun isBoringFallbackLineSpacing(boringLayout: BoringLayout): Boolean {
        return boringLayout.isFallbackLineSpacingEnabled
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun isStaticFallbackLineSpacing(staticLayout: StaticLayout): Boolean {
        return staticLayout.isFallbackLineSpacingEnabled
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun isNodeTextSelectable(node: AccessibilityNodeInfo): Boolean {
        return node.isTextSelectable
    }

    /**
     * Registers at priority 0, the platform's PRIORITY_DEFAULT; a dispatcher or callback of any
     * other type throws ClassCastException at the cast.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun registerBackInvokedCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
            0, callback as OnBackInvokedCallback
        )
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun applyEditorBoundsInfo(builder: CursorAnchorInfo.Builder, bounds: BoundsRect) {
        // The same rectangle serves as both editor bounds and handwriting bounds, and the Compose
        // Rect is converted to a RectF once for each use.
        builder.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(bounds.toAndroidRectF())
                .setHandwritingBounds(bounds.toAndroidRectF())
                .build()
        )
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun applyEditorBoundsInfoCompat(builder: CursorAnchorInfo.Builder, bounds: BoundsRect) {
        // Delegates unchanged to applyEditorBoundsInfo and has the same API 33 requirement.
        applyEditorBoundsInfo(builder, bounds)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun applyLineBreakConfig(
        builder: StaticLayout.Builder,
        lineBreakStyle: Int,
        lineBreakWordStyle: Int
    ) {
        // Both ints are passed through as LineBreakConfig style constants, and the built config
        // replaces any config already set on the builder.
        builder.setLineBreakConfig(
            LineBreakConfig.Builder()
                .setLineBreakStyle(lineBreakStyle)
                .setLineBreakWordStyle(lineBreakWordStyle)
                .build()
        )
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun startStylusHandwriting(imm: InputMethodManager, view: View) {
        // The call returns nothing, so no outcome is reported back to the caller.
        imm.startStylusHandwriting(view)
    }

    /**
     * Needs the same callback object that was passed to registerBackInvokedCallback; wrong types
     * fail at the casts in the same way.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun unregisterBackInvokedCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(
            callback as OnBackInvokedCallback
        )
    }
}
