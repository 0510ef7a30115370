package app.roller

import com.bumptech.glide.d_2

/**
 * The data is untyped; each handler casts it to the model it expects.
 */
data class Success(
    val data: Any?,
) : d_2()
