/*
 * Compose building blocks for a login screen: bordered input rows for phone number and
 * verification code, a WeChat quick-login button, agreement text with clickable links, and a code
 * entry that shows one box per character. OutlinedInputField puts a label,
 * OutlinedTextFieldWithHint and an optional trailing area inside ContentColumn, whose click
 * handler requests focus through a FocusRequester. That Compose focus is moved into a native
 * EditText, and requestSoftInputRetry then keeps asking for the keyboard. Typed text goes back to
 * the caller's callback, and the caller's value is written into the EditText only when the two
 * differ, so the caller owns the text state. VerificationCodeBoxes takes keyboard input through a
 * 1dp BasicTextField and draws each character in a CodeCell.
 */
package app.draw

import com.welvidor.ivp.login.IvpProtocol as AgreementType
import agreement.openAgreement
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.doAfterTextChanged
import ui.compose.clickableSingle as clickableWithSource
import com.welvidor.ivp.login.R
import com.welvidor.natives.ivp.resource.R as ResR

/**
 * 验证码输入框，右侧为发送验证码的操作区
 */
@Composable
fun VerifyCodeField(
    code: String,
    onCodeChange: (String) -> Unit,
    onSendCode: () -> Unit,
    countdownSeconds: Long,
    enabled: Boolean,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    maxLength: Int? = null
) {
    // When countdownSeconds is positive the trailing text reads like "45s", otherwise it shows the
    // request label. The countdown only changes the text: whether a tap reaches onSendCode depends
    // on enabled alone.
    OutlinedInputField(
        label = "验证码",
        value = code,
        onValueChange = onCodeChange,
        hint = "请填写验证码",
        keyboardType = KeyboardType.Number,
        modifier = modifier,
        focusRequester = focusRequester,
        trailingWidth = 80.dp,
        maxLength = maxLength,
        trailingIcon = {
            Text(
                text = if (countdownSeconds > 0) "${countdownSeconds}s" else "获取验证码",
                modifier = Modifier.clickable(enabled = enabled) { onSendCode() }
            )
        }
    )
}

/**
 * 宽 100dp 的分隔线
 */
@Composable
fun SpacerWidth100(modifier: Modifier = Modifier) {
    // A fixed 100dp line, 1dp thick; QuickLoginHeader places one on each side of its title.
    HorizontalDivider(
        modifier = modifier.width(100.dp),
        thickness = 1.dp,
        color = colorResource(ResR.color.imi_white_50)
    )
}

/**
 * 输入框（带 label 和 hint）
 */
@Composable
fun OutlinedInputField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    keyboardType: KeyboardType,
    modifier: Modifier = Modifier,
    showBorder: Boolean = true,
    backgroundColor: Color = Color.White,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    focusRequester: FocusRequester = remember { FocusRequester() },
    trailingWidth: Dp = 0.dp,
    maxLength: Int? = null,
    trailingIcon: (@Composable RowScope.() -> Unit)? = null
) {
    // 点击整个输入区域时让输入框获取焦点
    ContentColumn(
        modifier = modifier,
        showBorder = showBorder,
        backgroundColor = backgroundColor,
        onClick = { focusRequester.requestFocus() }
    ) {
        // The label keeps its natural width, the field takes the remaining space through
        // weight(1f), and the trailing slot gets exactly trailingWidth.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = label)
            // Any visualTransformation other than None is turned into the isPassword flag, and the
            // transformation itself is not passed on, so masking comes from the EditText's
            // password input type.
            OutlinedTextFieldWithHint(
                value = value,
                onValueChange = onValueChange,
                keyboardType = keyboardType,
                modifier = Modifier.weight(1f),
                hint = hint,
                focusRequester = focusRequester,
                isPassword = visualTransformation != VisualTransformation.None,
                maxLength = maxLength
            )
            if (trailingIcon != null) {
                // End alignment keeps the trailing content flush right inside its fixed-width
                // slot, for example the 80dp slot used by VerifyCodeField.
                Row(
                    modifier = Modifier.width(trailingWidth),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    trailingIcon()
                }
            }
        }
    }
}

