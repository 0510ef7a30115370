package app.recharge


import android.content.SharedPreferences
import android.view.KeyEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui2.AppState
import app.ui2.CommonUtils
import ui.compose.TopAppBar
import com.welvidor.ivp.core.api.model.NetWXPayResult
import com.welvidor.natives.ivp.sdk.R
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.common.pay.ConchExchangeViewModel as ComposeViewModel
import com.welvidor.natives.ivp.common.pay.PayType
import com.welvidor.natives.ivp.common.pay.RechargeActivity
import com.welvidor.natives.ivp.common.pay.RechargeAdditionalInfo
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean

// Another version's recharge screen, moved out of RechargeUi.kt: nothing reaches it (only
// RechargeContent.java and ComposeLambdaUnused name it, and nothing makes either; both stay out too), and the pay call
// it makes (RechargeViewModel.recharge) and its agreement page (openRechargeProtocol) exist nowhere.

@Composable
fun RechargeScreen(
    roomId: String,
    uid: Int,
    nickName: String?,
    httpUrl: String?,
    isLandscape: Int,
    useDifferentLayout: Int,
    onBack: () -> Unit,
    rechargeViewModel: RechargeViewModel,
    keyEventViewModel: AppState,
    sharedPreferences: SharedPreferences,
    rechargeInfoViewModel: FirstRechargeViewModel = viewModel(),
    chatRoomViewModel: ComposeViewModel = viewModel(),
) {
    val balance by rechargeViewModel.balanceFlow.collectAsStateWithLifecycle()
    RechargeTabScaffold(
        onBack = onBack,
        goldBalance = balance.gold,
        conchBalance = balance.conch,
        goldContent = {
            RechargePage(
                roomId,
                uid,
                nickName,
                httpUrl,
                isLandscape,
                useDifferentLayout,
                rechargeViewModel,
                rechargeInfoViewModel,
                keyEventViewModel,
                sharedPreferences,
            )
        },
        conchContent = { ConchRechargePage(chatRoomViewModel) },
    )
}

