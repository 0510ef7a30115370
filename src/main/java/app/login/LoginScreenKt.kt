/*
 * Builds the login UI in Jetpack Compose: a looping background video with the login form laid over
 * it, plus a separate sheet of other login ways. Data flows downward and events flow upward.
 * LoginContent holds the consent and server-label state and wraps the phone, WeChat and more-login
 * callbacks so they run only after consent. It then hands everything through LoginScaffold to
 * LoginScreenContent, which keeps the typed username and password. OtherLoginWayRoot reads toast,
 * partition and loading from OtherLoginViewModel and passes plain values through OtherLoginSheet
 * to OtherLoginOptions.
 */
package app.login

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.SURFACE_TYPE_TEXTURE_VIEW
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPresentationState
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.login.R
import com.welvidor.natives.ivp.common.util.Partition
import io.objectbox.BoxStore
import com.welvidor.ivp.login.util.PrivacyStatusManager
import app.env.ServerZone
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import loading.LoadingIndicator
import ui.compose.TopAppBar
import androidx.compose.material3.Button as AppButton

const val FlagsDefaultA = 0
const val FlagsDefaultB = 0
const val FlagsDefaultC = 0
const val FlagsDefaultD = 0

/**
 * Login screen: a looped background video (`R.raw.login_video`) with the
 * account login form laid over it when [showAccount] is set.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
fun LoginScreen(
    viewModel: LoginViewModel,
    showAccount: Boolean,
    privacyStatusManager: PrivacyStatusManager?,
    boxStore: BoxStore,
    onLoginWx: () -> Unit,
    onClickPhone: () -> Unit,
    onMoreLoginClick: () -> Unit,
    onShowPrivacyDialog: (onAgree: () -> Unit) -> Unit,
) {
    // Box draws its children in order, so the form composed after VideoBackground sits on top of
    // it; with showAccount false only the video is shown.
    Box(modifier = Modifier.fillMaxSize()) {
        VideoBackground()
        if (showAccount) {
            LoginContent(
                viewModel = viewModel,
                privacyStatusManager = privacyStatusManager,
                boxStore = boxStore,
                onLoginWx = onLoginWx,
                onClickPhone = onClickPhone,
                onMoreLoginClick = onMoreLoginClick,
                onShowPrivacyDialog = onShowPrivacyDialog
            )
        }
    }
}

// ----- Background video ------------------------------------------------------

@Composable
fun VideoBackground(modifier: Modifier = Modifier) {
    // In a preview no player can run, so only a black box is drawn and the early return skips
    // building an ExoPlayer.
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black)
        )
        return
    }
    val context = LocalContext.current
    // remember has no keys, so the player is built once while this composable stays in composition
    // and is reused on every recomposition, even if the context changes.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            // The android.resource URI built from the package name and resource id lets ExoPlayer
            // read the raw video. REPEAT_MODE_ONE replays the single item endlessly, and
            // playWhenReady with prepare() starts playback as soon as it is buffered.
            setMediaItem(MediaItem.fromUri(Uri.parse("android.resource://${context.packageName}/${R.raw.login_video}")))
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
            prepare()
        }
    }
    // Keyed on Unit, the effect is set up once, and onDispose releases the player when the
    // composable leaves composition; without it the player would keep its decoder and keep playing
    // after the screen is gone.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
    // presentationState follows the player's video size and whether a first frame has rendered;
    // both are read below.
    val presentationState = rememberPresentationState(player)

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Crop scales the video to fill the box and cuts off whatever overflows, using the size
        // from presentationState. A TextureView surface draws within the normal view hierarchy, so
        // it layers with the black boxes around it.
        PlayerSurface(
            player = player,
            modifier = Modifier
                .fillMaxSize()
                .resizeWithContentScale(ContentScale.Crop, presentationState.videoSizeDp),
            surfaceType = SURFACE_TYPE_TEXTURE_VIEW
        )
        // Hides the surface until the first video frame is rendered.
        if (presentationState.coverSurface) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
            )
        }
    }
}

// ----- Foreground form ------------------------------------------------------

@Composable
fun LoginContent(
    viewModel: LoginViewModel,
    privacyStatusManager: PrivacyStatusManager?,
    boxStore: BoxStore,
    onLoginWx: () -> Unit,
    onClickPhone: () -> Unit,
    onMoreLoginClick: () -> Unit,
    onShowPrivacyDialog: (onAgree: () -> Unit) -> Unit,
) {
    // These use remember, not rememberSaveable, so they reset to their first values on a
    // configuration change as well as on re-entry.
    var protocolChecked by remember { mutableStateOf(false) }
    var logoLongClick by remember { mutableStateOf(false) }
    var environmentText by remember {
        // ServerZone.current() is not Compose state, so this label only changes when it is
        // reassigned in onServerSwitch below.
        mutableStateOf("当前环境：${ServerZone.current()} （点击切换）")
    }

    // Runs the action at once when the protocol is accepted, otherwise asks for consent first.
    val requireProtocol: (() -> Unit) -> Unit = { action ->
        if (protocolChecked) action() else onShowPrivacyDialog(action)
    }

    // Only the check box changes protocolChecked. Example: with the box unchecked, a WeChat tap
    // calls onShowPrivacyDialog(onLoginWx), and the dialog decides whether that action runs, but
    // the box stays unchecked, so the next tap asks again. Checking the box also stores the choice
    // in privacyStatusManager when one is given; with null, only local state changes. Account
    // login is not passed through requireProtocol. On a server switch, switchServer runs first, so
    // the new label reads the zone after the switch.
    LoginScaffold(
        protocolChecked = protocolChecked,
        onProtocolCheckedChange = {
            protocolChecked = it
            privacyStatusManager?.isAgreed = it
        },
        logoLongClick = logoLongClick,
        onLogoLongClick = {},
        currentServerText = environmentText,
        onServerSwitch = {
            viewModel.switchServer(boxStore)
            environmentText = "当前环境：${ServerZone.current()} （点击切换）"
        },
        onMoreLoginClick = { requireProtocol(onMoreLoginClick) },
        onPhoneLoginClick = { requireProtocol(onClickPhone) },
        onWxLoginClick = { requireProtocol(onLoginWx) },
        onAccountLogin = { username, password ->
            viewModel.submitAccountLogin(username, password)
        }
    )
}

// ----- Layout ---------------------------------------------------------------

@Composable
fun LoginScaffold(
    protocolChecked: Boolean,
    onProtocolCheckedChange: (Boolean) -> Unit,
    logoLongClick: Boolean,
    onLogoLongClick: () -> Unit,
    currentServerText: String,
    onServerSwitch: () -> Unit,
    onMoreLoginClick: () -> Unit,
    onPhoneLoginClick: () -> Unit,
    onWxLoginClick: () -> Unit,
    onAccountLogin: (username: String, password: String) -> Unit
) {
    // A transparent container lets the video behind show through; the content padding Scaffold
    // passes in is ignored.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.Transparent
    ) { _ ->
        LoginScreenContent(
            onLogoLongClick = onLogoLongClick,
            logoLongClick = logoLongClick,
            environmentText = currentServerText,
            onServerSwitchClick = onServerSwitch,
            onMoreLoginClick = onMoreLoginClick,
            onPhoneLoginClick = onPhoneLoginClick,
            onWxLoginClick = onWxLoginClick,
            protocolChecked = protocolChecked,
            onProtocolCheckedChange = { it2 ->
                onProtocolCheckedChange(it2)
            }
        ) { username, password ->
            onAccountLogin(username, password)
        }
    }
}

// ----- Login Content --------------------------------------------------------

/**
 * The login form over the video: the logo (a long press reports [onLogoLongClick]; once
 * [logoLongClick] is set the server switch shows), the account form, phone, WeChat and more login
 * ways, and the protocol check box.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoginScreenContent(
    onLogoLongClick: () -> Unit,
    logoLongClick: Boolean,
    environmentText: String,
    onServerSwitchClick: () -> Unit,
    onMoreLoginClick: () -> Unit,
    onPhoneLoginClick: () -> Unit,
    onWxLoginClick: () -> Unit,
    protocolChecked: Boolean,
    onProtocolCheckedChange: (Boolean) -> Unit,
    onAccountLogin: (username: String, password: String) -> Unit,
) {
    // The typed text lives only here; the parent sees it only when the login button passes both
    // values up.
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // combinedClickable needs an onClick, and the empty one makes a plain tap do nothing while
        // a long press reports onLogoLongClick.
        Image(
            painter = painterResource(R.drawable.login_logo),
            contentDescription = null,
            modifier = Modifier.padding(top = 120.dp).combinedClickable(onLongClick = onLogoLongClick, onClick = {}),
        )
        // The tap goes back up to LoginContent, which switches the server and rebuilds
        // environmentText.
        if (logoLongClick) {
            TextButton(onClick = onServerSwitchClick) { Text(text = environmentText, color = Color.White) }
        }
        OutlinedTextField(value = username, onValueChange = { username = it }, label = { Text("账号") }, singleLine = true)
        // PasswordVisualTransformation only masks what is drawn; password still holds the typed
        // characters and passes them on unchanged.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text("密码") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
        )
        // The lambda reads username and password at click time, so it sends the current field
        // values, empty strings included; no check is made here.
        LoginButton("登录", { onAccountLogin(username, password) })
        LoginButton("手机号登录", onPhoneLoginClick)
        LoginButton("微信登录", onWxLoginClick)
        TextButton(onClick = onMoreLoginClick) { Text(text = "其他登录方式", color = Color.White) }
        // The check box shows protocolChecked from the caller and only reports changes upward; it
        // does not flip itself.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = protocolChecked, onCheckedChange = onProtocolCheckedChange)
            Text(text = "我已阅读并同意用户协议和隐私政策", color = Color.White)
        }
    }
}

/**
 * AppButton is the Material3 Button under an import alias; a null text shows an empty label.
 */