/**
 * 输入区域容器：圆角背景，可选边框，点击无水波纹
 */
@Composable
fun ContentColumn(
    modifier: Modifier,
    showBorder: Boolean = true,
    backgroundColor: Color = Color.White,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // The border is added only when showBorder is set, and it uses the same 5dp corner radius as
    // the background so the outline and the fill line up.
    var borderModifier: Modifier = Modifier
    if (showBorder) {
        borderModifier = borderModifier.border(1.dp, Color(0xFFE3E3E3), RoundedCornerShape(5.dp))
    }
    // A remembered interaction source together with indication = null gives a click with no
    // ripple, and the source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes before padding, so the 14dp horizontal padding also responds to taps. The
    // height is fixed at 74dp whatever the content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(74.dp)
            .then(borderModifier)
            .background(backgroundColor, RoundedCornerShape(5.dp))
            .clickable(interactionSource = interactionSource, indication = null) { onClick() }
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        content()
    }
}

/**
 * 微信登录按钮
 */
@Composable
fun WeChatLoginButton(
    onClickWx: () -> Unit,
    modifier: Modifier
) {
    // A header, a 14dp gap, then the WeChat image centered under it.
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        QuickLoginHeader()
        Spacer(modifier = Modifier.height(14.dp))
        val painter = painterResource(R.drawable.btn_wx)
        // Remembered so that the same interaction source is handed to clickableWithSource on every
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        Image(
            painter = painter,
            contentDescription = "WeChat Login",
            modifier = Modifier.clickableWithSource(interactionSource) { onClickWx() }
        )
    }
}

/**
 * 基于原生 EditText 的带 hint 输入框
 */
