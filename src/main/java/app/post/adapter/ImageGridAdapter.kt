/*
 * Binds a list of image URLs to square image cells. onCreateViewHolder builds a SquareImageView
 * that fills the row width. onBindViewHolder loads the URL at that position through Glide with a
 * center crop and 10 dp rounded corners. It then attaches a click action that carries the holder,
 * the position, this adapter and the constant 9.
 */
package app.post.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.widget.SquareImageView
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import app.ui2.DimensionUtil.dpToPx
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.compose.runtime.IndexedCallback

/** Adapter for inner image-gallery RecyclerView in each post */
class ImageGridAdapter(val urls: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The count reads urls directly, so any change to the list needs a matching adapter
     * notification before RecyclerView sees it.
     */
    override fun getItemCount(): Int = urls.size
    /**
     * The cast holds because onCreateViewHolder only ever builds PostImageViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { val imageHolder=holder as PostImageViewHolder; val imageView=imageHolder.imageView
        val url = urls[position]; val radius=dpToPx(10); Glide.with(imageView).load(url).transform(CenterCrop(),RoundedCorners(radius)).into(imageView)
        IvpCommonUtils.setOnClickAction(imageView, IndexedCallback(imageHolder, position, this, 9)) }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = PostImageViewHolder(SquareImageView(parent.context, null, 0).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); scaleType = ImageView.ScaleType.CENTER_CROP })
}
