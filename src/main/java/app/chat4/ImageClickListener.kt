package app.chat4

import android.view.View
import android.widget.ImageView

class ImageClickListener(
    val host: MessageListAdapter,
    val key: String,
    val imageView: ImageView,
    val position: Int,
    val mode: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored; every mode plays the voice at position with imageView and key.
     */
    override fun onClick(view: View) {
        when (this.mode) {
            0 ->{
                this.host.playVoice(this.position, this.imageView, this.key)
            }
            else ->{
                this.host.playVoice(this.position, this.imageView, this.key)
            }
        }
    }
}