@Composable
fun LoginButton(
    text: String?, onClick: () -> Unit, modifier: Modifier = Modifier
) {
    AppButton(
        modifier = modifier,
        onClick = onClick
    ) {
        Text(text = text.orEmpty())
    }
}

// ----- More-login sheet -----------------------------------------------------

@Composable
fun OtherLoginWayRoot(
    viewModel: OtherLoginViewModel,
    onBack: () -> Unit,
    onQQLogin: () -> Unit,
    onAccountLogin: () -> Unit,
    onSwitchPartition: () -> Unit,
    showLoading: Boolean,
) {
    // toast is null until the LiveData first emits, and loading starts as false. partition is
    // collected only while the lifecycle is at least STARTED.
    val context = LocalContext.current
    val toast: UiText? by viewModel.toast.observeAsState()
    val partition by viewModel.partitionState.collectAsStateWithLifecycle()
    val loading by viewModel.loading.observeAsState(false)

    // Keyed on toast, the effect restarts only when the value changes. A null value shows nothing,
    // and an emission equal to the previous value does not restart it, so the same message is not
    // shown twice in a row.
    LaunchedEffect(toast) {
        toast?.let {
            Toast.makeText(context, it.asString(context), Toast.LENGTH_SHORT).show()
        }
    }

    OtherLoginSheet(
        partition = partition,
        showLoading = loading,
        showQqLogin = showLoading,
        onBack = onBack,
        onQQLogin = onQQLogin,
        onAccountLogin = onAccountLogin,
        onSwitchPartition = onSwitchPartition,
    )
}

