/*
 * Builds a Compose report dialog. ReportScreen reads user info and a success flag from
 * ReportViewModel, and once the info is non-null it draws a full-screen tap-to-dismiss container
 * holding ReportDialog. ReportDialog shows the reported user's header, the reported content with
 * emotions rendered through a TextView, a two-column grid of five reasons, and cancel and submit
 * buttons. The chosen reason is kept as a list index in dialog state and passed up through
 * onReport to viewModel.submitReport along with the content. The dialog closes on an outside tap,
 * the close icon, the cancel button, or the success flag turning true.
 */
package app.report

import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import ui.compose.UserAvatar as NineGridAsyncImage
import app.emotion.EmotionUtils
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.resource.R as ResourceR

/**
 * Starting value of selectedIndex; submit does not check it, so onReport receives -1 when no
 * reason was tapped.
 */
private const val NO_SELECTION = -1

@Composable
private fun ReportDialogContainer(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Any tap that reaches this full-screen box dismisses, so it acts as the outside-tap area
    // around the dialog card.
    Box(
        modifier = modifier.fillMaxSize().clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Composable
fun ReportDialog(
    content: String,
    info: ReportUserInfo,
    onDismiss: () -> Unit,
    onReport: (Int) -> Unit,
) {
    // Held with remember, not rememberSaveable, so the choice survives recomposition but resets
    // when the composable leaves and re-enters composition.
    var selectedIndex by remember { mutableIntStateOf(NO_SELECTION) }

    Box(
        modifier = Modifier
            .width(300.dp)
            .height(270.dp)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dialog_radius)))
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Black,
                        Color(0xFF9F57E1),
                    ),
                ),
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {},
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp),
        ) {
            ReportUserHeader(
                modifier = Modifier.padding(top = 12.dp),
                info = info,
            )
            Spacer(Modifier.height(8.dp))
            ReportRichText(content = content)
            Spacer(Modifier.height(4.dp))
            // The submitted value is the position in this list: 0 is adult services and 4 is
            // other. Reordering entries changes what each submitted index means.
            val reportOptions = remember {
                listOf(
                    R.string.report_item_adult_services,
                    R.string.report_item_spam,
                    R.string.report_item_personal_attacks,
                    R.string.report_item_politically_sensitive,
                    R.string.report_item_other,
                )
            }
            // Two fixed columns over five entries give three rows, and the last row holds only the
            // "other" item.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The single selectedIndex makes the choice exclusive. Tapping the already
                // selected row sets the same index again, so a choice can't be cleared.
                itemsIndexed(reportOptions) { index, resId ->
                    ReportOptionRow(
                        text = stringResource(id = resId),
                        selected = selectedIndex == index,
                        onSelected = {
                            selectedIndex = index
                        },
                    )
                }
            }
            // This spacer and the one below both have weight 1, so they split the leftover height
            // evenly and centre the button row vertically between the grid and the bottom edge.
            Spacer(
                modifier = Modifier
                    .weight(1f, fill = true),
            )
            // Two 120dp buttons plus the 8dp gap need 248dp, which fits inside the 284dp left by
            // the 300dp card minus 8dp padding on each side.
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                ReportActionButton(
                    text = stringResource(id = R.string.imi_common_button_cancel),
                    color = Color.White,
                    onClick = onDismiss,
                )
                ReportActionButton(
                    text = "提交",
                    color = Color.Yellow,
                    onClick = { onReport(selectedIndex) },
                )
            }
            Spacer(
                modifier = Modifier
                    .weight(1f, fill = true),
            )
        }
        // Declared after the Column, so the icon is drawn above it at the top-right corner and
        // receives taps there first.
        Image(
            painter = painterResource(id = R.drawable.god_descent_close),
            contentDescription = "Close",
            modifier = Modifier
                .size(30.dp)
                .clickable(onClick = onDismiss)
                .align(Alignment.TopEnd),
        )
    }
}

