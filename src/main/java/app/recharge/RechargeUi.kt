/*
 * Shows a recharge screen in Compose and builds WeChat pay requests. The stateful RechargeUi reads
 * refresh and selection flows from AppState, reloads pay status on each refresh, and keeps the
 * pay-way and agreement choices in local state. It hands these to the stateless RechargeUi, which
 * turns buildPriceList into tiers and lays them out through RechargeContent. Confirming a purchase
 * comes back up as an Enter key code, which the stateful overload turns into a
 * RechargeActivity.recharge call. toPayReq copies a server pay result into the SDK's request
 * object.
 */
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
import com.welvidor.natives.ivp.common.pay.PayType
import com.welvidor.natives.ivp.common.pay.RechargeActivity
import com.welvidor.natives.ivp.common.pay.RechargeAdditionalInfo
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean

/**
 * The recharge page (RechargeActivity): the view's content below, its pay ways loaded again on
 * each [AppState.refresh]. Its pay button starts the order for the selected tier through the
 * activity, as a hosted RechargeFragment does.
 */
@Composable
fun RechargeUi(
    viewModel: AppState,
    onBackClick: () -> Unit,
    onKeyEvent: (Int) -> Unit,
    roomId: String,
    buyType: Int,
    onItemSelected: (RechargeInfo) -> Unit,
    rechargeInfoViewModel: FirstRechargeViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
) {
    val context = LocalContext.current
    val refreshes by viewModel.refreshes.collectAsState()
    // The effect runs on first composition and again each time the refreshes value changes, so pay
    // status is fetched on entry and after every refresh.
    LaunchedEffect(refreshes) { rechargeInfoViewModel.loadRechargeStatus() }
    val selectedItem by viewModel.selectedItem.collectAsState()
    // Plain remember, not rememberSaveable, so the pay-way and agreement choices reset when the
    // activity is recreated.
    var payMethod by remember { mutableStateOf(false) }
    var agreed by remember { mutableStateOf(false) }
    RechargeUi(
        darkTheme = false,
        dialogStyle = false,
        payInfo = rechargeInfoViewModel.chargeTypeFlow.collectAsState().value,
        selectedPayMethod = payMethod,
        onSelectedPayMethodChange = { payMethod = it },
        selectedItem = selectedItem,
        onSelectedItem = onItemSelected,
        onDismiss = onBackClick,
        onKeyEvent = { keyCode ->
            onKeyEvent(keyCode)
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Every key goes to onKeyEvent first. Only Enter with a selected tier starts a
                // recharge. The context must be a RechargeActivity, or the cast throws. The pay
                // type is WX when payMethod is true and ZFB otherwise.
                selectedItem?.let {
                    (context as RechargeActivity).recharge(it.amount, if (payMethod) PayType.WX.value else PayType.ZFB.value)
                }
            }
        },
        loading = false,
        additionalInfo = rechargeInfoViewModel.discountState.collectAsState().value,
        agreementStatus = agreed,
        onAgreementStatusChanged = { agreed = it },
    )
}

/**
 * The recharge view's content (RechargeView), laid out by [RechargeContent]: the price tiers of
 * [buildPriceList], the pay way (false Alipay, true WeChat, as PayWayList reports 0 and 1), the
 * extra info and the agreement. The pay button hands on Enter, the key the hosts' key listeners
 * hand on to confirm. Custom amounts come from the hosts' input dialogs (RechargeView.selectAmount).
 */
@Composable
fun RechargeUi(
    darkTheme: Boolean,
    dialogStyle: Boolean,
    payInfo: ChargeTypeResponseBean?,
    selectedPayMethod: Boolean,
    onSelectedPayMethodChange: (Boolean) -> Unit,
    selectedItem: RechargeInfo?,
    onSelectedItem: (RechargeInfo) -> Unit,
    onDismiss: () -> Unit,
    onKeyEvent: (Int) -> Unit,
    loading: Boolean,
    additionalInfo: RechargeAdditionalInfo?,
    agreementStatus: Boolean,
    onAgreementStatusChanged: (Boolean) -> Unit,
) {
    // The tier list is rebuilt only when hasRecharged() returns a different boolean from the one
    // it was remembered with.
    val items = remember(CommonUtils.hasRecharged()) {
        // Each pair becomes a RechargeInfo whose third argument is the price times 1000. For
        // example, (30, 50) gives price 30, 30000 and originalAmount 50.
        buildPriceList(CommonUtils.hasRecharged()).map { (price, originalPrice) ->
            RechargeInfo(0, price, price * 1000, originalAmount = originalPrice)
        }
    }
    // Arguments are positional. The seventh is true only before a first recharge. The pay-way
    // callback maps WX to true and any other value to false. The pay action is dropped while
    // loading, which the stateful overload never sets.
    RechargeContent(
        items,
        selectedItem,
        payInfo,
        if (selectedPayMethod) PayType.WX.value else PayType.ZFB.value,
        agreementStatus,
        darkTheme,
        !CommonUtils.hasRecharged(),
        additionalInfo,
        false,
        TextFieldValue(""),
        { _, item -> onSelectedItem(item) },
        { onSelectedPayMethodChange(it == PayType.WX.value) },
        onAgreementStatusChanged,
        { if (!loading) onKeyEvent(KeyEvent.KEYCODE_ENTER) },
        {},
        {},
        {},
        inDialog = dialogStyle,
    )
}

/**
 * Returns a new list on each call. true gives six tiers with no original price. false gives the
 * first-recharge tiers.
 */
internal fun buildPriceList(isHelpNormal: Boolean): ArrayList<Pair<Int, Int?>> {
    return if (isHelpNormal) {
        arrayListOf(
            Pair(10, null),
            Pair(50, null),
            Pair(100, null),
            Pair(200, null),
            Pair(500, null),
            Pair(2000, null)
        )
    } else {
        // The first four tiers carry a higher original price, for example 68 with 98. The 500 and
        // 2000 tiers have none.
        arrayListOf(
            Pair(10, 20),
            Pair(30, 50),
            Pair(68, 98),
            Pair(100, 188),
            Pair(500, null),
            Pair(2000, null)
        )
    }
}

/**
 * Returns a new PayReq on each call. Every field is copied as is, except timeStamp, which is
 * turned into a string because PayReq holds it as one.
 */
fun NetWXPayResult.toPayReq(): PayReq {
    return PayReq().also {
        it.appId = this.appId
        it.partnerId = this.partnerId
        it.prepayId = this.prepayId
        it.nonceStr = this.nonceStr
        it.timeStamp = this.timeStamp.toString()
        it.packageValue = this.packageValue
        it.sign = this.sign
    }
}
