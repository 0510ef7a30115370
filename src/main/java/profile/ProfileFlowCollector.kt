/*
 * Maps each upstream value to a derived profile field and forwards it to the wrapped collector,
 * choosing the mapping by mode: chat permission, tab list, or avatar photos.
 */
package profile

import app.util.RoomUtils
import com.welvidor.ivp.core.data.auth
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import kotlinx.coroutines.flow.FlowCollector

class ProfileFlowCollector(
    private val delegate: FlowCollector<Any?>,
    private val viewModel: ProfileViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each mode casts the value unchecked to its expected type, so the source must carry a
        // Boolean for mode 0 and a nullable ProfileInfo otherwise, or the cast throws.
        when (mode) {
            0 -> {
                val enabled = (value as Boolean) && !viewModel.loggedInUserPrefs.auth
                delegate.emit(enabled)
            }
            1 -> {
                val info = value as ProfileInfo?
                val tabs = if (info == null) {
                    emptyList()
                } else {
                    val isSelf = viewModel.isSelfProfile()
                    val mutable = mutableListOf(ProfileTab.Data)
                    // Hosts with at least three posts get the post tab first
                    if (info.isHost && info.postCount >= 3) {
                        // For example, a host with 5 posts yields [Post, Data], while a non-host
                        // yields [Data, Post]; Gallery, if added, always comes last.
                        mutable.add(0, ProfileTab.Post)
                    } else {
                        mutable.add(1, ProfileTab.Post)
                    }
                    if (info.isHost && (isSelf || info.galleryList.isNotEmpty())) {
                        mutable.add(ProfileTab.Gallery)
                    }
                    mutable
                }
                delegate.emit(tabs)
            }
            else -> {
                val info = value as ProfileInfo?
                val photos = if (info == null) {
                    emptyList()
                } else {
                    val isSelf = viewModel.isSelfProfile()
                    RoomUtils.buildPhotoItems(info.avatar, info.photoList, isSelf)
                }
                delegate.emit(photos)
            }
        }
    }
}
