/*
 * Builds the Compose UI of a recharge screen that can be shown full screen or inside a dialog.
 * RechargeContent is the root. It lays out a four-column grid of RechargePackageItem tiles, the
 * PayWayList of payment rows, hint and note text, a pay button and ProtocolAgreement, and overlays
 * CustomAmountInput at the bottom when showCustomAmount is set. The caller holds all state
 * (selected package, pay way index, agreement flag, custom text) and passes it in as parameters;
 * each user action goes back through a callback, so the screen changes only when the caller passes
 * new values. haightLight picks the dark palette, and inDialog switches sizes, spacing and
 * scrolling between the two hosts.
 */
package app.recharge

import com.welvidor.natives.ivp.common.pay.RechargeAdditionalInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean
import com.welvidor.natives.ivp.sdk.R
import ui.compose.CheckableIcon as ResourceCheckBox
import com.welvidor.natives.ivp.common.pay.PayType

/**
 * Palette for package tiles, read only by RechargePackageItem. The Light values apply when
 * haightLight is false and the Dark ones when it is true; the selected text color is the same
 * value in both.
 */
val SelectedBorderColor = Color(0xFFFFB800)
val ItemBackgroundLight = Color(0xFFF0F0F3)
val SelectedItemBackgroundLight = Color(0xFFFFF0DF)
val ItemTextLight = Color(0xFF0D1123)
val PriceTextLight = Color(0xFFAEB5C5)
val SelectedTextLight = Color(0xFFFFB800)
val ItemBackgroundDark = Color(0xFF78849E)
val SelectedItemBackgroundDark = Color(0xFF4C2A36)
val ItemTextDark = Color.White
val SelectedTextDark = Color(0xFFFFB800)

/**
 * Shows up to two bullet lines, vipInfo first and then discountInfo. A line whose text is empty is
 * skipped, so with both empty the column takes no height.
 */
@Composable
fun BulletNotes(
    info: RechargeAdditionalInfo,
    haightLight: Boolean,
) {
    Column {
        if (info.vipInfo.isNotEmpty()) {
            Text(
                text = "• ${info.vipInfo}",
                color = if (haightLight) Color(0xFF78849E) else Color(0xFFAEB5C5),
                fontSize = 11.sp,
            )
        }
        if (info.discountInfo.isNotEmpty()) {
            Text(
                text = "• ${info.discountInfo}",
                color = if (haightLight) Color(0xFF78849E) else Color(0xFFAEB5C5),
                fontSize = 11.sp,
            )
        }
    }
}

/**
 * One-row input for a custom amount: a rounded field with a placeholder, plus an OK text that
 * calls onConfirm. The caller owns the text through value and onValueChange.
 */
@Composable
fun CustomAmountInput(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onConfirm: () -> Unit,
    haightLight: Boolean,
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Focus the input and open the keyboard as soon as it appears
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(65.dp)
            .background(if (haightLight) Color(0xFF2A2A2A) else Color.White)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(30.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color(if (haightLight) 0xFF3A3A3A else 0xFFF1F2F5))
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The placeholder is drawn in the same Box under the text field, and only while the
            // text is empty, so it disappears at the first typed character.
            if (value.text.isEmpty()) {
                Text(
                    text = "1元等于1000金豆",
                    color = Color(0xFFACBCE0),
                    fontSize = 12.sp,
                )
            }
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                textStyle = TextStyle(
                    color = if (haightLight) Color.White else Color.Black,
                    fontSize = 12.sp,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                cursorBrush = SolidColor(if (haightLight) Color.White else Color.Black),
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // The OK label is a plain clickable Text with no check on the entered text; any parsing of
        // the value happens in onConfirm.
        Text(
            text = stringResource(id = R.string.imi_common_button_ok),
            modifier = Modifier.clickable(onClick = onConfirm),
            color = if (haightLight) Color.White else Color.Black,
            fontSize = 14.sp,
        )
    }
}

