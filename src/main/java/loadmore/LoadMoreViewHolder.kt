/*
 * Holds the views of a trailing load-more row: it inflates the library's load-more layout into the
 * parent without attaching it, then looks up the four state views once so callers can switch
 * between them.
 */
package loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.R

class LoadMoreViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.brvah_trailing_load_more, parent, false),
) {
    val loadCompleteView: View = itemView.findViewById(R.id.load_more_load_complete_view)
    val loadingView: View = itemView.findViewById(R.id.load_more_loading_view)
    val loadFailView: View = itemView.findViewById(R.id.load_more_load_fail_view)
    val loadEndView: View = itemView.findViewById(R.id.load_more_load_end_view)
}
