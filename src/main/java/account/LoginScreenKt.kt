@file:JvmName("LoginScreenKt")
package account

import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.login.R.drawable
import login.LoginViewModel
import ui.compose.TopAppBar
import ui.compose.UserAvatar

/** One saved account of the login history: avatar, nickname, and a button that removes it. */
@Composable
fun AccountItem(
    accountInfo: AccountInfo,
    onItemClick: (AccountInfo) -> Unit,
    onRemoveClick: (AccountInfo) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(74.dp)
            .clickable { onItemClick(accountInfo) },
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UserAvatar(Modifier.size(42.dp).clip(CircleShape), accountInfo.avatar)
            Spacer(modifier = Modifier.width(12.dp))
            // A null nickname is shown as empty text. The weight gives the nickname the row's
            // leftover width, which keeps the 40-wide clear button at the end of the row.
            Text(
                text = accountInfo.nickname ?: "",
                modifier = Modifier.weight(1f),
                color = Color(0xFF686868),
                fontSize = 12.sp,
            )
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onRemoveClick(accountInfo) },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(drawable.btn_account_clear),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color(0xFFCFCFCF)),
                )
            }
        }
        // Divider along the bottom edge of the item, in the outer box rather than in the row.
        HorizontalDivider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 8.dp),
            thickness = 1.dp,
            color = Color(0xFFE2E2E2),
        )
    }
}

/**
 * AccountItem in the form its restart lambda (PostLambda's kind 7) calls it: the item runs in
 * [composer]'s composition as a composable lambda.
 */
@JvmName("AccountItemInComposer")
fun AccountItem(
    accountInfo: AccountInfo,
    onItemClick: (AccountInfo) -> Unit,
    onRemoveClick: (AccountInfo) -> Unit,
    composer: Composer?,
    changed: Int,
) {
    val content: @Composable () -> Unit = { AccountItem(accountInfo, onItemClick, onRemoveClick) }
    // Only the force bit is handed on: the other bits describe the item's arguments, not the
    // lambda's.
    composableLambdaInstance(-461234935, true, content).invoke(composer!!, changed and 1)
}

/**
 * The account login page fed by [viewModel]: its loading state, and its toasts shown as they come.
 * Whether the history list is unfolded and the password visible is kept here.
 */
@Composable
fun AccountLoginRoute(
    viewModel: LoginViewModel,
    accountHistory: List<AccountInfo>,
    accountText: String,
    onAccountChange: (String) -> Unit,
    passwordText: String,
    onPasswordChange: (String) -> Unit,
    onBack: () -> Unit,
    onForgetPasswordClick: () -> Unit,
    onHistoryItemClick: (AccountInfo) -> Unit,
    onRemoveHistoryItem: (AccountInfo) -> Unit,
    onLoginClick: (String, String) -> Unit,
) {
    val loading by viewModel.loading.observeAsState(false)
    val toast by viewModel.toast.observeAsState()
    val context = LocalContext.current
    // Both flags start false. Nothing replaces them from the arguments, so a new viewModel or
    // account list leaves them as they were.
    var passwordVisible by remember { mutableStateOf(false) }
    var historyUnfolded by remember { mutableStateOf(false) }
    LaunchedEffect(toast) {
        toast?.let { Toast.makeText(context, it.resolveString(context), Toast.LENGTH_SHORT).show() }
    }
    LoginContent(
        loading,
        accountHistory,
        accountText,
        onAccountChange,
        passwordText,
        onPasswordChange,
        historyUnfolded,
        { historyUnfolded = it },
        passwordVisible,
        { passwordVisible = it },
        onBack,
        onForgetPasswordClick,
        onHistoryItemClick,
        onRemoveHistoryItem,
        onLoginClick,
    )
}

/** The account login form under the "注册/登录" title bar; every value comes in as a parameter. */
@Composable
fun LoginContent(
    loading: Boolean,
    accountHistory: List<AccountInfo>,
    accountText: String,
    onAccountChange: (String) -> Unit,
    passwordText: String,
    onPasswordChange: (String) -> Unit,
    historyUnfolded: Boolean,
    onHistoryUnfoldedChange: (Boolean) -> Unit,
    passwordVisible: Boolean,
    onPasswordVisibleChange: (Boolean) -> Unit,
    onBack: () -> Unit,
    onForgetPasswordClick: () -> Unit,
    onHistoryItemClick: (AccountInfo) -> Unit,
    onRemoveHistoryItem: (AccountInfo) -> Unit,
    onLoginClick: (String, String) -> Unit,
) {
    // The account field and the password field each get their own focus requester.
    val accountFocusRequester = remember { FocusRequester() }
    val passwordFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Arrow rotation of the history dropdown
    val rotation = animateFloatAsState(if (historyUnfolded) 180f else 0f, label = "arrow")
    TopAppBar("注册/登录", onBack, backgroundColor = Color.White) { paddings ->
        AccountLoginScreen(
            paddings,
            onHistoryUnfoldedChange,
            focusManager,
            keyboardController,
            loading,
            historyUnfolded,
            accountText,
            onAccountChange,
            accountFocusRequester,
            accountHistory,
            onHistoryItemClick,
            onRemoveHistoryItem,
            rotation,
            passwordText,
            onPasswordChange,
            passwordVisible,
            passwordFocusRequester,
            onLoginClick,
            onForgetPasswordClick,
            onPasswordVisibleChange,
        )
    }
}

/**
 * The image-code check shown after too many attempts: the code image from [captchaUrl] with a
 * refresh button, an input of at most six characters, and a button that hands the typed code to
 * [onTicketReady] (as the keyboard's done action also does).
 */
@Composable
fun CaptchaVerification(
    captchaUrl: String,
    onRefreshClick: () -> Unit,
    onTicketReady: (String) -> Unit,
) {
    var code by remember { mutableStateOf("") }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // cornerRadius 15 shapes both the card and the input border.
        Column(
            modifier = Modifier
                .size(336.dp, 225.dp)
                .background(Color.White, RoundedCornerShape(15.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "尝试次数过多，请输入验证码后继续",
                modifier = Modifier.padding(top = 23.dp),
                color = Color.DarkGray,
                fontSize = 14.sp,
            )
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Neither cache keeps the image, so each load shows the server's current code.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(captchaUrl)
                        .crossfade(100)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .diskCachePolicy(CachePolicy.DISABLED)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp, 40.dp),
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(drawable.refresh_code_icon),
                    contentDescription = "refresh",
                    modifier = Modifier
                        .clickable(onClick = onRefreshClick)
                        .padding(4.dp),
                )
            }
            Box(
                modifier = Modifier
                    .padding(top = 14.dp)
                    .size(287.dp, 40.dp)
                    .border(1.dp, Color(0xFF979797), RoundedCornerShape(15.dp)),
                contentAlignment = Alignment.CenterStart,
            ) {
                BasicTextField(
                    value = code,
                    onValueChange = { if (it.length <= 6) code = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onTicketReady(code) }),
                    singleLine = true,
                )
            }
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                Button(
                    onClick = { onTicketReady(code) },
                    modifier = Modifier.size(168.dp, 40.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF327C)),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    Text(text = "提交", color = Color.White, fontSize = 16.sp)
                }
            }
        }
    }
}