/**
 * Decides which payment rows to show, side by side in a dialog and stacked otherwise. Row indices
 * are fixed: ZFB reports 0 and WX reports 1 through onPayWaySelected, and selectedIndex is
 * compared against those same values.
 */
@Composable
fun PayWayList(
    bean: ChargeTypeResponseBean?,
    selectedIndex: Int,
    onPayWaySelected: (Int) -> Unit,
    haightLight: Boolean,
    inDialog: Boolean,
    money: Int,
) {
    var showWx = false
    var showZfb = false
    var showZfbDiscount = false
    var showZfbReduce = false

    // With a bean, a method is shown if any entry in isDisplay has its flag equal to "1"; a null
    // isDisplay shows neither. Each ZFB extra needs ZFB shown plus its own flag: showAliDiscount
    // must be "1" and showAliExtraReward must be 1, with null counting as off.
    if (bean != null) {
        bean.isDisplay?.forEach { item ->
            if (item.getWxPay() == "1") showWx = true
            if (item.getZfbPay() == "1") showZfb = true
        }
        showZfbDiscount = showZfb && bean.showAliDiscount == "1"
        val showAliExtra = bean.showAliExtraReward
        showZfbReduce = showZfb && showAliExtra != null && showAliExtra == 1
    } else {
        // Without a bean, every PayType entry is checked, which turns on both WX and ZFB while the
        // ZFB extras stay false.
        PayType.entries.forEach { payWay ->
            when (payWay) {
                PayType.WX -> showWx = true
                PayType.ZFB -> showZfb = true
                else -> {}
            }
        }
    }

    // WX is disabled above 3000: 3000 keeps it enabled and 3001 disables it. With no package
    // selected the caller passes 0, so WX is enabled. ZFB is always enabled.
    val wxEnable = money <= 3000

    // In the dialog each item gets weight 1f, so two shown items split the width minus the 24dp
    // gap, and a single item fills the row.
    if (inDialog) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            if (showWx) {
                PayWayItem(
                    modifier = Modifier.weight(1f),
                    payWay = PayType.WX,
                    isSelected = selectedIndex == 1,
                    enable = wxEnable,
                    showZfbDiscount = false,
                    haightLight = haightLight,
                    onClick = { onPayWaySelected(1) },
                )
            }
            if (showZfb) {
                PayWayItem(
                    modifier = Modifier.weight(1f),
                    payWay = PayType.ZFB,
                    isSelected = selectedIndex == 0,
                    enable = true,
                    showZfbDiscount = showZfbDiscount,
                    showZfbReduce = showZfbReduce,
                    haightLight = haightLight,
                    onClick = { onPayWaySelected(0) },
                )
            }
        }
    } else {
        Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
            if (showWx) {
                PayWayItem(
                    payWay = PayType.WX,
                    isSelected = selectedIndex == 1,
                    enable = wxEnable,
                    showZfbDiscount = false,
                    haightLight = haightLight,
                    onClick = { onPayWaySelected(1) },
                )
            }
            if (showZfb) {
                PayWayItem(
                    payWay = PayType.ZFB,
                    isSelected = selectedIndex == 0,
                    enable = true,
                    showZfbDiscount = showZfbDiscount,
                    showZfbReduce = showZfbReduce,
                    haightLight = haightLight,
                    onClick = { onPayWaySelected(0) },
                )
            }
        }
    }
}

/**
 * One payment row: icon, label, optional ZFB extras, then a checkbox pushed to the right end by a
 * weighted spacer. When enable is false, both the row click and the checkbox are disabled, so
 * onClick cannot fire.
 */
