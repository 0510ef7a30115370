package app.rebate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The rebate dialog: the hint, one row per reward (icon, conch amount, collect button; status 0 not
 * recharged, 1 collectable, 2 collected), the recharge button and close.
 */
@Composable
internal fun RebateDialogUi(viewModel: RechargeRebateViewModel, onDismiss: () -> Unit, onRecharge: () -> Unit) {
    val info by viewModel.state.collectAsState()
    Column(Modifier.background(Color.White).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(info?.desc.orEmpty(), Modifier.weight(1f))
            TextButton(onClick = onDismiss) { Text("关闭") }
        }
        info?.list?.forEachIndexed { index, item ->
            PrizeItem(item) { viewModel.viewModelScope.launch { loadRebate(viewModel, index) } }
        }
        Button(onClick = onRecharge, modifier = Modifier.fillMaxWidth()) { Text("去充值") }
    }
}

/** One reward: its icon, conch amount and collect button (enabled while collectable). */
@Composable
internal fun PrizeItem(item: RechargeRebateItem, onRechargeClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(item.icon), contentDescription = null)
        Text("海螺 ${item.conchAmount}", Modifier.weight(1f))
        Button(onClick = onRechargeClick, enabled = item.status == 1) {
            Text(if (item.status == 2) "已领取" else "领取")
        }
    }
}
