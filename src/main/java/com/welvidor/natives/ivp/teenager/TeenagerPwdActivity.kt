/*
 * Runs the teenager-mode password flow as a Compose NavHost with six routes: Password,
 * TeenagerQuestions, NewPassword, RepeatNewPassword, ModeSetPwdSuccess and OpenSuccess. Two intent
 * extras decide what a finished entry on Password does. With teenager_mode set, it asks the view
 * model to verify, and the result returns as an event observed in onCreate. Without it, it sets a
 * password, switches the mode on and moves to OpenSuccess. The header title and color are shared
 * MutableStates that each callback rewrites around navigation. The typed digits live in
 * viewModel.pwdState and are cleared when routes change. The two success screens draw their header
 * through TeenagerPwdRouter.
 */
package com.welvidor.natives.ivp.teenager

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui2.ActivityStack
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.CommonData
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/app/activity/teenager_pwd")
class TeenagerPwdActivity : Hilt_TeenagerPwdActivity() {

    /**
     * Obtained with viewModels(), so pwdState and keyboardState belong to the activity. All six
     * routes share them, and they outlive configuration changes.
     */
    val viewModel by viewModels<TeenagerPwdViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NavUtil.openTeenagerPassword's extras: the mode is on (the password leaves it), and the
        // check after a usage period (the password only lets the user go on).
        val teenagerMode = intent.getBooleanExtra("teenager_mode", false)
        val checkAuth = intent.getBooleanExtra("check_auth", false)
        // Example: teenager_mode=true, check_auth=false means leaving the mode. On success the
        // flag is cleared, a toast is shown, the home screens are closed and this activity
        // finishes. With check_auth=true, success only finishes this activity. Events other than
        // the two below are ignored.
        viewModel.events.observe(this) {
            when (it) {
                TeenagerPasswordEvent.VerifyPasswordSuccess -> {
                    if (!checkAuth) {
                        CommonData.teenagerModeEnabled = false
                        ToastUtils.showToastText("青少年模式已关闭")
                        // Closes every TeenagerModeMainActivity held in ActivityStack.stack, so
                        // none stays below once the mode is off.
                        ActivityStack.stack.filterIsInstance<TeenagerModeMainActivity>().forEach { main -> main.finish() }
                    }
                    finish()
                }
                // The server's refusal is shown by verifyPassword; the entry starts again.
                TeenagerPasswordEvent.VerifyPasswordFail -> clearPwd(viewModel.pwdState)
                else -> Unit
            }
        }

