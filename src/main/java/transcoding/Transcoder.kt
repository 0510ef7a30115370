package transcoding

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource

/** Turns a decoded image resource into the resource that is drawn. */
interface Transcoder {
    fun createWrapper(base: Resource<*>?, options: Options?): Resource<*>?
}
