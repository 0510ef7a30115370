package com.welvidor.ivp.core.util

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until Glide delivers the drawable. If the request is cleared first, it resumes with
 * null.
 */
class GlideNetworkImageLoader @Inject constructor() : NetworkImageLoader() {

    override suspend fun loadDrawable(context: Context, url: String): Drawable? {
        return suspendCancellableCoroutine<Drawable?> { continuation ->
            val target = object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?,
                ) {
                    continuation.resume(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }

                // Glide calls this when it clears the request. Resuming with null stops the caller
                // from staying suspended, but a continuation that was already resumed or cancelled
                // must not be resumed.
                override fun onLoadCleared(placeholder: Drawable?) {
                    if (!continuation.isActive) {
                        // already resumed or cancelled
                        return
                    }

                    continuation.resume(null)
                }
            }

            // Glide.with(context) ties the request to the lifecycle that this context provides.
            Glide.with(context).load(url).into(target)
        }
    }
}
