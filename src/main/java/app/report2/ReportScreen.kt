/*
 * Lays out the report form as a full-size column whose background tap clears focus. The column
 * holds a weighted scrolling area with three section cards (type, description, phone) and a submit
 * button fixed below it. Each card hands its input to ReportContentComposable, together with the
 * matching state, change callback and field index. The caller owns all three states. This screen
 * reads them itself only inside the submit click, which clears focus and then passes the current
 * values to onSubmit.
 */
package app.report2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer

@Composable
fun ReportScreen(
    paddingValues: PaddingValues,
    focusManager: FocusManager,
    typeState: MutableState<String?>,
    onTypeChange: (String) -> Unit,
    descriptionState: MutableState<String>,
    onDescriptionChange: (String) -> Unit,
    phoneState: MutableState<String>,
    onPhoneChange: (String) -> Unit,
    submitEnabled: Boolean,
    onSubmit: (type: String, description: String, phone: String) -> Unit,
) {
    // Tapping outside the inputs clears the focus
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // The remembered interaction source with a null indication makes this background
                // tap draw no ripple. It only drops focus, which hides the keyboard of whichever
                // field had it.
                focusManager.clearFocus()
            }
    ) {
        // weight(1f) gives the scroll area all the height left after the button box, so the button
        // stays at the bottom while the cards scroll above it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The first padding comes before the background, so the top 6dp gap shows the parent
            // behind the white panel. The horizontal padding insets the cards inside the white
            // area.
            Column(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .background(Color.White)
                    .padding(horizontal = 12.dp)
            ) {
                Spacer(modifier = Modifier.height(6.dp))
                SectionCard(title = "反馈类型（必填）", required = true) {
                    // The last argument picks the field: 0 the reason list, 1 the description, any other the contact.
                    ReportContentComposable(onTypeChange, typeState, 0).invoke(currentComposer, 0)
                }
                Spacer(modifier = Modifier.height(6.dp))
                SectionCard(title = "问题详细描述（必填）", required = true) {
                    // The returned composable is invoked directly with the current composer, the
                    // same way as the type card above.
                    ReportContentComposable(onDescriptionChange, descriptionState, 1).invoke(currentComposer, 0)
                }
                Spacer(modifier = Modifier.height(12.dp))
                // The phone card is marked not required, and its value is still passed to onSubmit
                // when empty.
                SectionCard(title = "手机号填写", required = false) {
                    ReportContentComposable(onPhoneChange, phoneState, 2).invoke(currentComposer, 0)
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The caller must keep submitEnabled false while typeState holds null, because the
            // click reads it with !! and would throw.
            LargeActionButton(
                enabled = submitEnabled,
                onClick = {
                    focusManager.clearFocus()
                    onSubmit(typeState.value!!, descriptionState.value, phoneState.value)
                },
            )
        }
    }
}