@Composable
fun PayWayItem(
    modifier: Modifier = Modifier,
    payWay: PayType,
    isSelected: Boolean,
    enable: Boolean,
    showZfbDiscount: Boolean,
    showZfbReduce: Boolean = false,
    haightLight: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .height(32.dp)
            .clickable(enabled = enable, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Any payWay other than WX gets the ZFB icon and label.
        val icon = if (payWay == PayType.WX) {
            com.welvidor.natives.ivp.resource.R.drawable.recharge_wx_icon
        } else {
            com.welvidor.natives.ivp.resource.R.drawable.recharge_zfb_icon
        }
        val label = if (payWay == PayType.WX) {
            com.welvidor.natives.ivp.resource.R.string.imi_charge_type_wx
        } else {
            com.welvidor.natives.ivp.resource.R.string.imi_charge_type_zfb
        }
        Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = stringResource(id = label),
            color = if (haightLight) Color.White else Color.Black,
            fontSize = if (haightLight) 12.sp else 14.sp,
        )
        // The text badge and the image badge are independent; with both flags on, both appear in
        // this order.
        if (showZfbDiscount) {
            Spacer(modifier = Modifier.width(6.dp))
            Text(text = "（随机立减）", color = Color(0xFFFFB800), fontSize = 12.sp)
        }
        if (showZfbReduce) {
            Spacer(modifier = Modifier.width(6.dp))
            // The offset moves the drawn image up by 10dp without changing its measured size, so
            // the 32dp row height is kept.
            Image(
                painter = painterResource(id = R.drawable.zfb_random_bonus),
                contentDescription = null,
                modifier = Modifier.size(64.dp, 24.dp).offset(y = (-10).dp),
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // Arguments are passed by position: size modifier, checked drawable, unchecked drawable
        // chosen by haightLight, checked state, enabled state and click handler. The click handler
        // calls the same onClick as the row.
        ResourceCheckBox(
            Modifier.size(21.dp),
            R.drawable.recharge_cb_checked,
            if (haightLight) R.drawable.recharge_cb_checkable_dark else R.drawable.recharge_cb_checkable_light,
            isSelected,
            enable,
            { onClick() },
        )
    }
}

/**
 * A checkbox next to an agreement sentence whose trailing part is a clickable link. Checking the
 * box and tapping the link go to separate callbacks.
 */
@Composable
fun ProtocolAgreement(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onClickProtocol: () -> Unit,
    haightLight: Boolean,
) {
    // The link color is also the checkbox's checked color, so the two match in each theme.
    val linkColor = if (haightLight) colorResource(id = R.color.colorAccent) else Color(0xFF0DACFF)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An unspecified minimum interactive size drops the extra touch padding Material adds
        // around the checkbox, so it sits tight against the text.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            Checkbox(
                checked = isChecked,
                onCheckedChange = onCheckedChange,
                colors = CheckboxDefaults.colors(
                    checkedColor = linkColor,
                    uncheckedColor = if (haightLight) Color(0xFF78849E) else Color.Black,
                ),
            )
        }
        Text(
            text = buildAnnotatedString {
                append("我已阅读并同意")
                // The listener is remembered keyed on onClickProtocol, so a new one is created
                // only when the callback changes.
                val protocolListener = remember(onClickProtocol) {
                    LinkInteractionListener { onClickProtocol() }
                }
                // Only the text inside withLink is clickable, and it carries the tag "protocol";
                // the leading text is not clickable.
                withLink(LinkAnnotation.Clickable("protocol", null, protocolListener)) {
                    withStyle(SpanStyle(color = linkColor)) {
                        append("《星乐充值协议》")
                    }
                }
            },
            color = if (haightLight) Color(0xFF78849E) else Color.Black,
            fontSize = 12.sp,
        )
    }
}

/**
 * Hint line with small images placed inside the text. The first-recharge text places both images;
 * the other text places only "zhi".
 */
