package app.post

import androidx.compose.runtime.Composable
import ui.compose.BottomSheetItem

/** The entries of the action sheet on one's own post: pin, comment switch, comment management (when it has comments), delete. */
@Composable
fun SelfPostActions(
    status: SelfPostStatus?,
    onTogglePin: () -> Unit,
    onToggleComment: () -> Unit,
    onManageComment: () -> Unit,
    onDelete: () -> Unit,
) {
    BottomSheetItem(text = if (status?.pin == true) "取消置顶" else "置顶展示", onClick = onTogglePin)
    BottomSheetItem(text = if (status?.disableComment == true) "开启评论" else "关停评论", onClick = onToggleComment)
    if (status?.hasComment == true) {
        BottomSheetItem(text = "评论管理", onClick = onManageComment)
    }
    BottomSheetItem(text = "删除动态", onClick = onDelete)
}

/** The entries of the action sheet on another user's post: reward (host posts only), favorites, report. */
@Composable
fun UserPostActions(
    status: UserPostStatus?,
    onReward: () -> Unit,
    onToggleFavorites: () -> Unit,
    onReport: () -> Unit,
) {
    if (status?.host == true) {
        BottomSheetItem(text = "打赏", onClick = onReward)
    }
    BottomSheetItem(text = if (status?.favorites == true) "取消收藏" else "收藏", onClick = onToggleFavorites)
    BottomSheetItem(text = "举报", onClick = onReport)
}