        setContent {
            val navController = rememberNavController()
            // Coroutines launched from the callbacks below run in this composition-bound scope and
            // are cancelled if the composition leaves.
            val coroutineScope = rememberCoroutineScope()
            // This state carries the first new-password entry from NewPassword to
            // RepeatNewPassword, also when the activity is made again. The lambdas below capture it.
            var firstPwdBack by rememberSaveable { mutableStateOf("") }

            // The header starts at TeenagerPwd when verifying and at ModeSetPwd when setting a
            // first password. It uses remember, not rememberSaveable, so a recreated activity
            // resets it to this start value while firstPwdBack survives.
            val teenagerModePwdStartState = remember { mutableStateOf(if (teenagerMode) StringRes.TeenagerPwd else StringRes.ModeSetPwd) }
            val pwdStartStringColor = remember { mutableStateOf(Gray21) }
            // Writes title and color together. The Long goes to Color(), so callers pass a full
            // 0xAARRGGBB value. updateStates in the companion does the same with the states passed
            // explicitly.
            val updateTeenagerIntroStart = { title: String, color: Long ->
                teenagerModePwdStartState.value = title
                pwdStartStringColor.value = Color(color)
            }

            // Password is the start destination, so every launch opens on the entry screen
            // whichever extras were given.
            NavHost(navController, TeenagerModeRoutes.Password) {
                composable(TeenagerModeRoutes.Password) {
                    TeenagerModePwdScreen(
                        realTitle = StringRes.ModeForgetPwd,
                        pwdState = viewModel.pwdState,
                        showKeyboard = viewModel.keyboardState.value,
                        changeShowMode = {
                            viewModel.changeShowKeyboardMode(navController, it)
                        },
                        teenagerPwdColor = pwdStartStringColor,
                        teenagerModelPwdStartState = teenagerModePwdStartState,
                        onForgetClick = {
                            updateTeenagerIntroStart(StringRes.ModeGo2AnswerQues, 0xFF9172F0)
                            navController.navigate(TeenagerModeRoutes.TeenagerQuestions) {
                                // Popping up to the start destination inclusive removes Password.
                                // TeenagerQuestions is then the only entry, and Password is not
                                // below it.
                                popUpTo(navController.graph.startDestinationId) {
                                    inclusive = true
                                }
                            }
                        },
                        onModifyPwdClick = {
                            navController.navigate(TeenagerModeRoutes.NewPassword)
                            updateTeenagerIntroStart(StringRes.ModeSetPwd, 0xFF9172F0)
                        },
                        onComplete = { pwd ->
                            if (teenagerMode) {
                                // Leaving the mode (type 2) or the usage check (type 4) verifies the
                                // kept password; the result comes back through viewModel.events.
                                updateTeenagerIntroStart(StringRes.ModePwdError, 0xFFEC4E7B)
                                // The header has just been switched to ModePwdError before the
                                // outcome is known. On success the event observer finishes the
                                // activity; on failure it clears the entry.
                                viewModel.verifyPassword(pwd, if (checkAuth) 4 else 2)
                            } else coroutineScope.launch {
                                updateTeenagerIntroStart(StringRes.ModePwdError, 0xFFEC4E7B)
                                viewModel.inputPassword(pwd).fold(
                                    onSuccess = {
                                        CommonData.teenagerModeEnabled = true
                                        navController.navigate(TeenagerModeRoutes.OpenSuccess) {
                                            // Password is removed as OpenSuccess is pushed, so
                                            // back from the success screen does not return to the
                                            // entry.
                                            popUpTo(TeenagerModeRoutes.Password) {
                                                inclusive = true
                                            }
                                        }
                                    }, onFailure = {
                                        clearPwd(viewModel.pwdState)
                                        it.message?.let {
                                            // A failure without a message clears the entry
                                            // silently.
                                            ToastUtils.showToastText(it)
                                        }
                                    }
                                )
                            }
                        }
                    )
                }
                composable(TeenagerModeRoutes.TeenagerQuestions) {
                    TeenagerModeQuestionsScreen(
                        title = StringRes.ModeSetPwd,
                        pwdState = viewModel.pwdState,
                        showKeyboard = viewModel.keyboardState.value,
                        changeShowMode = {
                            viewModel.changeShowKeyboardMode(navController, it)
                        },
                        teenagerPwdColor = pwdStartStringColor,
                        teenagerModelPwdStartState = teenagerModePwdStartState,
                        questionsFinish = { birthday, phone, idCard, startPwd ->
                            coroutineScope.launch {
                                // The header shows ModeInputSamePwd while retrievePassword is
                                // pending. The when below then replaces it on success, or leaves
                                // it on error.
                                updateTeenagerIntroStart(StringRes.ModeInputSamePwd, 0xFFEC4E7B)
                                // Only Success and Error act. Any other result leaves the screen
                                // as it is.
                                when (
                                    val result = viewModel.retrievePassword(
                                        birthday,
                                        phone,
                                        idCard,
                                        startPwd,
                                    )
                                ) {
                                    is RetrievePasswordResult.Success -> {
                                        // Before the user is sent back to enter the password, the
                                        // header goes to ModePwdError and the typed digits are
                                        // cleared.
                                        updateStates(
                                            teenagerModePwdStartState,
                                            pwdStartStringColor,
                                            StringRes.ModePwdError,
                                            0xFFEC4E7B
                                        )
                                        clearPwd(viewModel.pwdState)
                                        navController.navigate(TeenagerModeRoutes.Password) {
                                            popUpTo(TeenagerModeRoutes.Password) {
                                                inclusive = true
                                            }
                                        }
                                    }

                                    is RetrievePasswordResult.Error -> {
                                        // The error is shown with the 设置失败 prefix, and the
                                        // questions screen stays open for another try.
                                        showError("设置失败 ${result.error}")
                                    }

                                    else -> {
                                    }
                                }
                            }
                        },
                        onBackClick = {
                            navController.navigate(TeenagerModeRoutes.Password)
                            updateTeenagerIntroStart(StringRes.ModePwdError, 0xFFEC4E7B)
                            clearPwd(viewModel.pwdState)
                        }
                    )
                }
                // NewPassword takes the first entry of a changed password. That entry is kept in
                // firstPwdBack and compared only by the later updateTeenagerPwd call.
                composable(TeenagerModeRoutes.NewPassword) {
                    TeenagerModeNewPwdScreen(
                        title = StringRes.ModeSetPwd,
                        pwdState = viewModel.pwdState,
                        showKeyboard = viewModel.keyboardState.value,
                        changeShowMode = {
                            viewModel.changeShowKeyboardMode(navController, it)
                        },
                        teenagerPwdColor = pwdStartStringColor,
                        teenagerModelPwdStartState = teenagerModePwdStartState,
                        onComplete = { pwd ->
                            firstPwdBack = pwd
                            navController.navigate(TeenagerModeRoutes.RepeatNewPassword) {
                                // NewPassword is replaced by RepeatNewPassword. Example stack:
                                // [Password, NewPassword] becomes [Password, RepeatNewPassword].
                                // The pwdState clear that follows makes the second entry start
                                // empty.
                                popUpTo(TeenagerModeRoutes.NewPassword) {
                                    inclusive = true
                                }
                            }
                            updateStates(
                                teenagerModePwdStartState,
                                pwdStartStringColor,
                                StringRes.ModeInputSamePwd,
                                0xFFEC4E7B
                            )
                            clearPwd(viewModel.pwdState)
                        },
                        onBackClick = {
                            navController.navigate(TeenagerModeRoutes.Password) {
                                // Example stack: [Password, NewPassword]. Popping up to Password
                                // inclusive empties it, and the navigate then pushes a fresh
                                // [Password]. This leaves a single entry instead of two Password
                                // copies.
                                popUpTo(TeenagerModeRoutes.Password) {
                                    inclusive = true
                                }
                            }

                            updateTeenagerIntroStart(StringRes.TeenagerPwd, 0xFF9172F0)
                            clearPwd(viewModel.pwdState)
                        }
                    )
                }
                // RepeatNewPassword sends firstPwdBack and the second entry to updateTeenagerPwd
                // together.
                composable(TeenagerModeRoutes.RepeatNewPassword) {
                    TeenagerModeRepeatPwdScreen(
                        title = StringRes.ModeInputSamePwd,
                        pwdState = viewModel.pwdState,
                        showKeyboard = viewModel.keyboardState.value,
                        teenagerPwdColor = pwdStartStringColor,
                        teenagerModelPwdStartState = teenagerModePwdStartState,
                        changeShowMode = {
                            viewModel.changeShowKeyboardMode(navController, it)
                        },
                        modifyPwdFinish = {
                            coroutineScope.launch {
                                // On success the flow moves to ModeSetPwdSuccess. On failure every
                                // digit is cleared and the message is shown, and the screen stays
                                // so the user can type again.
                                viewModel.updateTeenagerPwd(firstPwdBack, it).fold(
                                    onSuccess = {
                                        navController.navigate(
                                            TeenagerModeRoutes.ModeSetPwdSuccess
                                        ) {
                                            // Example stack: [Password, RepeatNewPassword].
                                            // Popping up to Password inclusive empties it, and
                                            // ModeSetPwdSuccess becomes the only entry.
                                            popUpTo(TeenagerModeRoutes.Password) {
                                                inclusive = true
                                            }
                                        }

                                    },
                                    onFailure = {
                                        clearAllPwd(viewModel.pwdState)
                                        showError("设置失败 ${it.message}")
                                    }
                                )
                            }
                        },
                        altered = { firstPwd, pwd ->
                            updateTeenagerIntroStart(StringRes.ModePwdError, 0xFFEC4E7B)
                            showError("密码不一致")
                        },
                        onBackClick = {
                            navController.navigate(TeenagerModeRoutes.NewPassword) {
                                // Back from the repeat screen opens a fresh NewPassword with the
                                // header reset to ModeSetPwd and an empty entry. firstPwdBack
                                // keeps its old value until the next onComplete overwrites it.
                                popUpTo(TeenagerModeRoutes.NewPassword) {
                                    inclusive = true
                                }
                            }
                            updateTeenagerIntroStart(StringRes.ModeSetPwd, 0xFF9172F0)
                            clearPwd(viewModel.pwdState)
                        }
                    )
                }
                composable(TeenagerModeRoutes.ModeSetPwdSuccess) {
                    TeenagerModePwdModifySuccessScreen {
                        // This replaces the success screen with a single Password entry.
                        navController.navigate(TeenagerModeRoutes.Password) {
                            popUpTo(TeenagerModeRoutes.ModeSetPwdSuccess) {
                                inclusive = true
                            }
                        }
                        // The entry is cleared and the header set to ModePwdError, so the user is
                        // back at Password ready to verify with the new password.
                        clearAllPwd(viewModel.pwdState)
                        updateTeenagerIntroStart(StringRes.ModePwdError, 0xFFEC4E7B)
                    }
                }
                // OpenSuccess starts the home screen with a plain intent. This activity is not
                // finished here.
                composable(TeenagerModeRoutes.OpenSuccess) {
                    TeenagerModeOpenSuccessScreen {
                        startActivity(
                            Intent(this@TeenagerPwdActivity, TeenagerModeMainActivity::class.java)
                        )
                    }
                }
            }
        }
    }

    /**
     * updateStates is private to the companion and reachable from the lambdas in onCreate. It sets
     * the same two states as updateTeenagerIntroStart.
     */
    companion object {
        private fun updateStates(
            onlyIntroString: MutableState<String>,
            onlyIntroStringColor: MutableState<Color>,
            stringText: String,
            color: Long
        ) {
            onlyIntroString.value = stringText
            onlyIntroStringColor.value = Color(color)
        }
    }
}

