package app.chatroom.util2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import collection.MomentCollectionContent
import collection.MomentCollectionViewModel
import handler.MomentItemHandler
import ui.compose.TopBarScaffold as TitleBarScaffold

// Another version's moment-collection screen, moved out of ChatUtils: nothing calls it, and its
// view model, content and item handler exist nowhere.
@Composable
fun MomentCollectionScreen(
    viewModel: MomentCollectionViewModel,
    itemHandler: MomentItemHandler,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onItemClick: (Any?) -> Unit,
    onImageClick: (Any?, Any?) -> Unit,
    onUserClick: (Any?) -> Unit,
    onRefresh: () -> Unit
) {
    MomentCollectionScaffold(onBack) {
        MomentCollectionContent(viewModel, itemHandler, onItemClick, onImageClick, onUserClick, onRefresh)
    }
}

@Composable
fun MomentCollectionScaffold(onBack: () -> Unit, content: @Composable () -> Unit) {
    TitleBarScaffold("\u52a8\u6001\u6536\u85cf", onBack) {
        content()
    }
}