@Composable
fun OtherLoginSheet(
    partition: Partition?,
    showLoading: Boolean,
    showQqLogin: Boolean,
    onBack: () -> Unit,
    onQQLogin: () -> Unit,
    onAccountLogin: () -> Unit,
    onSwitchPartition: () -> Unit,
) {
    // The partition button goes in the bar's actions slot, and the padding the bar gives its
    // content is applied to the options.
    TopAppBar(
        title = "其他登录方式",
        onBack = onBack,
        backgroundColor = Color.White,
        actions = {
            PartitionSwitchButton(partition = partition, onClick = onSwitchPartition)
        }
    ) { innerPadding ->
        OtherLoginOptions(
            modifier = Modifier.padding(innerPadding),
            showLoading = showLoading,
            showQqLogin = showQqLogin,
            onQQLogin = onQQLogin,
            onAccountLogin = onAccountLogin
        )
    }
}

/** The current partition's name; a tap switches partition. */
@Composable
fun PartitionSwitchButton(partition: Partition?, onClick: () -> Unit) {
    // With a null partition the label is empty, but the button still reacts to taps.
    TextButton(onClick = onClick) {
        Text(text = partition?.title.orEmpty())
    }
}

/** The other login ways: QQ (only when [showQqLogin]) and account; the loading indicator covers them. */
@Composable
fun OtherLoginOptions(
    modifier: Modifier,
    showLoading: Boolean,
    showQqLogin: Boolean,
    onQQLogin: () -> Unit,
    onAccountLogin: () -> Unit,
) {
    // The column is centred in the padded area. showLoading does not remove the buttons; they stay
    // composed under the indicator.
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (showQqLogin) {
                LoginButton("QQ登录", onQQLogin)
            }
            LoginButton("账号密码登录", onAccountLogin)
        }
        if (showLoading) {
            LoadingIndicator()
        }
    }
}
