@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.post.ui

import account.LoginResultCallback
import app.login.LoginScreen
import account.LoginViewModel
import action.BackAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.signin.ComposeLambda as ActivityCallback
import base.PositionCallback
import com.welvidor.ivp.core.data.BlockUser
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.ivp.login.password.RetrievePasswordActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.WithdrawBean
import com.welvidor.natives.ivp.common.pay.RechargeActivity
import com.welvidor.natives.ivp.livemanage.withdraw.IvpWithdrawActivity
import com.welvidor.natives.ivp.post.report.ReportPostActivity
import com.welvidor.natives.ivp.setting.BlacklistActivity
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity
import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity
import effect.LoadingEffect
import keyboard.KeyboardAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import login.BaseLoginViewModel
import login.LoginPromptActions
import login.LoginPromptFragment
import network.ErrorHandler
import p1.s as Color
import privacy.PrivacyAction
import prompt.LoginPrompt
import app.recharge.CallbackDispatcher as ActivityAction
import recharge.RechargeDialog
import app.recharge.RechargeDialogContent
import recharge.RechargeOptions
import recharge.RechargeScreen
import report.ReportAction
import report.ReportPostScreen
import app.chatroom.util.RetrievePasswordScreen
import setting.BindMobileAction
import setting.BindMobileScreen
import setting.ModifyPasswordTask
import com.welvidor.natives.ivp.setting.ModifyPasswordViewModel
import setting.RemoveBlockTask
import state.StateSetter
import teenager.InputHandler
import teenager.ResultEffect
import teenager.StepEffect
import teenager.TeenagerPwdScreen
import teenager.TeenagerPwdStep
import com.welvidor.ivp.core.util.ToastUtil
import widget.DialogAction
import withdraw.WithdrawInfo
import withdraw.WithdrawScreen

