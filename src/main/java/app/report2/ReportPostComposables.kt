/*
 * Builds a Compose form for reporting a post: a radio grid of reasons, a required description
 * field, an optional contact field and a submit button. ReportPostScreen holds all three values as
 * state and passes each one down with a change callback to ReasonSelectionList or
 * ReportContentField. Each input sits inside a SectionCard, whose RequiredLabel adds a red
 * asterisk when the section is required. Submit is enabled only while a reason is chosen and the
 * description has non-whitespace text; pressing it clears focus and passes the three strings to
 * onSubmit. openReportPost starts ReportPostActivity with the post id and an optional comment id.
 */
package app.report2

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvidor.natives.ivp.post.report.ReportPostActivity
import com.welvidor.natives.ivp.resource.R
import com.welvidor.natives.ivp.sdk.R as SdkR
import ui.compose.TopBarScaffold

@Composable
internal fun ReasonSelectionList(
    modifier: Modifier = Modifier,
    selected: String,
    onSelected: (String) -> Unit,
) {
    // The seven localized labels are split into rows of two, so chunked(2) gives three full rows
    // and a last row holding only the final label. Selection is matched by comparing label text,
    // so the selected value is the displayed string itself.
    val reasons = listOf(
        stringResource(SdkR.string.report_item_spam),
        stringResource(SdkR.string.report_item_adult_services),
        stringResource(SdkR.string.report_item_politically_sensitive),
        stringResource(SdkR.string.report_item_copyright_violation),
        stringResource(SdkR.string.report_item_top_up_issues),
        stringResource(SdkR.string.report_item_personal_attacks),
        stringResource(SdkR.string.report_item_other),
    ).chunked(2)
    Column(modifier = modifier) {
        reasons.forEach { rowReasons ->
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                rowReasons.forEach { reason ->
                    ReasonOption(
                        text = reason,
                        selected = selected == reason,
                        onSelected = onSelected,
                        modifier = Modifier.weight(1f),
                    )
                }
                // Only the last row has a single entry. The equal-weight spacer fills the empty
                // right slot, so that label keeps half the width and lines up with the left column
                // instead of stretching across the row.
                if (rowReasons.size < 2) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
internal fun ReasonOption(
    text: String,
    selected: Boolean,
    onSelected: (String) -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.height(36.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Remembered so the same source survives recomposition; together with indication = null
        // below, a tap draws no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Keyed on text and onSelected, so the wrapped lambda is rebuilt only when the label or
        // the callback changes, and is otherwise reused across recompositions.
        val onClick = remember(text, onSelected) { { onSelected(text) } }
        // The whole row handles the click, the radio button only shows the state
        Row(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = selected, onClick = null)
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = text, fontSize = 14.sp)
        }
    }
}

@Composable
internal fun ReportContentField(
    modifier: Modifier,
    placeholder: String,
    content: String,
    onContentChange: (String) -> Unit,
    maxLength: Int,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    contentAlignment: Alignment = Alignment.TopStart,
) {
    // Input is cut to maxLength characters with take before it reaches the caller; for example,
    // with maxLength 5, typing "abcdefg" reports "abcde". Both callers pass Int.MAX_VALUE, so
    // nothing is cut there.
    val onValueChange = remember<(String) -> Unit> { { onContentChange(it.take(maxLength)) } }
    BasicTextField(
        value = content,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xFFF5F5F5))
            .then(modifier),
        textStyle = TextStyle(color = Color.DarkGray, fontSize = 12.sp),
        keyboardOptions = keyboardOptions,
        decorationBox = { innerTextField ->
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = contentAlignment) {
                // The placeholder shows only while the field is empty. It is drawn in the same Box
                // before innerTextField, so the cursor and typed text sit on top of it.
                if (content.isEmpty()) {
                    Text(text = placeholder, color = Color(0xFF878787), fontSize = 12.sp)
                }
                innerTextField()
            }
        },
    )
}