@Composable
fun ReportOptionRow(
    text: String,
    selected: Boolean,
    onSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both the whole row and the RadioButton call onSelected, so a tap on the label or on the
    // circle selects the option the same way.
    Row(
        modifier = modifier
            .height(30.dp)
            .padding(vertical = 1.dp)
            .clip(shape = RoundedCornerShape(6))
            .background(color = Color(0xFF221230))
            .clickable(onClick = onSelected),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp),
            color = if (selected) Color.Yellow else Color(0xFFAB84CF),
            fontSize = 12.sp,
        )
        RadioButton(
            selected = selected,
            onClick = onSelected,
            modifier = Modifier.scale(0.8f),
            colors = RadioButtonDefaults.colors(
                selectedColor = Color.Yellow,
                unselectedColor = Color(0xFFAB84CF),
            ),
        )
    }
}

@Composable
private fun ReportUserHeader(
    modifier: Modifier = Modifier,
    info: ReportUserInfo,
) {
    Row(
        modifier = modifier
            .wrapContentWidth()
            .padding(start = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // UserAvatar is imported under this alias and is given the avatar and nickname.mystery as
        // positional arguments.
        NineGridAsyncImage(
            Modifier.size(36.dp),
            info.avatar,
            info.nickname.mystery,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(
                text = "我要举报",
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.W500,
            )
            Text(
                text = info.nickname.fullName,
                color = colorResource(ResourceR.color.cyan),
                fontSize = 12.sp,
            )
        }
    }
}

@Composable
fun ReportRichText(
    modifier: Modifier = Modifier,
    content: String,
) {
    val context = LocalContext.current
    // Keyed on content, so the spans are rebuilt only when the text changes. The context captured
    // here is the one current at that build.
    val textSpan = remember(content) {
        SpannableStringBuilder().apply {
            // appendEmotions writes into this builder, and its callback appends each piece it
            // hands back to the same builder.
            EmotionUtils.appendEmotions(context, content, this) {
                append(it)
            }
        }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(6))
            .background(color = Color(0xFF07040A))
            .padding(10.dp),
    ) {
        // A TextView displays the SpannableStringBuilder produced by EmotionUtils. The 60dp
        // box minus 10dp padding on each side leaves 40dp, so longer text scrolls.
        AndroidView(
            factory = { TextView(it) },
            modifier = Modifier.verticalScroll(rememberScrollState()),
            update = {
                it.text = textSpan
            },
        )
    }
}

@Composable
fun ReportActionButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .width(120.dp)
            .height(30.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFFB586FE),
        ),
        shape = RoundedCornerShape(3),
        contentPadding = PaddingValues(0.dp),
    ) {
        Text(
            text = text,
            color = color,
        )
    }
}

@Composable
fun ReportScreen(
    content: String,
    viewModel: ReportViewModel,
    onDismiss: () -> Unit,
) {
    // Collected without an initial value, so reportInfoFlow must provide a current value. Null
    // means the info has not arrived yet.
    val reportUserInfo by viewModel.reportInfoFlow.collectAsState()
    // The flow is seeded with false, so the dialog stays open until the view model emits true.
    val isReportSuccess by viewModel.toastEventsFlow.collectAsState(initial = false)

    // Restarts whenever the flag changes and dismisses only on true.
    LaunchedEffect(isReportSuccess) {
        if (isReportSuccess) {
            onDismiss()
        }
    }

    // Keyed on Unit, so the eligibility check runs once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.checkReportEligibility()
    }

    // Until the info is non-null, nothing is drawn, not even the outside-tap container. The
    // effects above come before this return so they are registered even while the info is still
    // null.
    val safeReportUserInfo = reportUserInfo ?: return
    ReportDialogContainer(
        onDismiss = onDismiss,
    ) {
        ReportDialog(
            info = safeReportUserInfo,
            onDismiss = onDismiss,
            content = content,
            onReport = {
                viewModel.submitReport(content, it)
            },
        )
    }
}

private val unusedInfo = ReportUserInfo(
    "http://static.host.example/ivp//avatar/avatar/2025/5/29/1748502829008_103560_final.jpg",
    IvpNickname("nickname"),
)
