package gift

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The OK of the send-gift limit dialog (GiftDialogClickListener): the room screen opens its setting
 * dialog, which holds the send-gift settings (handleGiftEvent).
 */
fun GiftViewModel.openSendGiftSettings() = viewModelScope.launch {
    giftEventChannel.send(GiftEvent.LanternEvent)
}