/**
 * Draws a 100 dp header row with a 24 dp gap, a vertically centered lock image, a 19 dp gap and
 * the intro text in the given 0xAARRGGBB color. A 13 dp spacer follows, then the caller's content.
 * imageRes is local and never reassigned, so the image is always pwd_lock.
 */
@Composable
internal fun TeenagerPwdRouter(intro: String, teenagerPwdColo: Long, content: @Composable () -> Unit) {

    val typefaceNanum = FontFamily(
        Font(R.font.nanum_square_round_b),
        Font(R.font.cooljazz),
    )

    val imageRes = remember {
        mutableIntStateOf(R.drawable.pwd_lock)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(100.dp),
        ) {
            Spacer(modifier = Modifier.width(24.dp))
            Image(
                modifier = Modifier.align(Alignment.CenterVertically),
                painter = painterResource(id = imageRes.intValue),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.width(19.dp))
            Text(
                intro,
                fontFamily = typefaceNanum,
                fontWeight = FontWeight.ExtraBold,
                color = Color(teenagerPwdColo),
                textAlign = TextAlign.Center,
                fontSize = 21.sp
            )
        }
        Spacer(modifier = Modifier.height(13.dp))
        content.invoke()
    }
}

/**
 * Confirmation shown after a password change. It has the 修改成功 header, a 191×140 dp image, two
 * texts and a return button whose tap runs onConfirm.
 */