@Composable
fun LuckyDrawHint(
    isFirstRecharge: Boolean,
    haightLight: Boolean,
) {
    val hintSize = 15.sp
    // The map keys must equal the ids passed to appendInlineContent; an id with no entry would
    // show its alternate text, such as "[zhi]", instead of the image. Each placeholder is a 15sp
    // square centered on the line.
    val inlineContent = mapOf(
        "zhi" to InlineTextContent(Placeholder(hintSize, hintSize, PlaceholderVerticalAlign.Center)) {
            Image(painter = painterResource(id = R.drawable.recharge_zhi), contentDescription = null)
        },
        "pack" to InlineTextContent(Placeholder(hintSize, hintSize, PlaceholderVerticalAlign.Center)) {
            Image(painter = painterResource(id = R.drawable.recharge_pack), contentDescription = null)
        },
    )
    val text = if (isFirstRecharge) {
        buildAnnotatedString {
            append("单笔充值1万豆及以上概率获得 ")
            appendInlineContent("zhi", "[zhi]")
            append(" 和 ")
            appendInlineContent("pack", "[pack]")
            append(" ，49万豆及以上必得。")
        }
    } else {
        buildAnnotatedString {
            append("单笔充值：单笔首充1万金豆及以上必得 ")
            appendInlineContent("zhi", "[zhi]")
        }
    }
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = Color(if (haightLight) 0xFF78849E else 0xFFAEB5C5),
        fontSize = 11.sp,
        inlineContent = inlineContent,
    )
}

/**
 * A single package tile for the grid. Its colors depend on selection and haightLight, and its
 * height is 46dp in a dialog and 60dp otherwise.
 */
