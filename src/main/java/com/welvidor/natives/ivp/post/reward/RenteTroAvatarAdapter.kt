/*
 * Shows the avatars of a post's reward senders at 20dp, fading each one by its distance from the
 * end of the list.
 */
package com.welvidor.natives.ivp.post.reward

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.R

class RenteTroAvatarAdapter(
    private val avatarUrls: List<String> = arrayListOf(),
) : BaseRecyclerAdapter<String>(avatarUrls) {

    /**
     * The index (size - 1) - position gives the last avatar 255 and fades the earlier ones. With
     * four urls, position 0 gets alphas[3] = 153. The index stays in range only while the list
     * holds at most six urls.
     */
    private val alphas = intArrayOf(255, 204, 179, 153, 128, 102)

    override fun getItemLayoutId(position: Int) = R.layout.item_post_reward
    override fun bindData(holder: RecyclerViewHolder, position: Int, url: String) {
        val avatarImageView = holder.getImageView(R.id.post_reward_avatar)
        val size = avatarUrls.size
        val options = RequestOptions.overrideOf(intDpToPx(20))
        Glide.with(avatarImageView.context)
            .load(url)
            .apply(options)
            .into(avatarImageView)
        avatarImageView.imageAlpha = alphas[(size - 1) - position]
    }
}
