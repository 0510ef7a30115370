/*
 * Reusable Jetpack Compose pieces for screens: a click modifier, a confirm or cancel dialog, a top
 * bar wrapped in a Scaffold, a bottom action sheet, a progress overlay that blocks touches, a
 * two-icon toggle and a round avatar loader. The composables keep no state of their own apart from
 * remembered interaction sources. Visibility, checked state and dismissal all come from the caller
 * through parameters and callbacks. The action sheet stacks an optional title row, the caller's
 * content and a fixed cancel row, and builds its own rows from BottomSheetItem.
 */
package ui.compose

import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.welvidor.ivp.core.R
import com.welvidor.natives.ivp.resource.R as NativeR

/**
 * Wrapped in composed so that LocalIndication.current is read in the composition of the element
 * being modified, which gives the theme's press feedback. Each click goes straight to onClick.
 */
fun Modifier.clickableSingle(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
): Modifier = composed {
    clickable(
        interactionSource = interactionSource,
        indication = LocalIndication.current,
        onClick = onClick,
    )
}

/**
 * The interaction source has to be remembered inside composition, and composed provides that. Each
 * modified element therefore gets its own source, and that source survives recomposition.
 */
fun Modifier.clickableSingle(
    onClick: () -> Unit,
): Modifier = composed {
    clickableSingle(remember { MutableInteractionSource() }, onClick)
}

@Suppress("FunctionName")
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    message: String,
    title: String? = null,
    confirmText: String?,
    onConfirm: (() -> Unit)? = null,
    dismissText: String?,
) {
    // Dialog sends back presses and taps outside the card to onDismissRequest. If both button
    // texts are null, those are the only ways to close it.
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The gap below the title is added only with a title, so a message on its own starts
            // at the top padding.
            if (title != null) {
                Text(text = title, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                Spacer(modifier = Modifier.height(12.dp))
            }
            Text(text = message, color = Color.Black, fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // With SpaceEvenly the dismiss button sits on the left and confirm on the right.
                // If only one text is given, that single button is centred.
                if (dismissText != null) {
                    TextButton(onClick = onDismissRequest) {
                        Text(text = dismissText)
                    }
                }
                if (confirmText != null) {
                    // With confirmText = "OK" and onConfirm = null, tapping OK just dismisses, the
                    // same as the other button.
                    TextButton(onClick = onConfirm ?: onDismissRequest) {
                        Text(text = confirmText)
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("TopAppBar")
fun TopAppBar(
    title: String,
    onBack: () -> Unit,
    backgroundColor: Color = colorResource(NativeR.color.imi_new_bg),
    actions: @Composable RowScope.() -> Unit = {},
    isCentered: Boolean = false,
    navigationIcon: @Composable () -> Unit = {
        Text(
            text = title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = if (isCentered) TextAlign.Center else TextAlign.Start,
        )
    },
    content: @Composable (PaddingValues) -> Unit,
) {
    // The parameter named navigationIcon fills the title slot, and by default it renders title
    // with an alignment that follows isCentered. The back arrow fills the navigation slot. The
    // same backgroundColor paints both the bar and the Scaffold container. Content receives the
    // Scaffold's padding and has to apply it, or it is drawn under the bar.
    Scaffold(
        topBar = {
            val colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor)
            val backButton: @Composable () -> Unit = {
                IconButton(onClick = onBack) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "返回",
                    )
                }
            }
            if (isCentered) {
                CenterAlignedTopAppBar(
                    title = navigationIcon,
                    navigationIcon = backButton,
                    actions = actions,
                    colors = colors,
                )
            } else {
                // The call is fully qualified because this function's own name, TopAppBar, would
                // otherwise resolve to itself and recurse.
                androidx.compose.material3.TopAppBar(
                    title = navigationIcon,
                    navigationIcon = backButton,
                    actions = actions,
                    colors = colors,
                )
            }
        },
        containerColor = backgroundColor,
    ) { paddingValues ->
        content(paddingValues)
    }
}

@Composable
fun ActionSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    title: String = "",
    content: @Composable () -> Unit,
) {
    // The caller's modifier is applied first. Only the top corners are rounded.
    // navigationBarsPadding keeps the cancel row above the system navigation bar.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .background(Color.White)
            .navigationBarsPadding(),
    ) {
        // The title row uses selected = true to get the medium weight. Tapping it also dismisses.
        // An empty title produces no row.
        if (title.isNotEmpty()) {
            BottomSheetItem(text = title, onClick = onDismiss, selected = true, showDivider = false)
        }
        content()
        // The cancel row always comes last and has no divider, whatever the content shows.
        BottomSheetItem(text = "取消", onClick = onDismiss, selected = false, showDivider = false)
    }
}