@Composable
fun OutlinedTextFieldWithHint(
    value: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType,
    modifier: Modifier,
    hint: String = "",
    focusRequester: FocusRequester? = null,
    isPassword: Boolean = false,
    maxLength: Int? = null,
    textSize: Float = 12.0f,
    textColor: Int = 0xFF686768.toInt(),
    hintColor: Int = 0xFFCFCFCF.toInt(),
    maxLines: Int = 1,
    onFocusChange: ((Boolean) -> Unit)? = null
) {
    // The factory runs once per view, so its listeners read these holders to reach the callbacks
    // from the latest recomposition. Without them the listeners would keep calling the lambdas
    // from the first composition.
    val latestOnValueChange = rememberUpdatedState(onValueChange)
    val latestOnFocusChange = rememberUpdatedState(onFocusChange)
    // Holds the EditText created in the factory so the focus modifier below can reach it; it stays
    // null until the factory has run.
    val editTextState = remember { mutableStateOf<EditText?>(null) }
    // 记录已应用的最大长度，避免重复设置过滤器
    val appliedMaxLength = remember { mutableStateOf<Int?>(null) }

    // The focus bridge is added only when a FocusRequester is supplied; otherwise the caller's
    // modifier is used unchanged.
    var fieldModifier = modifier
    if (focusRequester != null) {
        fieldModifier = modifier
            .onFocusChanged { state ->
                val editText = editTextState.value
                // Compose focus and Android view focus are separate. When Compose focus arrives,
                // the code moves view focus into the EditText and starts the keyboard retries at
                // attempt 0.
                if (state.isFocused && editText != null) {
                    editText.requestFocus()
                    requestSoftInputRetry(editText, 0)
                }
            }
            .focusRequester(focusRequester)
    }

    // factory builds the EditText once, and update runs again on recomposition to apply the
    // current parameters.
    AndroidView(
        factory = { context ->
            EditText(context).apply {
                // The default EditText background and padding are removed so that ContentColumn
                // supplies all of the visuals.
                background = null
                setPadding(0, 0, 0, 0)
                setTextColor(textColor)
                setHintTextColor(hintColor)
                // The TextView textSize setter takes scaled pixels, so the default of 12.0f means
                // 12sp.
                this.textSize = textSize
                this.hint = hint
                this.maxLines = maxLines
                // A null Editable is reported as an empty string. A setText call in update also
                // fires this listener, which echoes the value just set back to the caller.
                doAfterTextChanged { latestOnValueChange.value(it?.toString().orEmpty()) }
                setOnFocusChangeListener { _, hasFocus -> latestOnFocusChange.value?.invoke(hasFocus) }
                // Publishes the view so the onFocusChanged handler can move focus into it.
                editTextState.value = this
            }
        },
        modifier = fieldModifier,
        update = { editText ->
            if (appliedMaxLength.value != maxLength) {
                // The filters are rebuilt only when maxLength changes. For example, null to 11
                // installs LengthFilter(11), and 11 back to null replaces the filter array with an
                // empty one.
                appliedMaxLength.value = maxLength
                editText.filters = if (maxLength != null) {
                    arrayOf(InputFilter.LengthFilter(maxLength))
                } else {
                    emptyArray()
                }
            }
            val baseType = when (keyboardType) {
                // Only Number and Phone keep their own input class; every other KeyboardType falls
                // back to plain text.
                KeyboardType.Number -> InputType.TYPE_CLASS_NUMBER
                KeyboardType.Phone -> InputType.TYPE_CLASS_PHONE
                else -> InputType.TYPE_CLASS_TEXT
            }
            editText.inputType = if (isPassword) {
                // The password setting overrides keyboardType: the field becomes a text-class
                // password, so a Number keyboard is not used when isPassword is true.
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                baseType
            }
            if (editText.text.toString() != value) {
                // The text is written only when it differs, which keeps the cursor in place while
                // the user types. After an outside change, such as the caller clearing the value
                // to "", the cursor moves to the end of the new text.
                editText.setText(value)
                editText.setSelection(editText.text.length)
            }
        }
    )
}

/**
 * 快速登录标题栏：两侧分隔线，中间标题
 */
@Composable
fun QuickLoginHeader() {
    // A centered row: a 100dp line, a 74dp title and another 100dp line, 274dp wide in all.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SpacerWidth100()
        Text(
            text = "快速登录",
            modifier = Modifier.width(74.dp),
            color = Color.White,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
        SpacerWidth100()
    }
}

/**
 * 手机号输入框
 */
@Composable
fun PhoneNumberField(
    phoneNum: String,
    onPhoneNumChange: (String) -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier
) {
    // The 11-character cap is enforced by the EditText's LengthFilter, so longer input never
    // reaches onPhoneNumChange.
    OutlinedInputField(
        label = "手机号",
        value = phoneNum,
        onValueChange = onPhoneNumChange,
        hint = "请填写手机号",
        keyboardType = KeyboardType.Phone,
        modifier = modifier,
        focusRequester = focusRequester,
        maxLength = 11
    )
}

/**
 * 协议确认弹窗内容（用户协议、隐私政策）
 */
