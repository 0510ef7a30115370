/*
 * Renders a withdrawal history screen in Compose. WithdrawScreen reads the view model's uiState
 * and hands the list to WithdrawRecordList, which puts a lazy column of WithdrawItem rows inside
 * the shared top app bar with a back action. Each row shows the record's time on one side and its
 * amount with a gold icon on the other. A new uiState value recomposes the list.
 */
package app.withdraw.hilt

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvidor.natives.emotion.R
import app.liveduration.LiveDurationViewModel
import com.welvidor.natives.ivp.common.bean.WithdrawBean
import com.welvidor.natives.ivp.sdk.R as SdkR
import ui.compose.TopAppBar

@Composable
internal fun WithdrawRecordList(
    list: List<WithdrawBean>,
    onBack: () -> Unit,
) {
    TopAppBar(
        title = stringResource(id = R.string.imi_profile_live_manager_withdraw),
        onBack = onBack,
    ) {
        LazyColumn {
            items(list) { item -> WithdrawItem(item) }
        }
    }
}

@Composable
internal fun WithdrawScreen(
    viewModel: LiveDurationViewModel,
    onBack: () -> Unit
) {
    // collectAsState subscribes only while this composable is in composition, and each new list
    // value triggers recomposition of the record list below.
    val records by viewModel.uiState.collectAsState()
    WithdrawRecordList(records, onBack)
}

@Composable
internal fun WithdrawItem(item: WithdrawBean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 25.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = item.addTime ?: "",
            style = TextStyle(
                color = colorResource(id = R.color.imi_text_color),
                fontSize = 14.sp
            )
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.amount.toString(),
                style = TextStyle(
                    color = colorResource(id = R.color.imi_bg_half_red),
                    fontSize = 14.sp
                )
            )
            Spacer(modifier = Modifier.width(5.dp))
            Image(
                painter = painterResource(id = SdkR.drawable.ivp_common_gold_fast_gift),
                contentDescription = null
            )
        }

    }
}