@Composable
fun BottomSheetItem(
    text: String,
    onClick: () -> Unit,
    selected: Boolean = false,
    showDivider: Boolean = true,
) {
    // The row height is fixed by a dimension resource, and the whole row is the click target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.bottom_sheet_item_height))
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the Box all the height left after the divider, so the text is centred
        // in the space above the divider.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                color = Color.Black,
                fontSize = dimensionResource(R.dimen.bottom_sheet_text_size).value.sp,
                fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
            )
        }
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = colorResource(R.color.list_item_divider_color),
            )
        }
    }
}

@Composable
fun NoticeBanner(text: String = "", visible: Boolean = false) {
    // Full-screen overlay that swallows clicks to the content behind it
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (visible) colorResource(NativeR.color.imi_translucent) else Color.Transparent)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {},
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The factory builds a platform ProgressBar once. It has no update block, so it keeps
            // its default indeterminate spin.
            AndroidView(
                factory = { context -> ProgressBar(context) },
                modifier = Modifier.size(60.dp),
            )
            // The gap and the label are added only for non-empty text, so a bare spinner stays
            // centred.
            if (text.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = text,
                    color = Color.White,
                    fontSize = 13.sp,
                )
            }
        }
    }
}

@Composable
fun CheckableIcon(
    modifier: Modifier,
    @DrawableRes checkedIcon: Int,
    @DrawableRes uncheckedIcon: Int,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // toggleable gives checkbox semantics and calls onCheckedChange with the opposite of checked.
    // The icon changes only after the caller passes the new value back in.
    Box(
        modifier = modifier.toggleable(
            value = checked,
            enabled = enabled,
            role = Role.Checkbox,
            onValueChange = onCheckedChange,
        ),
        contentAlignment = Alignment.Center,
    ) {
        // The drawable and the spoken description are both chosen from checked.
        val painter = painterResource(if (checked) checkedIcon else uncheckedIcon)
        Icon(
            painter = painter,
            contentDescription = if (checked) "已选中" else "未选中",
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }
}

@Composable
fun UserAvatar(
    modifier: Modifier,
    avatarUrl: String?,
    isMystery: Boolean = false,
    contentDescription: String = "user avatar"
) {
    // In mystery mode a local drawable is shown. Both avatarUrl and the contentDescription
    // argument are ignored, and a fixed description is used instead.
    if (isMystery) {
        Image(
            painterResource(R.drawable.mystery_avatar),
            contentDescription = "user avatar",
            modifier = modifier
        )
    } else {
        // Coil fades the image in over 100 ms. The same default avatar is used as the placeholder
        // while loading and as the image on a failed load. The loaded image is cropped to a
        // circle, so the caller's modifier sets only its size and position.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(avatarUrl)
                .crossfade(100)
                .placeholder(NativeR.drawable.ivp_common_default_avatar_80)
                .error(NativeR.drawable.ivp_common_default_avatar_80)
                .transformations(CircleCropTransformation())
                .build(),
            contentDescription = contentDescription,
            modifier = modifier,
        )
    }
}
