package app.chat4

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageClickListener(
    val host: MessageListAdapter,
    val key: String,
    val imageView: ImageView,
    val holder: RecyclerView.ViewHolder,
    val mode: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored; every mode plays the voice at the holder's position at
     * click time with imageView and key.
     */
    override fun onClick(view: View) {
        when (this.mode) {
            0 ->{
                this.host.playVoice(this.holder.bindingAdapterPosition, this.imageView, this.key)
            }
            else ->{
                this.host.playVoice(this.holder.bindingAdapterPosition, this.imageView, this.key)
            }
        }
    }
}
