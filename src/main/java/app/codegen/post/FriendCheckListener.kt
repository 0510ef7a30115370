/*
 * Forwards each checkbox change, paired with the bound PostFriend, to the adapter's
 * onCheckedChange; nothing happens while that callback is null.
 */
package app.codegen.post

import android.widget.CompoundButton
import app.contact.MultiItemAdapter

class FriendCheckListener(
    val holder: MultiItemAdapter,
    val friend: PostFriend,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        holder.onCheckedChange?.invoke(isChecked, friend)
    }
}