@Composable
fun AgreementSection(
    onAgreementClick: () -> Unit,
    onDeclineClick: () -> Unit,
    onLinkClick: (AgreementType) -> Unit
) {
    // A fixed 336 by 225dp card. Link clicks are passed to onLinkClick, and nothing is opened
    // here.
    Column(
        modifier = Modifier
            .size(336.dp, 225.dp)
            .background(Color.White, RoundedCornerShape(15.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "请阅读并同意以下内容",
            modifier = Modifier.padding(top = 21.dp),
            style = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Medium)
        )
        // Each link uses the enum constant's name as its tag and the constant's label() as its
        // visible text.
        val register = AgreementType.REGISTER
        val privacy = AgreementType.PRIVACY
        val agreementText = buildAnnotatedString {
            // The two links are joined by a connector character, and each click passes its own
            // AgreementType to onLinkClick.
            withLink(
                LinkAnnotation.Clickable(
                    tag = register.name,
                    styles = TextLinkStyles(SpanStyle(color = Color.Black)),
                    linkInteractionListener = { onLinkClick(register) }
                )
            ) {
                append(register.label())
            }
            append("和")
            withLink(
                LinkAnnotation.Clickable(
                    tag = privacy.name,
                    styles = TextLinkStyles(SpanStyle(color = Color.Black)),
                    linkInteractionListener = { onLinkClick(privacy) }
                )
            ) {
                append(privacy.label())
            }
        }
        // weight(1f) makes the agreement text fill the space between the title and the buttons,
        // and it is centered inside that space.
        Text(
            text = agreementText,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 32.dp)
                .wrapContentHeight(),
            style = TextStyle(color = Color.Black, textAlign = TextAlign.Center, lineHeight = 22.sp)
        )
        // A fixed 292 by 40dp pink agree button, followed by a text-only decline button with 6dp
        // gaps above and below.
        Button(
            onClick = onAgreementClick,
            modifier = Modifier.size(292.dp, 40.dp),
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF327C)),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text(text = "同意")
        }
        Spacer(modifier = Modifier.height(6.dp))
        TextButton(
            onClick = onDeclineClick,
            modifier = Modifier.height(40.dp),
            contentPadding = PaddingValues(horizontal = 10.dp)
        ) {
            Text(text = "不同意")
        }
        Spacer(modifier = Modifier.height(6.dp))
    }
}

/**
 * 协议勾选框
 */