@Composable
fun RechargePage(
    roomId: String,
    uid: Int,
    nickName: String?,
    httpUrl: String?,
    isLandscape: Int,
    useDifferentLayout: Int,
    rechargeViewModel: RechargeViewModel,
    rechargeInfoViewModel: FirstRechargeViewModel,
    keyEventViewModel: AppState,
    sharedPreferences: SharedPreferences,
) {
    val context = LocalContext.current

    val chargeTypeState = rechargeInfoViewModel.chargeTypeFlow.collectAsState(initial = null)
    val discountState by rechargeInfoViewModel.discountState.collectAsStateWithLifecycle()
    val hasRecharge = rechargeInfoViewModel.hasRecharged

    // Read once from preferences when first composed. A missing key counts as false.
    var showProtocol by remember { mutableStateOf(sharedPreferences.getBoolean("show_protocol_dia", false)) }
    var selectedItem by remember(hasRecharge) { mutableStateOf<RechargeInfo?>(null) }
    // Rebuilt only when hasRecharge changes. Each preset grants price * 1000, so 68 gives 68000.
    // The extra RechargeInfo(1) is always last, so its index is itemList.size - 1.
    val itemList = remember(hasRecharge) {
        buildPriceList(hasRecharge).map { (price, originalPrice) ->
            RechargeInfo(0, price, price * 1000, originalAmount = originalPrice)
        }.toMutableList().apply {
            // 最后一项为自定义金额
            add(RechargeInfo(1))
        }
    }
    // selectedItem is null on the first frame and whenever hasRecharge flips. This effect then
    // selects the first preset, which is 10 in both price lists.
    LaunchedEffect(hasRecharge) {
        selectedItem = itemList.firstOrNull()
    }

    // The channel is kept as a PayType ordinal, and that raw int is what recharge receives.
    var payType by remember { mutableIntStateOf(PayType.ZFB.ordinal) }
    var agreeProtocol by remember { mutableStateOf(false) }
    var isCustomAmountFocused by remember { mutableStateOf(false) }
    var customAmount by remember { mutableStateOf(TextFieldValue("")) }

    val density = LocalDensity.current
    val imeBottom = WindowInsets.ime.getBottom(density)
    var keyboardHeight by remember { mutableIntStateOf(0) }
    // Focus is cleared only on a drop from a positive height to 0. The initial 0 therefore never
    // ends input. keyboardHeight must be updated after the check, or the previous height is lost.
    LaunchedEffect(imeBottom) {
        // 键盘收起时结束自定义金额输入
        if (imeBottom == 0 && keyboardHeight > 0) {
            isCustomAmountFocused = false
        }
        keyboardHeight = imeBottom
    }

    // Each new non-null charge type clears the agreement checkbox, so the user must agree again. A
    // null value leaves it unchanged.
    LaunchedEffect(chargeTypeState.value) {
        if (chargeTypeState.value != null) {
            agreeProtocol = false
        }
    }

    val inputTextState = keyEventViewModel.inputText.collectAsState()
    val keyEventState = keyEventViewModel.keyEvent.collectAsState()
    // Text from AppState is applied only while the custom field is focused. Input arriving at any
    // other time is dropped, not queued.
    LaunchedEffect(inputTextState.value) {
        val text = inputTextState.value
        if (isCustomAmountFocused) {
            customAmount = TextFieldValue(text)
        }
    }

    // Leaving custom input with an empty amount falls back to the first preset. A non-empty amount
    // keeps the custom item selected.
    val onCustomAmountDone: () -> Unit = {
        isCustomAmountFocused = false
        if (customAmount.text.isEmpty()) {
            selectedItem = itemList.firstOrNull()
        }
    }
    // Any non-null key event ends custom input. The effect is keyed on the value, so an equal
    // event emitted twice runs once.
    LaunchedEffect(keyEventState.value) {
        if (keyEventState.value != null) {
            onCustomAmountDone()
        }
    }

    // After the first payment attempt the protocol flag is stored as false, so later screens read
    // false. The recharge call runs either way.
    val pay: (Int, RechargeInfo) -> Unit = { channel, item ->
        if (showProtocol) {
            showProtocol = false
            sharedPreferences.edit().putBoolean("show_protocol_dia", false).apply()
        }
        rechargeViewModel.recharge(
            context,
            channel,
            item,
            uid,
            useDifferentLayout,
            roomId,
            nickName,
            httpUrl,
            isLandscape,
        )
    }

    RechargeContent(
        itemList,
        selectedItem,
        chargeTypeState.value,
        payType,
        agreeProtocol,
        false,
        hasRecharge,
        discountState,
        isCustomAmountFocused,
        customAmount,
        { index: Int, item: RechargeInfo ->
            selectedItem = itemList[index]
            // The last item, RechargeInfo(1), is the custom amount.
            isCustomAmountFocused = item.type == 1
        },
        { payType = it },
        { agreeProtocol = it },
        {
            // Does nothing while no item is selected.
            selectedItem?.let { pay(payType, it) }
        },
        { customAmount = it },
        onCustomAmountDone,
        { openRechargeProtocol(context) },
    )
}

@Composable
fun RechargeTabScaffold(
    onBack: () -> Unit,
    goldBalance: Long,
    conchBalance: Long,
    goldContent: @Composable () -> Unit,
    conchContent: @Composable () -> Unit,
) {
    // Page 0 is gold and page 1 is conch, matching the order of tabs. Both must change together.
    val pagerState = rememberPagerState(pageCount = { 2 })
    val scope = rememberCoroutineScope()
    val tabs = listOf("金豆", "贝壳")
    TopAppBar(
        title = "",
        onBack = onBack,
        navigationIcon = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                tabs.forEachIndexed { index, title ->
                    Text(
                        text = title,
                        modifier = Modifier.clickable {
                            scope.launch { pagerState.animateScrollToPage(index) }
                        },
                    )
                }
            }
        },
        content = { padding ->
            Column(modifier = Modifier.fillMaxWidth().padding(padding)) {
                // The card's background, label and balance follow the pager's current page.
                BalanceCard(pagerState.currentPage == 0, goldBalance, conchBalance)
                HorizontalPager(state = pagerState) { page ->
                    if (page == 0) goldContent() else conchContent()
                }
            }
        },
    )
}

/**
 * 充值页头部的金豆、贝壳余额卡片
 * */
@Composable
private fun BalanceCard(isGoldTab: Boolean, goldBalance: Long, conchBalance: Long) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.52f),
    ) {
        Image(
            painter = painterResource(if (isGoldTab) R.drawable.recharge_gold_bg else R.drawable.recharge_conch_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier
                .padding(start = 20.dp)
                .align(Alignment.CenterStart),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = if (isGoldTab) "金豆（个）" else "贝壳（个）",
                color = Color.White,
                fontSize = 18.sp,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = if (isGoldTab) goldBalance.toString() else conchBalance.toString(),
                color = Color.White,
                fontSize = 25.sp
            )
        }
    }
}
