package app.border

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.io.File

/**
 * Shared pieces of the app's toString and message texts (a value between a prefix and a suffix),
 * and the no-op defaults of the lifecycle-observer callbacks that observers forward to.
 */
object LifecycleHelper {
    // ---- texts ----
    /** prefix + value + suffix, e.g. ("Use(count=", 3, ")") gives "Use(count=3)". */
    @JvmStatic fun format(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
    /** prefix + first + middle + second. */
    @JvmStatic fun format(first: Any?, second: Any?, prefix: String, middle: String): String = prefix + first + middle + second
    @JvmStatic fun wrap(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun wrapWithInt(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun joinInt(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun concat(first: String?, second: String?, third: String?): String = first + second + third
    @JvmStatic fun concat(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun formatMessage(prefix: String, value: String?, suffix: String): String = prefix + value + suffix
    @JvmStatic fun formatReplyPrefix(prefix: String, nickname: String?, suffix: String): String = prefix + nickname + suffix
    /** codeLabel + errorCode + statusLabel + status, e.g. "code=0,status=1". */
    @JvmStatic fun formatCodeStatus(status: Int, errorCode: Int, codeLabel: String, statusLabel: String): String =
        codeLabel + errorCode + statusLabel + status
    @JvmStatic fun appendAndBuild(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
    @JvmStatic fun appendBooleanAndClose(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
    /** Appends first, label, second and suffix to builder and returns the text. */
    @JvmStatic fun finishBuilder(first: Any?, second: Any?, label: String, suffix: String, builder: StringBuilder): String =
        builder.append(first).append(label).append(second).append(suffix).toString()

    /** A new transaction of [manager] ([owner] is the same manager, as the callers pass it). */
    @JvmStatic fun beginTransaction(manager: FragmentManager, owner: FragmentManager): FragmentTransaction = manager.beginTransaction()

    @JvmStatic fun fileExists(path: String?): Boolean = path != null && File(path).exists()

    // ---- lifecycle-observer defaults: nothing to do ----
    @JvmStatic fun onCreate(owner: Any?) {}
    @JvmStatic fun onStart(owner: Any?) {}
    @JvmStatic fun onResume(owner: Any?) {}
    @JvmStatic fun onCreateDefault(owner: Any?) {}
    @JvmStatic fun onStartDefault(owner: Any?) {}
    @JvmStatic fun onResumeDefault(owner: Any?) {}
    @JvmStatic fun forwardCreate(owner: Any?) {}
    @JvmStatic fun forwardResume(owner: Any?) {}
    @JvmStatic fun handleCreate(owner: Any?) {}
    @JvmStatic fun handleStart(owner: Any?) {}
    @JvmStatic fun handleResume(owner: Any?) {}
}
