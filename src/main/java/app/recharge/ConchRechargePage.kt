package app.recharge

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.event.ExchangeConchEvent
import com.welvidor.natives.ivp.common.pay.BuyConchPackageResult
import com.welvidor.natives.ivp.common.pay.ConchExchangeDialogAdapterKt
import com.welvidor.natives.ivp.user.Balance
import com.welvidor.natives.ivp.common.pay.ConchExchangeViewModel as ComposeViewModel
import org.greenrobot.eventbus.EventBus

/** The gift panel's exchange dialog (ComposeHostFragment): the conch exchange page. */
@Composable
fun ComposeHostScreen(viewModel: ComposeViewModel) {
    ConchRechargePage(viewModel)
}

/**
 * 贝壳兑换: the conch and gold balance and the packs of the exchange dialog, each bought through
 * [ComposeViewModel.buyPackage]. Its results are posted as ConchExchangeFragment posts them.
 */
@Composable
fun ConchRechargePage(viewModel: ComposeViewModel) {
    val context = LocalContext.current
    val fetched by viewModel.balance.observeAsState()
    val result by viewModel.buyResult.observeAsState()
    val toast by viewModel.toast.observeAsState()
    var bought by remember { mutableStateOf<Balance?>(null) }
    LaunchedEffect(toast) {
        toast?.let { ToastUtil.showShortIfNotEmpty(it.asString(context)) }
    }
    LaunchedEffect(result) {
        when (val it = result) {
            is BuyConchPackageResult.Success -> {
                bought = it.balance
                EventBus.getDefault().post(ExchangeConchEvent().apply {
                    exchangeSuccess = true
                    conchAmount = it.balance.conchAmount
                    goldAmount = it.balance.goldAmount
                })
            }
            BuyConchPackageResult.InsufficientBalance -> EventBus.getDefault().post(ExchangeConchEvent().apply {
                exchangeSuccess = false
            })
            null -> Unit
        }
    }
    // A purchase answers the new balances itself, as the exchange dialog shows them; a later refused one keeps them.
    val balance = bought ?: fetched
    Column(modifier = Modifier.padding(16.dp)) {
        Text("贝壳：${balance?.conchAmount ?: 0}  金豆：${balance?.goldAmount ?: 0}")
        ConchExchangeDialogAdapterKt.getConchExchangeModels().forEach { item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(item.icon), contentDescription = null, modifier = Modifier.size(48.dp))
                Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                    Text(item.name)
                    Text("价值${item.value}万")
                    Text("买就送贝壳${item.addition}万")
                }
                Button(onClick = { viewModel.buyPackage(item.packageId) }) { Text("购买") }
            }
        }
    }
}