@Composable
internal fun ReportPostScreen(
    title: String,
    onBack: () -> Unit,
    onSubmit: (String, String, String) -> Unit,
) {
    // A null reason means nothing is chosen yet. orEmpty() turns it into "" for the list, which
    // matches none of the labels, so no radio is checked.
    val reasonState = remember { mutableStateOf<String?>(null) }
    val descriptionState = remember { mutableStateOf("") }
    val contactState = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    // Submitting needs a reason and a non-blank description
    val submitEnabled = reasonState.value != null && !descriptionState.value.isBlank()
    // The remembered setters keep one lambda instance across recompositions; each writes to its
    // MutableState, and that write triggers the recomposition that redraws the field and
    // recomputes submitEnabled.
    val onReasonChange = remember { { reason: String -> reasonState.value = reason } }
    val onDescriptionChange = remember { { description: String -> descriptionState.value = description } }
    val onContactChange = remember { { contact: String -> contactState.value = contact } }
    TopBarScaffold(title, onBack) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            // Only the reason and description sections pass required = true, which matches the two
            // conditions in submitEnabled; the contact section stays optional.
            SectionCard(title = stringResource(SdkR.string.report_reason_title), required = true) {
                ReasonSelectionList(
                    selected = reasonState.value.orEmpty(),
                    onSelected = onReasonChange,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            SectionCard(title = stringResource(SdkR.string.report_content_title), required = true) {
                ReportContentField(
                    modifier = Modifier.height(120.dp),
                    placeholder = stringResource(SdkR.string.report_content_hint),
                    content = descriptionState.value,
                    onContentChange = onDescriptionChange,
                    maxLength = Int.MAX_VALUE,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            SectionCard(title = stringResource(SdkR.string.report_contact_title)) {
                ReportContentField(
                    modifier = Modifier.height(44.dp),
                    placeholder = stringResource(SdkR.string.report_contact_hint),
                    content = contactState.value,
                    onContentChange = onContactChange,
                    maxLength = Int.MAX_VALUE,
                )
            }
            Spacer(modifier = Modifier.height(30.dp))
            // Focus is cleared first so the keyboard is dismissed before the values leave the
            // screen. The reason is unwrapped with orEmpty(), but the button can only fire while
            // it is non-null.
            LargeActionButton(
                enabled = submitEnabled,
                onClick = {
                    focusManager.clearFocus()
                    onSubmit(reasonState.value.orEmpty(), descriptionState.value, contactState.value)
                },
            )
        }
    }
}

@Composable
internal fun SectionCard(
    title: String,
    modifier: Modifier = Modifier,
    required: Boolean = false,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // Lays out the label, then a 10 dp gap, then the caller's content, in a single column.
        RequiredLabel(text = title, required = required)
        Spacer(modifier = Modifier.height(10.dp))
        content()
    }
}

@Composable
internal fun RequiredLabel(
    text: String,
    modifier: Modifier = Modifier,
    required: Boolean,
) {
    val annotated = buildAnnotatedString {
        if (required) {
            // When required, a red "*" span is prepended, so the title "Reason" renders as
            // "*Reason" with only the asterisk in red.
            withStyle(SpanStyle(color = Color(0xFFFF0000))) { append("*") }
        }
        append(text)
    }
    Text(text = annotated, modifier = modifier, color = Color(0xFF878787), fontSize = 12.sp)
}

@Composable
internal fun LargeActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Width, height and corner radius all come from dimension resources. The corner radius uses
    // button_large_half_height, so the ends round fully if that value is half the height.
    val buttonWidth = dimensionResource(R.dimen.button_large_width)
    Button(
        onClick = onClick,
        modifier = modifier
            .width(buttonWidth)
            .height(dimensionResource(R.dimen.button_large_height)),
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(R.dimen.button_large_half_height)),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFFA940CA),
            disabledContainerColor = Color(0xFFD3D3D3),
        ),
    ) {
        Text(text = stringResource(SdkR.string.report_submit))
    }
}

/**
 * Launches the report activity from the given context. post_id is always set, while comment_id
 * carries the optional comment id and defaults to null when no comment is being reported.
 */
fun openReportPost(context: Context, postId: Int, commentId: Int? = null) {
    context.startActivity(
        Intent(context, ReportPostActivity::class.java).apply {
            putExtra("post_id", postId)
            putExtra("comment_id", commentId)
        },
    )
}