@Composable
private fun TeenagerModePwdModifySuccessScreen(onConfirm: () -> Unit) {
    val poppinsCursive = FontFamily(
        Font(R.font.poppins_black_italic),
    )
    TeenagerPwdRouter(intro = "修改成功", teenagerPwdColo = 0xFF2E3036) {
        Spacer(modifier = Modifier.height(25.dp))
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
            Image(
                modifier = Modifier.size(191.dp, 140.dp),
                painter = painterResource(
                    id = R.drawable.modify_success
                ),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.height(7.dp))
            Text(
                text = "CUTE !",
                fontFamily = poppinsCursive,
                color = Color(0xFFFF3354),
                fontWeight = FontWeight.ExtraBold,
                fontSize = 30.sp
            )
            Spacer(modifier = Modifier.height(18.dp))
            Text(
                text =
                "您已可以使用新密码正常进入\n" +
                        "青少年模式",
                textAlign = TextAlign.Center,
                color = Black3D,
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.height(59.dp))
            // clip comes before background, so the purple fill takes the shape.
            // RoundedCornerShape(100) means 100 percent, which makes the ends fully round.
            // clickable comes before wrapContentSize, so the whole 220×57 dp pill reacts to taps
            // while the text sits centered.
            Text(
                text = "立即返回",
                modifier = Modifier
                    .width(220.dp)
                    .height(57.dp)
                    .clip(RoundedCornerShape(100))
                    .background(Purple72)
                    .clickable { onConfirm.invoke() }
                    .wrapContentSize(Alignment.Center),
                fontSize = 17.sp,
                color = Color.White
            )
        }
    }
}

/**
 * Same layout as the modify-success screen, but with the 开启成功 header and an image sized only by
 * its 239 dp width. Its button runs onConfirm, which here opens the home screen.
 */
@Composable
private fun TeenagerModeOpenSuccessScreen(onConfirm: () -> Unit) {
    val poppinsCursive = FontFamily(
        Font(R.font.poppins_black_italic),
    )
    TeenagerPwdRouter(intro = "开启成功", teenagerPwdColo = 0xFF2E3036) {
        Spacer(modifier = Modifier.height(25.dp))
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
            Image(
                modifier = Modifier.width(239.dp),
                painter = painterResource(
                    id = R.drawable.open_success
                ),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.height(7.dp))
            Text(
                text = "CUTE !",
                fontFamily = poppinsCursive,
                color = Color(0xFFFF3354),
                fontWeight = FontWeight.ExtraBold,
                fontSize = 30.sp
            )
            Spacer(modifier = Modifier.height(18.dp))
            Text(
                text =
                "您已可以使用新密码正常进入\n" +
                        "青少年模式",
                textAlign = TextAlign.Center,
                color = Black3D,
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.height(59.dp))
            // The modifier order matches the other success screen: the shape clips the fill, and
            // the whole pill is tappable.
            Text(
                text = "立即返回",
                modifier = Modifier
                    .width(220.dp)
                    .height(57.dp)
                    .clip(RoundedCornerShape(100))
                    .background(Purple72)
                    .clickable { onConfirm.invoke() }
                    .wrapContentSize(Alignment.Center),
                fontSize = 17.sp,
                color = Color.White
            )
        }

    }
}