@Composable
fun AgreementCheckbox(
    modifier: Modifier,
    showCheckbox: Boolean = true,
    checked: Boolean,
    textColor: Color = Color.White,
    fontSize: TextUnit = 10.sp,
    linkColor: Color = colorResource(ResR.color.cyan),
    onCheckedChange: (Boolean) -> Unit
) {
    // The context is captured for openAgreement, which the links call directly.
    val context = LocalContext.current
    Row(
        modifier = modifier.wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox is optional. Each tap sends !checked to the caller, which owns the checked
        // state, so the image changes only when the caller passes the new value back.
        if (showCheckbox) {
            val painter = painterResource(
                if (checked) R.drawable.login_sy_checked_white else R.drawable.login_sy_checkable
            )
            val interactionSource = remember { MutableInteractionSource() }
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .clickable(interactionSource = interactionSource, indication = null) {
                        onCheckedChange(!checked)
                    }
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        // The annotated text is cached and rebuilt only when the context changes.
        val agreementText = remember(context) {
            buildAnnotatedString {
                append("我已阅读并同意")
                val types = listOf(AgreementType.REGISTER, AgreementType.PRIVACY)
                // A connector is appended after every entry except the last; with two types, only
                // index 0 gets one.
                types.forEachIndexed { index, type ->
                    withLink(
                        LinkAnnotation.Clickable(
                            tag = type.name,
                            styles = TextLinkStyles(SpanStyle(color = linkColor)),
                            linkInteractionListener = { openAgreement(context, type) }
                        )
                    ) {
                        append(type.label())
                    }
                    if (index < types.size - 1) {
                        append("和")
                    }
                }
            }
        }
        Text(
            text = agreementText,
            style = TextStyle(color = textColor, fontSize = fontSize)
        )
    }
}

/**
 * 单个验证码格子，获得焦点时绘制光标
 */
@Composable
fun CodeCell(
    text: String,
    focused: Boolean,
    width: Dp,
    height: Dp,
    verticalPadding: Dp,
    textColor: Color,
    onClick: () -> Unit
) {
    // The box has the given size with the vertical padding inside it, and the whole cell is
    // clickable with no ripple.
    Box(
        modifier = withClickable(
            Modifier.size(width, height).padding(vertical = verticalPadding),
            onClick
        ),
        contentAlignment = Alignment.Center
    ) {
        val accentColor = colorResource(ResR.color.colorAccent)
        // The canvas matches the padded box. A focused cell gets a 2dp vertical cursor at its
        // center from a quarter to three quarters of the height; for a 60dp cell with no padding,
        // the line runs from 15dp to 45dp.
        Canvas(modifier = Modifier.matchParentSize()) {
            if (focused) {
                drawLine(
                    color = accentColor,
                    start = Offset(size.width / 2, size.height / 4),
                    end = Offset(size.width / 2, size.height * 3 / 4),
                    strokeWidth = 2.dp.toPx()
                )
            }
        }
        Text(
            text = text,
            color = textColor,
            fontSize = 24.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Helper: 添加无水波纹的点击监听
 */
@Composable
fun withClickable(modifier: Modifier, onClick: () -> Unit): Modifier {
    // This function is composable because it remembers its interaction source, so it must be
    // called during composition and not inside a callback.
    val interactionSource = remember { MutableInteractionSource() }
    return modifier.then(
        Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    )
}

/**
 * 分格验证码输入：隐藏的输入框接收键盘输入，格子负责展示
 */
@Composable
fun VerificationCodeBoxes(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    length: Int,
    cellWidth: Dp = 50.dp,
    cellHeight: Dp = 60.dp,
    spacing: Dp,
    verticalPadding: Dp = 0.dp,
    textColor: Color,
    keyboardType: KeyboardType = KeyboardType.Number,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onComplete: (String) -> Unit
) {
    // One requester is shared by the container, every cell and the initial effect, all of which
    // target the hidden field.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    Box(
        modifier = withClickable(modifier) {
            focusRequester.requestFocus()
            keyboardController?.show()
        },
        contentAlignment = Alignment.Center
    ) {
        // Input longer than length is dropped whole, not cut down. For example, pasting 7 digits
        // into a 6-box field leaves the value unchanged. onComplete fires on each change that
        // makes the text exactly length characters long, including after a deletion and retype.
        BasicTextField(
            value = value,
            onValueChange = { text ->
                if (text.length <= length) {
                    onValueChange(text)
                    if (text.length == length) {
                        onComplete(text)
                    }
                }
            },
            modifier = Modifier.size(1.dp).focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            visualTransformation = visualTransformation
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (i in 0 until length) {
                // Positions past the end of the value show an empty string.
                val ch = if (i in value.indices) value[i].toString() else ""
                // 光标落在下一个待输入的格子，全部填满时停在最后一格
                val focused = value.length == i || (value.length == length && i == length - 1)
                // For length 4, the value "12" puts the cursor in cell 2 and "1234" puts it in
                // cell 3. The cell's click reopens the keyboard.
                CodeCell(ch, focused, cellWidth, cellHeight, verticalPadding, textColor) {
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
                // Spacer boxes go only between cells, giving length - 1 gaps.
                if (i < length - 1) {
                    Box(modifier = Modifier.size(spacing, 1.dp))
                }
            }
        }
    }
    // Keyed on Unit, this runs once when the composable enters composition, so the field takes
    // focus and the keyboard opens right away.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
}

/** 尝试请求输入法弹出，最多重试 20 次 */
fun requestSoftInputRetry(et: EditText, retry: Int) {
    // The check stops any pending retries once the field loses focus or is detached from its
    // window.
    if (!et.hasFocus() || !et.isAttachedToWindow) return
    val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // showSoftInput returns false when the keyboard cannot be shown yet. The call is repeated
    // every 50ms up to retry 20, so there are at most 21 attempts over about one second.
    val shown = imm.showSoftInput(et, 0)
    if (!shown && retry < 20) {
        et.postDelayed({ requestSoftInputRetry(et, retry + 1) }, 50)
    }
}
