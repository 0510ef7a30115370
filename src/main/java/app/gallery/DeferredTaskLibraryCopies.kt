package app.gallery

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import app.adapter.i_2
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import k5.j_2
import k5.l

// Decompiled copies of library internals that the shrinker had merged into DeferredTask as its kinds 1, 2
// and 4 (androidx.activity's registry result dispatch for a launch and for an intent-sender failure,
// Media3's listener-set event flush), moved out of it: the libraries hold their own, and nothing in the
// app constructs those kinds.
class DeferredTaskLibraryCopies : Runnable {
    /**
     * position serves as a progress value, a request code, a list index or a pixel extent,
     * depending on kind.
     */
    private val kind: Int
    private val position: Int
    private val target: Any?
    private val payload: Any?

    override fun run() {
        when (kind) {
            1 -> {
                val host = target as ActivityResultRegistry
                val e = (payload as i_2).b as Serializable?
                host.dispatchResult(position, e)
            }

            2 -> {
                val host = target as ActivityResultRegistry
                val e = payload as IntentSender.SendIntentException
                // Builds the androidx intent-sender result intent so the exception reaches the
                // caller as a result. Result code 0 is RESULT_CANCELED.
                val intent = (
                    Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                    )
                host.dispatchResult(position, 0, intent)
            }

            4 -> {
                val host = target as CopyOnWriteArraySet<l>
                val e = payload as j_2
                // CopyOnWriteArraySet iterates a snapshot, so listeners added or removed during
                // the loop do not affect this pass. A position of -1 skips the b.a call.
                host.forEach { listener ->
                    if (!listener.d) {
                        if (position != -1) {
                            listener.b.a(position)
                        }
                        listener.c = true
                        e.invoke(listener.a)
                    }
                }
            }

        }
    }

    /**
     * The two constructors differ only in the order of position and payload. kind is always last.
     */
    constructor(target: Any?, position: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.position = position
        this.payload = payload
    }

    constructor(target: Any?, payload: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.position = position
    }
}