@Composable
fun RechargePackageItem(
    rechargeInfo: RechargeInfo,
    isSelected: Boolean,
    haightLight: Boolean,
    inDialog: Boolean,
    onClick: () -> Unit,
) {
    val backgroundColor = if (isSelected) {
        if (haightLight) SelectedItemBackgroundDark else SelectedItemBackgroundLight
    } else {
        if (haightLight) ItemBackgroundDark else ItemBackgroundLight
    }
    val borderColor = if (isSelected) SelectedBorderColor else Color.Transparent
    val textColor = if (isSelected) {
        if (haightLight) SelectedTextDark else SelectedTextLight
    } else {
        if (haightLight) ItemTextDark else ItemTextLight
    }
    // The price color differs from textColor only when the tile is unselected in the light theme,
    // where PriceTextLight is used.
    val priceColor = if (isSelected) {
        if (haightLight) SelectedTextDark else SelectedTextLight
    } else {
        if (haightLight) ItemTextDark else PriceTextLight
    }
    val shape = RoundedCornerShape(6.dp)

    // clip comes before background so the fill follows the rounded shape. The 1dp border is added
    // only when selected, and clickable comes after clip, so its press indication is clipped too.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (inDialog) 46.dp else 60.dp)
            .clip(shape)
            .background(backgroundColor)
            .then(if (isSelected) Modifier.border(1.dp, borderColor, shape) else Modifier)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        val type = rechargeInfo.type
        val originalAmount = rechargeInfo.originalAmount
        val money = rechargeInfo.amount
        // Custom-amount entries show a hint instead of an amount
        if (type != 0 && (type != 1 || money <= 0)) {
            Text(
                text = stringResource(id = com.welvidor.natives.ivp.resource.R.string.imi_pay_hint_optional_amount),
                color = textColor,
                fontSize = 12.sp,
            )
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Weights 3 and 2 split the column's height between the gold row and the price
                // row.
                Row(
                    modifier = Modifier.weight(3f).padding(bottom = 2.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    val amount = rechargeInfo.gold
                    // The icon steps by gold count: up to 50000 uses recharge_gold1, 50001 to
                    // 200000 uses recharge_gold2, and anything larger uses recharge_gold3.
                    val goldIcon = when {
                        amount <= 50000 -> com.welvidor.natives.ivp.resource.R.drawable.recharge_gold1
                        amount <= 200000 -> com.welvidor.natives.ivp.resource.R.drawable.recharge_gold2
                        else -> com.welvidor.natives.ivp.resource.R.drawable.recharge_gold3
                    }
                    Image(painter = painterResource(id = goldIcon), contentDescription = null, modifier = Modifier.size(14.dp))
                    Row {
                        // Gold is shown in units of ten thousand. Exact multiples print as whole
                        // numbers, so 20000 gives "2"; other values use Float.toString, so 15000
                        // gives "1.5".
                        val amountWan = (amount / 10000f).let {
                            if (amount % 10000 == 0) (amount / 10000).toString() else it.toString()
                        }
                        // alignByBaseline puts the 15sp number and the 12sp unit on one shared
                        // baseline despite their different sizes.
                        Text(text = amountWan, modifier = Modifier.alignByBaseline(), color = textColor, fontSize = 15.sp)
                        Text(text = "万", modifier = Modifier.alignByBaseline(), color = textColor, fontSize = 12.sp)
                    }
                }
                Box(modifier = Modifier.weight(2f), contentAlignment = Alignment.TopCenter) {
                    Row {
                        // A struck-through original price appears before the current price only
                        // when originalAmount is not null.
                        if (originalAmount != null) {
                            Text(
                                text = "￥$originalAmount",
                                modifier = Modifier.alignByBaseline(),
                                color = priceColor,
                                fontSize = 10.sp,
                                textDecoration = TextDecoration.LineThrough,
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                        }
                        Text(
                            text = "￥$money",
                            modifier = Modifier.alignByBaseline(),
                            color = priceColor,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Root of the recharge screen; it wires caller state and callbacks into the composables above. A
 * package choice reports both its grid index and its item.
 */
@Composable
fun RechargeContent(
    rechargeList: List<RechargeInfo>,
    rechargeInfo: RechargeInfo?,
    payWayList: ChargeTypeResponseBean?,
    selectedPayWay: Int,
    isAgreePolicy: Boolean,
    haightLight: Boolean,
    isFirstRecharge: Boolean,
    rechargeTipInfo: RechargeAdditionalInfo?,
    showCustomAmount: Boolean,
    customAmountText: TextFieldValue,
    onRechargeSelected: (Int, RechargeInfo) -> Unit,
    onPayWaySelected: (Int) -> Unit,
    onProtocolCheckedChange: (Boolean) -> Unit,
    onRechargeClick: () -> Unit,
    onCustomAmountChange: (TextFieldValue) -> Unit,
    onConfirmCustomAmount: () -> Unit,
    onProtocolTextClick: () -> Unit,
    inDialog: Boolean = false,
) {
    val scrollState = rememberScrollState()
    // Restarts when showCustomAmount or the scroll range changes. After the 65dp spacer below
    // lengthens the content, this scrolls the column to its new bottom, keeping the pay button and
    // agreement visible above the overlaid input. The scroll state is attached to a modifier only
    // in the dialog.
    LaunchedEffect(showCustomAmount, scrollState.maxValue) {
        if (showCustomAmount) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
    val containerModifier = if (inDialog) {
        // The screen width is divided by 1.07 and rounded to the nearest pixel by adding 0.5
        // before truncation, then the header dimension is subtracted. For 1080px, 1009.35 + 0.5
        // truncates to 1009px; with a 300px header the minimum is 709px, converted to dp with the
        // current density.
        val density = LocalDensity.current
        val resources = LocalContext.current.resources
        // Dialog content height: scaled screen width minus the gold header
        val minHeight = with(density) {
            ((resources.displayMetrics.widthPixels / 1.07 + 0.5f).toInt() -
                resources.getDimensionPixelSize(R.dimen.recharge_dialog_gold_height)).toDp()
        }
        Modifier.fillMaxWidth().heightIn(min = minHeight)
    } else {
        Modifier.fillMaxSize()
    }

    Box(modifier = containerModifier) {
        // In a dialog the column wraps its content and scrolls vertically. Full screen it fills
        // the box and does not scroll itself; only the grid scrolls.
        Column(
            modifier = (if (inDialog) Modifier.fillMaxWidth().wrapContentHeight() else Modifier.fillMaxSize())
                .padding(horizontal = 12.dp)
                .then(if (inDialog) Modifier.verticalScroll(scrollState) else Modifier),
        ) {
            // Lazy grids need a bounded maximum height, but inside the dialog's vertical scroll
            // the height is unbounded. heightIn(max = 2000.dp) supplies a bound there, and grid
            // scrolling is turned off so the outer column does the scrolling.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = if (inDialog) Modifier.heightIn(max = 2000.dp) else Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                userScrollEnabled = !inDialog,
            ) {
                // Selection is decided by == against rechargeInfo, so it follows RechargeInfo's
                // equality, and every list item equal to it shows as selected.
                itemsIndexed(rechargeList) { index, item ->
                    RechargePackageItem(
                        rechargeInfo = item,
                        isSelected = item == rechargeInfo,
                        haightLight = haightLight,
                        inDialog = inDialog,
                        onClick = { onRechargeSelected(index, item) },
                    )
                }
            }
            // Full screen, the weighted spacer takes the leftover height and pushes the rest of
            // the content to the bottom; this works because the column fills the box there.
            if (!inDialog) {
                Spacer(modifier = Modifier.weight(1f))
            } else {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // money is the selected package's amount, or 0 when none is selected; it feeds the WX
            // limit check.
            PayWayList(
                bean = payWayList,
                selectedIndex = selectedPayWay,
                onPayWaySelected = onPayWaySelected,
                haightLight = haightLight,
                inDialog = inDialog,
                money = rechargeInfo?.amount ?: 0,
            )
            Spacer(modifier = Modifier.height(if (inDialog) 6.dp else 24.dp))
            LuckyDrawHint(isFirstRecharge = isFirstRecharge, haightLight = haightLight)
            Spacer(modifier = Modifier.height(6.dp))
            rechargeTipInfo?.let {
                BulletNotes(info = it, haightLight = haightLight)
            }
            Spacer(modifier = Modifier.height(if (inDialog) 12.dp else 16.dp))
            Text(
                text = "禁止未成年人充值消费",
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFBF24D7),
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Button(
                onClick = onRechargeClick,
                modifier = Modifier.fillMaxWidth().height(36.dp),
                shape = RoundedCornerShape(18.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFFB800)),
                contentPadding = PaddingValues(0.dp),
            ) {
                // The label includes the amount only when a package is selected. The button has no
                // enabled condition, so onRechargeClick fires whatever the selection or agreement
                // state.
                Text(
                    text = if (rechargeInfo != null) "确认支付 ￥${rechargeInfo.amount}" else "确认支付",
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
            Spacer(modifier = Modifier.height(if (inDialog) 6.dp else 24.dp))
            ProtocolAgreement(
                isChecked = isAgreePolicy,
                onCheckedChange = onProtocolCheckedChange,
                onClickProtocol = onProtocolTextClick,
                haightLight = haightLight,
            )
            Spacer(modifier = Modifier.height(if (inDialog) 2.dp else 24.dp))
            // In the dialog the overlaid input covers the bottom of the column. A spacer equal to
            // the input's 65dp height lets the end of the content scroll out from under it.
            if (showCustomAmount && inDialog) {
                Spacer(modifier = Modifier.height(65.dp))
            }
        }
        // The input is drawn over the column, aligned to the bottom of the box. Full screen,
        // imePadding lifts it, and it is then offset down by the navigation-bar bottom inset
        // converted to dp; in the dialog neither adjustment applies.
        if (showCustomAmount) {
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .then(if (inDialog) Modifier else Modifier.imePadding())
                    .then(
                        if (inDialog) {
                            Modifier
                        } else {
                            val density = LocalDensity.current
                            val navigationBarBottom = WindowInsets.navigationBars.getBottom(density)
                            Modifier.offset(y = with(density) { navigationBarBottom.toDp() })
                        },
                    )
                    .align(Alignment.BottomCenter),
            ) {
                CustomAmountInput(
                    value = customAmountText,
                    onValueChange = onCustomAmountChange,
                    onConfirm = onConfirmCustomAmount,
                    haightLight = haightLight,
                )
            }
        }
    }
}
