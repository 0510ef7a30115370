/*
 * Binds ProfilePhoto entries to item_profile_photo cells: the add icon shows for the addable slot,
 * the image loads from the thumbnail, and a border marks the selected photo.
 */
package com.welvidor.natives.ivp.profile

import android.view.View
import android.widget.ImageView
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper

class ProfilePhotoAdapter(list: MutableList<ProfilePhoto> = ArrayList()) :
    BaseRecyclerAdapter<ProfilePhoto>(list) {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_profile_photo
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: ProfilePhoto) {
        val photoImageView = holder.getView<ImageView>(R.id.photo)
        val selectedView = holder.getView<View>(R.id.selected_border)
        val addPhotoImageView = holder.getView<View>(R.id.add_photo)


        // Each visibility is set in both branches because cells are reused and would otherwise
        // keep an earlier item's state.
        addPhotoImageView.visibility = if (item.addable) View.VISIBLE else View.GONE

        // The addable slot has an empty thumbnail, so its image is cleared rather than left
        // showing a photo from a recycled cell.
        if (item.thumbnail.isNotEmpty()) {
            BitmapHelper.loadImage(photoImageView.getContext(), photoImageView, item.thumbnail)
        } else {
            photoImageView.setImageDrawable(null)
        }
        selectedView.visibility = if (item.selected) View.VISIBLE else View.GONE

    }

}