// Another version's kinds of ComposeLambda (blacklist, bind mobile, password, login prompt,
// report, login, recharge, retrieve password, teenager password, withdraw screens), moved out of it:
// nothing in the tree constructs these kinds (ComposeLambda is built with 0, 4, 5 and 13), the screens
// set their own content, and the types these bodies read exist nowhere.
@Suppress("all")
class ComposeLambdaUnused(@JvmField val kind: Int, @JvmField val captured: Any?) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
        6 -> {
            val activity = captured as BlacklistActivity
            val position = p1 as Int
            val user = p2 as BlockUser
            val viewModel = activity.viewModel
            val userId = user.userId
            val callback = PositionCallback(activity, position, 15)
            // Runs in viewModelScope. The position is handed to the callback so the result can be
            // tied back to the same row.
            viewModel.viewModelScope.launch(block = RemoveBlockTask(viewModel, userId, callback, null))
        }
        7 -> {
            val activity = captured as IvpBindMobileActivity
            val composer = p1 as Composer
            val changed = p2 as Int
            // Runs the body unless the low two bits of the changed flags equal 2 and the composer
            // allows skipping. In that case skipToGroupEnd keeps what was emitted last time.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val viewModel = activity.viewModel
                val fromLogin = activity.fromLogin
                val changed1 = composer.changedInstance(activity)
                // Remembered slots are read positionally, so the order of rememberedValue calls
                // must stay the same on every execution. Adding or skipping one conditionally
                // would hand each later call the wrong stored object.
                var first = composer.rememberedValue()
                // A new activity instance gets fresh actions, so no remembered lambda keeps
                // pointing at an earlier activity.
                if (changed1 || first == Composer.Empty) {
                    first = BindMobileAction(activity, 0)
                    composer.updateRememberedValue(first)
                }
                val firstAction = first as () -> Unit
                val changed2 = composer.changedInstance(activity)
                var second = composer.rememberedValue()
                if (changed2 || second == Composer.Empty) {
                    second = BindMobileAction(activity, 1)
                    composer.updateRememberedValue(second)
                }
                BindMobileScreen(viewModel, fromLogin, firstAction, second as () -> Unit, composer, 8)
            } else {
                composer.skipToGroupEnd()
            }
        }
        8 -> {
            val onSubmit = captured as ModifyPasswordViewModel
            val p1 = p1 as String
            val p2 = p2 as String
            // Length is checked before equality. A password under 6 characters gets the length tip
            // even when the two entries also differ.
            if (p1.length < 6) {
                ToastUtil.show(R.string.imi_modify_password_psw_limit_tip)
            } else if (p1 != p2) {
                ToastUtil.show(R.string.imi_modify_password_act_psw_error_tip)
            } else {
                // Runs in viewModelScope, so the request is cancelled when the view model is
                // cleared.
                onSubmit.viewModelScope.launch(block = ModifyPasswordTask(p1, onSubmit, null))
            }
        }
        9 -> {
            val vm = captured as BaseLoginViewModel
            // Three codes only set flags or a message on the view model and are not sent to
            // ErrorHandler. Every other code goes there with p2 as its message.
            when (p1 as Int) {
                100001 -> vm.accountAbnormal.value = true
                100002 -> vm.deviceAbnormal.value = true
                100003 -> vm.bannedMessage.value =
                    "\u57fa\u4e8e\u98ce\u63a7\u8981\u6c42\uff0c\u60a8\u7684\u8d26\u53f7\u6682\u88ab\u5c01\u7981\u3002"

                else -> ErrorHandler.handle(HttpResult.Failure(p1, p2 as String))
            }
        }
        10 -> {
            val page = captured as LoginPromptFragment
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // A new LoginPromptActions wrapping the fragment is built on every run of this
                // body; it is not remembered.
                LoginPrompt(LoginPromptActions(page), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
        11 -> {
            val actions = captured as LoginPromptActions
            // Same force bit as above. The captured actions object is passed through unchanged.
            LoginPrompt(actions, p1 as Composer, updateChangedFlags(1))
        }
        12 -> {
            val activity = captured as ReportPostActivity
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val postId = activity.viewModel.postId
                val changed1 = composer.changedInstance(activity)
                var back = composer.rememberedValue()
                if (changed1 || back == Composer.Empty) {
                    back = ReportAction(activity, 0)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                val changed2 = composer.changedInstance(activity)
                var submit = composer.rememberedValue()
                if (changed2 || submit == Composer.Empty) {
                    // The submit callback takes three arguments, unlike the no-argument back
                    // action above it.
                    submit = ActivityCallback(7, activity)
                    composer.updateRememberedValue(submit)
                }
                ReportPostScreen(postId, onBack, submit as (Any?, Any?, Any?) -> Unit, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
        14 -> {
            val activity = captured as LoginActivity
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val viewModel = activity.viewModel
                // privacyChecked is read by value here, so a change to it makes this body run
                // again with the new value.
                val privacyChecked = activity.privacyChecked.value
                val privacyStatusManager = activity.privacyStatusManager
                val boxStore = activity.boxStore
                val changed1 = composer.changedInstance(activity)
                var first = composer.rememberedValue()
                if (changed1 || first == Composer.Empty) {
                    first = PrivacyAction(activity, 2)
                    composer.updateRememberedValue(first)
                }
                val firstAction = first as () -> Unit
                val changed2 = composer.changedInstance(activity)
                var second = composer.rememberedValue()
                if (changed2 || second == Composer.Empty) {
                    second = PrivacyAction(activity, 3)
                    composer.updateRememberedValue(second)
                }
                val secondAction = second as () -> Unit
                val changed3 = composer.changedInstance(activity)
                var third = composer.rememberedValue()
                if (changed3 || third == Composer.Empty) {
                    third = PrivacyAction(activity, 4)
                    composer.updateRememberedValue(third)
                }
                val thirdAction = third as () -> Unit
                val changed4 = composer.changedInstance(activity)
                var result = composer.rememberedValue()
                if (changed4 || result == Composer.Empty) {
                    result = LoginResultCallback(activity, 0)
                    composer.updateRememberedValue(result)
                }
                LoginScreen(
                    viewModel,
                    privacyChecked,
                    privacyStatusManager,
                    boxStore,
                    firstAction, secondAction, thirdAction,
                    result as (Any?) -> Unit, composer, 520
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        15 -> {
            val vm = captured as LoginViewModel
            val account = p1 as String
            val password = p2 as String
            vm.login(
                account,
                if (password.isEmpty()) "123456" else password
            )
        }
        16 -> {
            val vm = captured as RechargeDialog
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Collection follows the lifecycle, and reading value here makes this content
                // recompose whenever uiState emits.
                val state = vm.viewModel.uiState.collectAsStateWithLifecycle(composer).value
                val changed1 = composer.changedInstance(vm)
                var select = composer.rememberedValue()
                if (changed1 || select == Composer.Empty) {
                    select = ComposeCallback(26, vm)
                    composer.updateRememberedValue(select)
                }
                val onSelect = select as (Any?) -> Unit
                val changed2 = composer.changedInstance(vm)
                var dismiss = composer.rememberedValue()
                if (changed2 || dismiss == Composer.Empty) {
                    dismiss = DialogAction(29, vm)
                    composer.updateRememberedValue(dismiss)
                }
                RechargeDialogContent(state, onSelect, dismiss as () -> Unit, composer, 8)
            } else {
                composer.skipToGroupEnd()
            }
        }
        17 -> {
            val onSelect = captured as (Any?) -> Unit
            RechargeOptions(onSelect, p1 as Composer, updateChangedFlags(1))
        }
        18 -> {
            val activity = captured as RechargeActivity
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val roomId = activity.mRoomId
                val sceneType = activity.mSceneType
                val extraText = activity.mExtraText
                val extraId = activity.mExtraId
                val extraValue = activity.mExtraValue
                val extraFlag = activity.mExtraFlag
                val changed1 = composer.changedInstance(activity)
                var action = composer.rememberedValue()
                if (changed1 || action == Composer.Empty) {
                    action = ActivityAction(0, activity)
                    composer.updateRememberedValue(action)
                }
                val onAction = action as () -> Unit
                val rechargeViewModel = activity.getRechargeViewModel()
                val mainViewModel = activity.mainViewModel
                val sp = activity.sp
                RechargeScreen(
                    roomId,
                    sceneType, extraText, extraId, extraValue,
                    extraFlag,
                    onAction,
                    rechargeViewModel, mainViewModel,
                    sp,
                    null, null, composer, 150994944
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        19 -> {
            val activity = captured as RetrievePasswordActivity
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val viewModel = activity.viewModel
                val changed1 = composer.changedInstance(activity)
                var action = composer.rememberedValue()
                if (changed1 || action == Composer.Empty) {
                    action = ActivityAction(7, activity)
                    composer.updateRememberedValue(action)
                }
                RetrievePasswordScreen(viewModel, action as () -> Unit, composer, 8)
            } else {
                composer.skipToGroupEnd()
            }
        }
        20 -> {
            val activity = captured as TeenagerPwdActivity
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val step = activity.viewModel.step.collectAsState(composer)
                val loading = activity.viewModel.loading.collectAsState(false, composer, 48)
                val keyboard = composer.consume(i2.h1_2.p) as i2.q2_2
                // These four states have no key. They are created once and keep their values for
                // as long as this content stays composed, across every step change.
                var inputValue = composer.rememberedValue()
                if (inputValue == Composer.Empty) {
                    inputValue = mutableStateOf("")
                    composer.updateRememberedValue(inputValue)
                }
                val input = inputValue as MutableState<String>
                var savedValue = composer.rememberedValue()
                if (savedValue == Composer.Empty) {
                    savedValue = mutableStateOf(null)
                    composer.updateRememberedValue(savedValue)
                }
                val savedInput = savedValue as MutableState<Any?>
                var hintValue = composer.rememberedValue()
                if (hintValue == Composer.Empty) {
                    hintValue = mutableStateOf("")
                    composer.updateRememberedValue(hintValue)
                }
                val hint = hintValue as MutableState<String>
                var hintColorValue = composer.rememberedValue()
                if (hintColorValue == Composer.Empty) {
                    hintColorValue = mutableStateOf(Color(Color.j))
                    composer.updateRememberedValue(hintColorValue)
                }
                val hintColor = hintColorValue as MutableState<Color>
                val textColor = colorResource(R.color.imi_text_color, composer)
                val alertColor = Color.f
                val currentStep = step.value
                // Rebuilt when the keyboard, the step state object or the text color changes.
                // Without that, the effect would keep using the old ones.
                val stepChanged = composer.changed(keyboard) or composer.changed(step) or composer.changed(textColor)
                var stepEffect = composer.rememberedValue()
                if (stepChanged || stepEffect == Composer.Empty) {
                    stepEffect = StepEffect(keyboard, textColor, input, step, hint, hintColor, null)
                    composer.updateRememberedValue(stepEffect)
                }
                // LaunchedEffect restarts only when its key changes. Keyed on the current step,
                // the step effect re-runs on each step change. A rebuilt stepEffect with the same
                // step keeps the running block.
                LaunchedEffect(currentStep, stepEffect as suspend CoroutineScope.() -> Unit, composer)
                val activityChanged = composer.changedInstance(activity)
                var resultEffect = composer.rememberedValue()
                if (activityChanged || resultEffect == Composer.Empty) {
                    resultEffect = ResultEffect(activity, alertColor, input, hint, hintColor, null)
                    composer.updateRememberedValue(resultEffect)
                }
                // Keyed on Unit, the result effect starts once, when this content enters
                // composition. A later change to the remembered resultEffect does not restart it.
                LaunchedEffect(Unit, resultEffect as suspend CoroutineScope.() -> Unit, composer)
                val isLoading = loading.value
                // Rebuilt when the loading state object or the activity changes, so the effect
                // reads the current ones.
                val loadingChanged = composer.changed(loading) or composer.changedInstance(activity)
                var loadingEffect = composer.rememberedValue()
                if (loadingChanged || loadingEffect == Composer.Empty) {
                    loadingEffect = LoadingEffect(activity, loading, null, 3)
                    composer.updateRememberedValue(loadingEffect)
                }
                // Restarts the loading effect each time the loading flag flips. Both true and
                // false start a run.
                LaunchedEffect(isLoading, loadingEffect as suspend CoroutineScope.() -> Unit, composer)
                // True only on the CHECK_AUTH step. The flag is passed on together with the back
                // action.
                val checkAuth = step.value == TeenagerPwdStep.CHECK_AUTH
                var back = composer.rememberedValue()
                // No key, so this back action is created once for the life of this content.
                if (back == Composer.Empty) {
                    back = BackAction(19)
                    composer.updateRememberedValue(back)
                }
                com.bumptech.glide.d_2.a(checkAuth, back as () -> Unit, composer, 48)
                val screenStep = step.value
                val hintText = hint.value
                val hintColorValueLong = hintColor.value.a
                val inputText = input.value
                var setter = composer.rememberedValue()
                if (setter == Composer.Empty) {
                    setter = StateSetter(input, 25)
                    composer.updateRememberedValue(setter)
                }
                val onInputChange = setter as (Any?) -> Unit
                // The handler reads step, so it is rebuilt when the step state object or the
                // activity changes.
                val handlerChanged = composer.changed(step) or composer.changedInstance(activity)
                var handler = composer.rememberedValue()
                if (handlerChanged || handler == Composer.Empty) {
                    handler = InputHandler(activity, alertColor, step, savedInput, input, hint, hintColor)
                    composer.updateRememberedValue(handler)
                }
                val onInputDone = handler as (Any?) -> Unit
                // Rebuilt when the activity or the keyboard changes, since both are captured.
                val confirmChanged = composer.changedInstance(activity) or composer.changed(keyboard)
                var confirm = composer.rememberedValue()
                if (confirmChanged || confirm == Composer.Empty) {
                    confirm = androidx.compose.runtime.ReportCopyAction(activity, keyboard, input, 14)
                    composer.updateRememberedValue(confirm)
                }
                val onConfirm = confirm as () -> Unit
                val finishChanged = composer.changedInstance(activity)
                var finish = composer.rememberedValue()
                if (finishChanged || finish == Composer.Empty) {
                    finish = ActivityAction(11, activity)
                    composer.updateRememberedValue(finish)
                }
                val onFinish = finish as () -> Unit
                // Captures both keyboard and activity, so a change in either rebuilds it.
                val keyboardChanged = composer.changed(keyboard) or composer.changedInstance(activity)
                var keyboardAction = composer.rememberedValue()
                if (keyboardChanged || keyboardAction == Composer.Empty) {
                    keyboardAction = KeyboardAction(14, keyboard, activity)
                    composer.updateRememberedValue(keyboardAction)
                }
                TeenagerPwdScreen(
                    screenStep, hintText, hintColorValueLong, inputText,
                    onInputChange, onInputDone, onConfirm, onFinish,
                    keyboardAction as () -> Unit, composer, 24576
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        21 -> {
            val activity = captured as IvpWithdrawActivity
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val viewModel = activity.viewModel
                val changed1 = composer.changedInstance(activity)
                var action = composer.rememberedValue()
                if (changed1 || action == Composer.Empty) {
                    action = ActivityAction(15, activity)
                    composer.updateRememberedValue(action)
                }
                WithdrawScreen(viewModel, action as () -> Unit, composer, 8)
            } else {
                composer.skipToGroupEnd()
            }
        }
        else -> {
            // Every kind outside 0 to 21 lands here, so captured must then be a WithdrawBean or
            // the cast throws.
            val withdrawBean = captured as WithdrawBean
            WithdrawInfo(withdrawBean, p1 as Composer, updateChangedFlags(1))
        }
        }
        return Unit
    }
}
