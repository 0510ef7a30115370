/*
 * Four suspend extensions that each do one step on their receiver. statUserLoot queries
 * liveRepository and publishes the result to mutableTip. applyTextEdit copies the selected text to
 * the clipboard. collectLazyValues collects a snapshotFlow. scrollBorder scrolls back from the
 * current position. Except for statUserLoot, each does its main work only when its boolean flag is
 * true, and applyTextEdit uses its flag to decide whether to collapse the selection after copying.
 */
package app.signin

import androidx.compose.runtime.snapshotFlow
import app.border.BorderScroller
import app.ui.StateCollector
import androidx.compose.ui.text.input.ImeAction
import app.mapper.SelectionUtils
import app.mapper.TextRangeFactory
import app.chatroom3.ChatRoomStateViewModel
import app.chatroom3.LootResult
import app.ui2.CommonUtils
import app.compose.lazy.LazyListState
import app.post.ui.LazyValueProvider
import app.text.TextFieldState
import app.scroll.ScrollBlock
import app.gift.GiftManager

internal suspend fun ChatRoomStateViewModel.statUserLoot(promptSuccess: Boolean) {
    val res = liveRepository.statUserResult(
        holder,
        user.uid,
        col,
        text
    )
    // mutableTip is set only after the repository call returns, so observers never see a tip
    // without its result.
    mutableTip.value = LootResult(res, promptSuccess)
}

internal suspend fun TextFieldState.applyTextEdit(shouldNotify: Boolean) {
    val result = value().selection
    // A collapsed selection has nothing to copy, so neither the clipboard nor the text field is
    // touched.
    if (SelectionUtils.isCollapsed(result)) {
        return
    }
    clipboardHandle?.setClipEntry(value().selectedText().toClipEntry())
    if (shouldNotify) {
        // collapse the selection to its end
        val end = SelectionUtils.max(value().selection)
        onValueChange(
            TextFieldState.create(
                value().text,
                TextRangeFactory.create(end, end)
            )
        )
        setEditMode(ImeAction.None)
    }
}

internal suspend fun LazyListState.collectLazyValues(shouldTrigger: Boolean) {
    if (shouldTrigger) {
        // collect suspends the caller until the flow ends or the coroutine is cancelled; with
        // shouldTrigger false the function returns at once.
        snapshotFlow(LazyValueProvider(this)).collect(StateCollector(this))
    }
}

internal suspend fun GiftManager.scrollBorder(shouldScroll: Boolean) {
    if (shouldScroll) {
        // Example: position 500 with item size 120 scrolls to 380, one item back.
        val position = currentPosition() - itemSize()
        BorderScroller.scrollTo(this, position, ScrollBlock(7, null))
    }
}
