@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package account

import androidx.compose.foundation.layout.padding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.d3_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.account2.CallbackWrapper
import app.draw.ComposableContent
import app.draw.MutableStateSetter
import app.draw.PostLambda
import app.profile2.ProfileRoomAction
import app.profile2.SubmitCaptchaAction
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.login.R.drawable
import e0.m1_2
import e0.o1_2
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import e0.w_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import platform.ui.bindings.q2_2
import ui.compose.CommonComponentsKt
import p1.s
import s0.x1_2
import login.LoginViewModel
import x.o0_2

val lambda1 = d1.c(-1488904132, ComposableContent(9), false)

val lambda2 = d1.c(200966921, ComposableContent(10), false)

/**
 * lambda3 is passed as the confirm button's content in CaptchaVerification.
 */
val lambda3 = d1.c(1813707428, ComposableContent(11), false)

fun AccountItem(
    accountInfo: AccountInfo,
    onItemClick: (AccountInfo) -> Unit,
    onRemoveClick: (AccountInfo) -> Unit,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl: Composer = composer as Composer
    composerImpl.startRestartGroup(-461234935)
    val dirty = changed or
        (if (composerImpl.changedInstance(accountInfo)) 4 else 2) or
        (if (composerImpl.changedInstance(onItemClick)) 32 else 16) or
        (if (composerImpl.changedInstance(onRemoveClick)) 256 else 128)
    // 0x93 keeps bits 0, 1, 4 and 7, and 146 is 2 + 16 + 128. The body is skipped only when bit 0
    // of dirty is clear and all three arguments gave their lower value. Otherwise the else branch
    // calls skipToGroupEnd().
    if ((((dirty and 0x93) != 146) || !composerImpl.skipping)
    ) {
        val modifier = androidx.compose.ui.Modifier
        val itemModifier = (modifier.fillMaxWidth(1f)).height(Dp(74f))
        // The click wrapper captures both onItemClick and accountInfo. It is rebuilt when
        // onItemClick's slot reads 32 or h(accountInfo) is true, which keeps both captured values
        // current.
        val itemClickChanged = ((dirty and 0x70) == 32) or composerImpl.changedInstance(accountInfo)
        var itemClick = composerImpl.rememberedValue()
        val empty: Any = androidx.compose.runtime.Composer.Empty
        if (itemClickChanged || itemClick === empty) {
            itemClick = AccountCallbackInvoker(onItemClick, accountInfo, 0)
            composerImpl.updateRememberedValue(itemClick)
        }
        val modifierE = androidx.compose.foundation.a_2.e(
            7,
            itemModifier,
            null,
            itemClick as () -> Unit,
            false,
        )
        val measurePolicyD: MeasurePolicy = maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val compositionLocalMap: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val rememberModifier: Modifier = composerImpl.materialize(modifierE)
        val composeUiNode = androidx.compose.ui.node.ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNode)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(measurePolicyD, setMeasurePolicy)
        val setCompositionLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(compositionLocalMap, setCompositionLocalMap)
        val function2 = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, function2)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(rememberModifier, setModifier)
        val modifierL = (modifier.fillMaxSize(1f)).padding(horizontal = Dp(14f))
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        val measurePolicyA: o1_2 = m1_2.a(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composerImpl, 48)
        val compositeKeyHash2 = composerImpl.compoundKeyHash
        val compositionLocalMap2: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val rememberModifier2: Modifier = composerImpl.materialize(modifierL)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNode)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(measurePolicyA, setMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(compositionLocalMap2, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash2) {
            composerImpl.updateRememberedValue(compositeKeyHash2); composerImpl.apply(compositeKeyHash2, function2)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(rememberModifier2, setModifier)
        CommonComponentsKt.AvatarImage(
            oa.a_2.w(modifier.size(Dp(42f)), l0.e_2.a),
            accountInfo.avatar,
            false,
            null,
            composerImpl,
            0,
            12,
        )
        e0.e_2.d(composerImpl, modifier.width(Dp(12f)))
        // A null nickname is shown as empty text.
        val str =
            accountInfo.nickname ?: ""
        val colorD =
            androidx.compose.ui.graphics.Color(4285032552L)
        val font12Sp =
            bb.e_2.C(12)
        // This guard can never fire for the literal 1.0. A weight of zero or below would reach the
        // "invalid weight" call.
        if (!(1.0f > 0.0)) {
            f0.a_2.a("invalid weight; must be greater than zero")
        }
        // LayoutWeightElement(1.0f, true) gives the nickname the row's leftover width, which keeps
        // the 40-wide clear button at the end of the row.
        x1_2.b(
            str,
            LayoutWeightElement(1.0f, true),
            colorD,
            font12Sp,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composerImpl,
            3456,
            0,
            131056,
        )
        val modifierJ = modifier.size(Dp(40f))
        val objK2 = composerImpl.rememberedValue()
        val interactionSource =
            (if (objK2 === empty) {
                o0_2.h(
                    composerImpl,
                )
            } else {
                objK2
            }) as c0.i_2
        // The remove wrapper follows the same rule: it is rebuilt when onRemoveClick's slot reads
        // 256 or h(accountInfo) is true.
        val removeClickChanged = (dirty and 0x380) == 256
        val or2 = composerImpl.changedInstance(accountInfo) or removeClickChanged
        var removeClick = composerImpl.rememberedValue()
        if (or2 || removeClick === empty) {
            removeClick = AccountCallbackInvoker(onRemoveClick, accountInfo, 1)
            composerImpl.updateRememberedValue(removeClick)
        }
        val modifierD =
            androidx.compose.foundation.a_2.d(
                modifierJ,
                interactionSource,
                null,
                false,
                null,
                removeClick as () -> Unit,
                28,
            )
        val measurePolicyD2: MeasurePolicy =
            maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
        val compositeKeyHash3 = composerImpl.compoundKeyHash
        val compositionLocalMap3: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val rememberModifier3: Modifier = composerImpl.materialize(modifierD)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNode)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(measurePolicyD2, setMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(compositionLocalMap3, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash3) {
            composerImpl.updateRememberedValue(compositeKeyHash3); composerImpl.apply(compositeKeyHash3, function2)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(rememberModifier3, setModifier)
        val clearIcon: u1.b_2 = oa.a_2.J(
            drawable.btn_account_clear,
            composerImpl,
            0,
        )
        val clearTint = androidx.compose.ui.graphics.Color(4291809231L)
        bb.f_2.a(
            clearIcon,
            null,
            null,
            null,
            null,
            0.0f,
            p1.m_2(clearTint, 5),
            composerImpl,
            1572912,
            60,
        )
        // startReusableNode() runs three times in this branch and endNode() three times. The divider is emitted
        // after the second endNode(), so it sits in the outer 74-high box, placed by androidx.compose.ui.Alignment.BottomCenter, rather
        // than in the row.
        composerImpl.endNode()
        composerImpl.endNode()
        // Divider along the bottom edge of the item
        s0.n0_2.c(
            (androidx.compose.foundation.layout.b_2.a.a(
                    modifier,
                    androidx.compose.ui.Alignment.BottomCenter,
                )).padding(horizontal = Dp(8f)),
            1f,
            androidx.compose.ui.graphics.Color(4293059298L),
            composerImpl,
            432,
            0,
        )
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    // When no scope comes back, the function ends without storing a lambda. The lambda receives
    // the caller's changed rather than dirty, so the argument slots are worked out again from changedInstance()
    // whenever it runs.
    val scope: androidx.compose.runtime.ScopeUpdateScope =
        composerImpl.endRestartGroup()
            ?: return
    scope.updateScope(PostLambda(
        accountInfo,
        onItemClick,
        onRemoveClick,
        changed,
    ))
}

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
    composer: Composer?,
    changed: Int,
) {
    val composerImpl: Composer = composer as Composer
    composerImpl.startRestartGroup(-154751991)
    val dirty = changed or
        (if (composerImpl.changedInstance(viewModel)) 4 else 2) or
        (if (composerImpl.changed(accountHistory)) 32 else 16) or
        (if (composerImpl.changed(accountText)) 256 else 128) or
        (if (composerImpl.changedInstance(onAccountChange)) 2048 else 1024) or
        (if (composerImpl.changed(passwordText)) 16384 else 8192) or
        (if (composerImpl.changedInstance(onPasswordChange)) 131072 else 65536) or
        (if (composerImpl.changedInstance(onBack)) 1048576 else 524288) or
        (if (composerImpl.changedInstance(onForgetPasswordClick)) 8388608 else 4194304) or
        (if (composerImpl.changedInstance(onHistoryItemClick)) 67108864 else 33554432) or
        (if (composerImpl.changedInstance(onRemoveHistoryItem)) 536870912 else 268435456)
    val dirty1 =
        if (composerImpl.changedInstance(onLoginClick)) 4 else 2
    // 0x12492493 keeps bit 0 and the low bit of every three-bit slot. 306783378 is 0x12492492, the
    // same pattern without bit 0. The body is skipped only when bit 0 is clear, all ten slots hold
    // their lower value (2, 16, 128 and so on), and dirty1 holds 2 in its low two bits.
    if ((((dirty and 0x12492493) != 306783378 ||
                (dirty1 and 3) != 2) || !composerImpl.skipping)
    ) {
        val loadingState: d3_2 = yt.a_2.F(
            viewModel.loading,
            java.lang.Boolean.FALSE,
            composerImpl,
            48,
        )
        val toastState: MutableState = yt.a_2.E(
            viewModel.toast,
            composerImpl,
        )
        val context = composerImpl.consume(LocalContext) as Context
        // Both flags start false and are only created when the empty marker is read. Nothing below
        // replaces them from the arguments, so a new viewModel or account list leaves them as they
        // were.
        var obj: Any? = composerImpl.rememberedValue()
        val empty: Any = androidx.compose.runtime.Composer.Empty
        if (obj === empty) {
            obj = androidx.compose.runtime.mutableStateOf(java.lang.Boolean.FALSE)
            composerImpl.updateRememberedValue(obj)
        }
        val passwordVisibleState = obj as MutableState
        var obj2: Any? = composerImpl.rememberedValue()
        if (obj2 === empty) {
            obj2 = androidx.compose.runtime.mutableStateOf(java.lang.Boolean.FALSE)
            composerImpl.updateRememberedValue(obj2)
        }
        val historyUnfoldedState = obj2 as MutableState
        val toast = toastState.value as UiText?
        val toastChanged = composerImpl.changed(toastState) or composerImpl.changedInstance(context)
        var toastEffect: Any? = composerImpl.rememberedValue()
        if (toastChanged || toastEffect === empty) {
            toastEffect = ToastEffect(toastState, context, null, 0)
            composerImpl.updateRememberedValue(toastEffect)
        }
        b0_2.g(composerImpl, toast, toastEffect as Function2<*, *, *>)
        val loading = loadingState.value as Boolean
        val historyUnfolded = historyUnfoldedState.value as Boolean
        // Each setter is built once around a state object that is itself created only once, so
        // there is no argument to check here.
        var onHistoryUnfoldedChange: Any? = composerImpl.rememberedValue()
        if (onHistoryUnfoldedChange === empty) {
            onHistoryUnfoldedChange = MutableStateSetter(historyUnfoldedState, 17)
            composerImpl.updateRememberedValue(onHistoryUnfoldedChange)
        }
        val passwordVisible = passwordVisibleState.value as Boolean
        var onPasswordVisibleChange: Any? = composerImpl.rememberedValue()
        if (onPasswordVisibleChange === empty) {
            onPasswordVisibleChange = MutableStateSetter(passwordVisibleState, 18)
            composerImpl.updateRememberedValue(onPasswordVisibleChange)
        }
        // The two packed ints keep each argument's three-bit slot where LoginContent expects it.
        // The slots for accountHistory, accountText, onAccountChange, passwordText and
        // onPasswordChange sit at the same bits in both functions, so they are copied by mask.
        // 0x30c00000 sets bits 22, 23, 28 and 29. That fills the slots of onHistoryUnfoldedChange
        // and onPasswordVisibleChange, which LoginContent never computes itself. In the second
        // int, dirty shr 18 moves onBack from 524288/1048576 down to 2/4. The next three callbacks
        // follow it to 16/32, 128/256 and 1024/2048, and mask 0x1ffe keeps bits 1 to 12. dirty1
        // shl 12 turns onLoginClick's 2/4 into 8192/16384, which is its slot in changed1.
        LoginContent(
            loading,
            accountHistory,
            accountText,
            onAccountChange,
            passwordText,
            onPasswordChange,
            historyUnfolded,
            onHistoryUnfoldedChange as (Boolean) -> Unit,
            passwordVisible,
            onPasswordVisibleChange as (Boolean) -> Unit,
            onBack,
            onForgetPasswordClick,
            onHistoryItemClick,
            onRemoveHistoryItem,
            onLoginClick,
            composerImpl,
            (dirty and 0x70) or 0x30c00000 or (dirty and 0x380) or (dirty and 0x1c00) or
                (dirty and 0xe000) or (dirty and 0x70000),
            ((dirty shr 18) and 0x1ffe) or ((dirty1 shl 12) and 0xe000),
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope: androidx.compose.runtime.ScopeUpdateScope =
        composerImpl.endRestartGroup()
            ?: return
    scope.updateScope(LoginFormContent(
        viewModel,
        accountHistory,
        accountText,
        onAccountChange,
        passwordText,
        onPasswordChange,
        onBack,
        onForgetPasswordClick,
        onHistoryItemClick,
        onRemoveHistoryItem,
        onLoginClick,
        changed,
    ))
}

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
    composer: Composer?,
    changed: Int,
    changed1: Int,
) {
    val composerImpl: Composer = composer as Composer
    composerImpl.startRestartGroup(-245870438)
    val dirty = changed or
        (if (composerImpl.changed(loading)) 4 else 2) or
        (if (composerImpl.changed(accountHistory)) 32 else 16) or
        (if (composerImpl.changed(accountText)) 256 else 128) or
        (if (composerImpl.changedInstance(onAccountChange)) 2048 else 1024) or
        (if (composerImpl.changed(passwordText)) 16384 else 8192) or
        (if (composerImpl.changedInstance(onPasswordChange)) 131072 else 65536) or
        (if (composerImpl.changed(historyUnfolded)) 1048576 else 524288) or
        (if (composerImpl.changed(passwordVisible)) 67108864 else 33554432)
    // A slot is filled from changedInstance() only when the caller left its bits at zero, so bits already set in
    // changed1 win. AccountLoginRoute passes onLoginClick's slot pre-set this way.
    var dirty1 = if ((changed1 and 6) == 0) {
        changed1 or (if (composerImpl.changedInstance(onBack)) 4 else 2)
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changedInstance(onForgetPasswordClick)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changedInstance(onHistoryItemClick)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changedInstance(onRemoveHistoryItem)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changedInstance(onLoginClick)) 16384 else 8192)
    }
    // The slots at bits 22 to 24 and 28 to 30 (the two change callbacks) are not computed here.
    // Bits 22 and 28 must therefore come from changed for the skip test to pass, and
    // AccountLoginRoute always sets them through 0x30c00000. 0x2493 against 9362 (0x2492) applies
    // the same low-bit test to the five callback slots in dirty1.
    if ((((dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362) || !composerImpl.skipping)
    ) {
        // Each focus requester is created once, when the empty marker is read. The account field
        // and the password field each get their own object.
        var objK6: Any? = composerImpl.rememberedValue()
        val empty: Any = androidx.compose.runtime.Composer.Empty
        if (objK6 === empty) {
            objK6 = n1.p_2()
            composerImpl.updateRememberedValue(objK6)
        }
        val accountFocusRequester = objK6 as n1.p_2
        var objK8: Any? = composerImpl.rememberedValue()
        if (objK8 === empty) {
            objK8 = n1.p_2()
            composerImpl.updateRememberedValue(objK8)
        }
        val passwordFocusRequester = objK8 as n1.p_2
        val focusManager = composerImpl.consume(i2.h1_2.i) as n1.j_2
        val keyboardController = composerImpl.consume(i2.h1_2.p) as q2_2
        // Arrow rotation of the history dropdown
        val rotation = if (historyUnfolded) 180f else 0f
        val rotationState: d3_2 = x.f_2.b(
            rotation,
            null,
            composerImpl,
            3072,
            22,
        )
        // (dirty1 shl 3) and 0x70 moves onBack's bits from 2/4 to 16/32, the slot of the
        // scaffold's second argument. The rest of the packed value is the constant 0x180186.
        CommonComponentsKt.TitleBarScaffold(
            "注册/登录",
            onBack,
            s.e,
            null,
            false,
            null,
            d1.i_2.f(
                -1891086401,
                LoginFormBody(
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
                    rotationState,
                    passwordText,
                    onPasswordChange,
                    passwordVisible,
                    passwordFocusRequester,
                    onLoginClick,
                    onForgetPasswordClick,
                    onPasswordVisibleChange,
                ),
                composerImpl,
            ),
            composerImpl,
            ((dirty1 shl 3) and 0x70) or 0x180186,
            56,
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope: androidx.compose.runtime.ScopeUpdateScope =
        composerImpl.endRestartGroup()
            ?: return
    scope.updateScope(LoginFormWrapper(
        loading,
        accountHistory,
        accountText,
        onAccountChange,
        passwordText,
        onPasswordChange,
        historyUnfolded,
        onHistoryUnfoldedChange,
        passwordVisible,
        onPasswordVisibleChange,
        onBack,
        onForgetPasswordClick,
        onHistoryItemClick,
        onRemoveHistoryItem,
        onLoginClick,
        changed,
        changed1,
    ))
}

fun CaptchaVerification(
    captchaUrl: String,
    onRefreshClick: () -> Unit,
    onTicketReady: (String) -> Unit,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl: Composer = composer as Composer
    composerImpl.startRestartGroup(487525805)
    // A slot is filled here only when changed leaves it at zero, so bits the caller already set
    // are kept as they are.
    var dirty =
        if ((changed and 6) == 0) {
            (if (composerImpl.changed(captchaUrl)) 4 else 2) or changed
        } else {
            changed
        }
    if ((changed and 0x30) == 0) {
        dirty = dirty or
            (if (composerImpl.changedInstance(onRefreshClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or
            (if (composerImpl.changedInstance(onTicketReady)) 256 else 128)
    }
    if ((((dirty and 0x93) != 146) || !composerImpl.skipping)
    ) {
        // The typed code starts as an empty string in codeState. The text input writes it through
        // MutableStateSetter, and the same state is handed to SubmitCaptchaAction.
        var codeStateObj: Any? = composerImpl.rememberedValue()
        val empty: Any = androidx.compose.runtime.Composer.Empty
        if (codeStateObj === empty) {
            codeStateObj = androidx.compose.runtime.mutableStateOf("")
            composerImpl.updateRememberedValue(codeStateObj)
        }
        val codeState = codeStateObj as MutableState
        val modifier = androidx.compose.ui.Modifier
        val modifierD = modifier.fillMaxSize(1f)
        val alignment = androidx.compose.ui.Alignment.Center
        val measurePolicyD2: MeasurePolicy =
            maybeCachedBoxMeasurePolicy(alignment, false)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val compositionLocalMap: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val rememberModifier: Modifier = composerImpl.materialize(modifierD)
        val composeUiNode = androidx.compose.ui.node.ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNode)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(measurePolicyD2, setMeasurePolicy)
        val setCompositionLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(compositionLocalMap, setCompositionLocalMap)
        val function2 = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, function2)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(rememberModifier, setModifier)
        val modifierK =
            modifier.size(Dp(336f), Dp(225f))
        val backgroundColor =
            s.e
        // cornerRadius 15 shapes both the card and the input border, so changing it changes both.
        val cornerRadius = 15f
        val modifierA =
            androidx.compose.foundation.a_2.b(
                modifierK,
                backgroundColor,
                l0.e_2.a(cornerRadius),
            )
        val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
        val measurePolicyA: w_2 = e0.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, centerHorizontally, composerImpl, 48)
        val compositeKeyHash2 = composerImpl.compoundKeyHash
        val compositionLocalMap2: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val rememberModifier2: Modifier = composerImpl.materialize(modifierA)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNode)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(measurePolicyA, setMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(compositionLocalMap2, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash2) {
            composerImpl.updateRememberedValue(compositeKeyHash2); composerImpl.apply(compositeKeyHash2, function2)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(rememberModifier2, setModifier)
        val subtitle2Color =
            s.b
        val font14Sp =
            bb.e_2.C(14)
        x1_2.b(
            "尝试次数过多，请输入验证码后继续",
            modifier.padding(top = Dp(23f)),
            subtitle2Color,
            font14Sp,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composerImpl,
            3510,
            0,
            131056,
        )
        val modifierN =
            modifier.padding(top = Dp(16f))
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        val measurePolicyA2: o1_2 = m1_2.a(androidx.compose.foundation.layout.Arrangement.Center, centerVertically, composerImpl, 54)
        val compositeKeyHash3 = composerImpl.compoundKeyHash
        val compositionLocalMap3: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val rememberModifier3: Modifier = composerImpl.materialize(modifierN)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNode)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(measurePolicyA2, setMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(compositionLocalMap3, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash3) {
            composerImpl.updateRememberedValue(compositeKeyHash3); composerImpl.apply(compositeKeyHash3, function2)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(rememberModifier3, setModifier)
        // Captcha image, loaded without memory or disk caching
        val config = s9.h_2(
            composerImpl.consume(LocalContext) as Context,
        )
        config.c_3 = captchaUrl
        config.g = w9.a_2(100)
        config.l = s9.b_2.DISABLED
        // m is copied from l after l is set, so both take DISABLED. Changing l after this line
        // would not reach m.
        config.m = config.l
        val captchaConfig: s9.i_2 = config.a()
        // captchaHeight 40 is shared by the image (100 wide), the input box (287 wide) and the
        // confirm button (168 wide), so all three stay the same height.
        val captchaHeight = 40f
        i9.m_2.b(
            captchaConfig,
            null,
            modifier.size(Dp(100f), Dp(captchaHeight)),
            null,
            composerImpl,
            432,
            4088,
        )
        // refreshPadding is used both as the width of the spacer before the icon and as the icon's
        // own padding.
        val refreshPadding = 4f
        e0.e_2.d(composerImpl, modifier.width(Dp(refreshPadding)))
        val refreshIcon: u1.b_2 =
            oa.a_2.J(
                drawable.refresh_code_icon,
                composerImpl,
                0,
            )
        // The refresh wrapper is rebuilt only when onRefreshClick's slot reads 32, or when the
        // empty marker is read back.
        val storeChanged = (dirty and 0x70) == 32
        var refreshClick: Any? = composerImpl.rememberedValue()
        if (storeChanged || refreshClick === empty) {
            refreshClick = CallbackWrapper(onRefreshClick, 20)
            composerImpl.updateRememberedValue(refreshClick)
        }
        val modifierA2 =
            androidx.compose.foundation.a_2.e(
                7,
                modifier,
                null,
                refreshClick as () -> Unit,
                false,
            )
        val paddingA =
            modifierA2.padding(Dp(refreshPadding))
        bb.f_2.a(
            refreshIcon,
            "refresh",
            paddingA,
            null,
            null,
            0.0f,
            null,
            composerImpl,
            48,
            120,
        )
        // startReusableNode() and endNode() each run five times in this branch. This endNode() follows the refresh
        // icon and comes before the border box around the input is started.
        composerImpl.endNode()
        val modifierK2 =
            (modifier.padding(top = Dp(14f))).size(Dp(287f), Dp(captchaHeight))
        val border =
            bb.a_2.n(
                1f,
                androidx.compose.ui.graphics.Color(4288124823L),
                modifierK2,
                l0.e_2.a(cornerRadius),
            )
        val measurePolicyD3: MeasurePolicy =
            maybeCachedBoxMeasurePolicy(
                androidx.compose.ui.Alignment.CenterStart,
                false,
            )
        val compositeKeyHash4 = composerImpl.compoundKeyHash
        val compositionLocalMap4: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val rememberModifier4: Modifier = composerImpl.materialize(border)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNode)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(measurePolicyD3, setMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(compositionLocalMap4, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash4) {
            composerImpl.updateRememberedValue(compositeKeyHash4); composerImpl.apply(compositeKeyHash4, function2)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(rememberModifier4, setModifier)
        val ticketText = codeState.value as String
        var onCodeChange: Any? = composerImpl.rememberedValue()
        if (onCodeChange === empty) {
            onCodeChange = MutableStateSetter(codeState, 19)
            composerImpl.updateRememberedValue(onCodeChange)
        }
        val modifierF =
            (modifier.fillMaxSize(1f)).padding(horizontal = Dp(12f))
        // onDone and confirmClick both capture onTicketReady, so both are rebuilt when its slot
        // reads 256. confirmClick also holds codeState, which is only created when the empty
        // marker is read, so it is not part of the check.
        val ticketChanged = dirty and 0x380
        val storeChanged3 = ticketChanged == 256
        var onDone: Any? = composerImpl.rememberedValue()
        if (storeChanged3 || onDone === empty) {
            onDone = app.ivp.dispatch.ForwardingLambda(5, onTicketReady)
            composerImpl.updateRememberedValue(onDone)
        }
        app.draw.TextInputKt.TextInput(
            ticketText,
            onCodeChange as (String) -> Unit,
            1,
            modifierF,
            null,
            null,
            false,
            null,
            16.0f,
            -16777216,
            0,
            6,
            onDone as (Any?) -> Unit,
            composerImpl,
            100666800,
            48,
            1264,
        )
        composerImpl.endNode()
        val modifierA3 =
            com.google.protobuf.R(modifier, 1.0f)
        val measurePolicyD4: MeasurePolicy =
            maybeCachedBoxMeasurePolicy(
                alignment,
                false,
            )
        val compositeKeyHash5 = composerImpl.compoundKeyHash
        val compositionLocalMap5: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val rememberModifier5: Modifier = composerImpl.materialize(modifierA3)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNode)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(measurePolicyD4, setMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(compositionLocalMap5, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash5) {
            composerImpl.updateRememberedValue(compositeKeyHash5); composerImpl.apply(compositeKeyHash5, function2)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(rememberModifier5, setModifier)
        val modifierK3 =
            modifier.size(Dp(168f), Dp(captchaHeight))
        val colorsA: s0.i_2 =
            s0.j_2.a(
                androidx.compose.ui.graphics.Color(4294914684L),
                0L,
                composerImpl,
                14,
            )
        val roundedCornerShapeA2: l0.d_2 = l0.e_2.a(20f)
        val paddingH =
            e0.h1_2(
                0.0f,
                0.0f,
                0.0f,
                0.0f,
            )
        val storeChanged4 = ticketChanged == 256
        var confirmClick: Any? = composerImpl.rememberedValue()
        if (storeChanged4 || confirmClick === empty) {
            confirmClick = SubmitCaptchaAction(onTicketReady, codeState, 5)
            composerImpl.updateRememberedValue(confirmClick)
        }
        s0.n0_2.a(
            confirmClick as () -> Unit,
            modifierK3,
            false,
            roundedCornerShapeA2,
            colorsA,
            null,
            paddingH,
            lambda3,
            composerImpl,
            817889328,
            356,
        )
        composerImpl.endNode()
        composerImpl.endNode()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope: androidx.compose.runtime.ScopeUpdateScope =
        composerImpl.endRestartGroup()
            ?: return
    scope.updateScope(ProfileRoomAction(
        captchaUrl,
        onRefreshClick,
        onTicketReady,
        changed,
    ))
}
