/*
 * Renders one position of a media list as either a media tile or the add button, routing clicks to
 * the callbacks held by the class.
 */
package app.media

import androidx.compose.runtime.Composable
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.media.MediaUiModel.AddMedia as AddMediaItem

internal class MediaItemContent(
    private val items: List<MediaUiModel>,
    private val canEdit: Boolean,
    private val onMediaClick: (MediaUiModel.Media) -> Unit,
    private val onMediaClickToShare: () -> Unit,
    private val onMediaClickToDisplay: (MediaUiModel.Media) -> Unit,
    private val onAddMediaClick: () -> Unit,
) {
    @Composable
    fun content(i: Int) {
        // items[i] throws for an index outside the list, so the caller must pass a position inside
        // it.
        when (val item = items[i]) {
            is MediaUiModel.Media -> {
                // The second argument is true when editing is allowed or the item is public; the
                // third and fifth click lambdas both call onMediaClick.
                MediaItem(
                    item,
                    canEdit || item.isPublic,
                    { onMediaClick(item) },
                    { onMediaClickToShare() },
                    { onMediaClick(item) },
                    { onMediaClickToDisplay(item) },
                )
            }

            // AddMediaItem is the import alias for MediaUiModel.AddMedia and is matched by
            // equality, not by type.
            AddMediaItem -> {
                AddMediaButton(onAddMediaClick)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
