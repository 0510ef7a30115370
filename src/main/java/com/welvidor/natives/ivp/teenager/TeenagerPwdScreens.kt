package com.welvidor.natives.ivp.teenager

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.ToastUtils

private const val PWD_LENGTH = 4

/**
 * The digits typed on the teenager-mode password screens: [current] is the entry being typed,
 * [first] keeps the new password while the repeat step asks for it again.
 */
class PwdState {
    val current = mutableStateListOf<String>()
    val first = mutableStateListOf<String>()
}

fun List<String>.getPwdString() = joinToString("")

fun clearPwd(state: PwdState) = state.current.clear()

fun clearAllPwd(state: PwdState) {
    state.current.clear()
    state.first.clear()
}

fun showError(message: String) = ToastUtils.showToastText(message)

/** Entering the password opens teenager mode; the two links lead to the questions and to a new password. */
@Composable
fun TeenagerModePwdScreen(
    realTitle: String,
    pwdState: PwdState,
    showKeyboard: Boolean,
    changeShowMode: (Boolean) -> Unit,
    teenagerPwdColor: MutableState<Color>,
    teenagerModelPwdStartState: MutableState<String>,
    onForgetClick: () -> Unit,
    onModifyPwdClick: () -> Unit,
    onComplete: (String) -> Unit,
) {
    PwdPage(null, pwdState, showKeyboard, changeShowMode, teenagerPwdColor, teenagerModelPwdStartState, onComplete) {
        Row(Modifier.fillMaxWidth().padding(24.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Link(realTitle, onForgetClick)
            Link("修改密码", onModifyPwdClick)
        }
    }
}

/** The guardian's answers and a new password; a full password sends them all. */
@Composable
fun TeenagerModeQuestionsScreen(
    title: String,
    pwdState: PwdState,
    showKeyboard: Boolean,
    changeShowMode: (Boolean) -> Unit,
    teenagerPwdColor: MutableState<Color>,
    teenagerModelPwdStartState: MutableState<String>,
    questionsFinish: (String, String, String, String) -> Unit,
    onBackClick: () -> Unit,
) {
    var birthday by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var idCard by remember { mutableStateOf("") }
    PwdPage(title, pwdState, showKeyboard, changeShowMode, teenagerPwdColor, teenagerModelPwdStartState, {
        questionsFinish(birthday, phone, idCard, it)
    }, onBackClick) {
        Column(Modifier.padding(horizontal = 24.dp)) {
            OutlinedTextField(birthday, { birthday = it }, label = { Text("出生日期") })
            OutlinedTextField(phone, { phone = it }, label = { Text("手机号") })
            OutlinedTextField(idCard, { idCard = it }, label = { Text("身份证号") })
        }
    }
}

/** The first entry of a new password; it is kept in [PwdState.first] for the repeat step. */
@Composable
fun TeenagerModeNewPwdScreen(
    title: String,
    pwdState: PwdState,
    showKeyboard: Boolean,
    changeShowMode: (Boolean) -> Unit,
    teenagerPwdColor: MutableState<Color>,
    teenagerModelPwdStartState: MutableState<String>,
    onComplete: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    PwdPage(title, pwdState, showKeyboard, changeShowMode, teenagerPwdColor, teenagerModelPwdStartState, {
        pwdState.first.clear()
        pwdState.first.addAll(pwdState.current)
        onComplete(it)
    }, onBackClick)
}

/** The new password again: the same digits finish the change, other digits are reported. */
@Composable
fun TeenagerModeRepeatPwdScreen(
    title: String,
    pwdState: PwdState,
    showKeyboard: Boolean,
    teenagerPwdColor: MutableState<Color>,
    teenagerModelPwdStartState: MutableState<String>,
    changeShowMode: (Boolean) -> Unit,
    modifyPwdFinish: (String) -> Unit,
    altered: (List<String>, List<String>) -> Unit,
    onBackClick: () -> Unit,
) {
    PwdPage(title, pwdState, showKeyboard, changeShowMode, teenagerPwdColor, teenagerModelPwdStartState, {
        if (it == pwdState.first.getPwdString()) modifyPwdFinish(it)
        else altered(pwdState.first.toList(), pwdState.current.toList())
    }, onBackClick)
}

/**
 * The frame of every password step: header, optional back link and title, the digit boxes (a tap
 * shows the number pad) and, while shown, the pad. A full entry goes to [onFull].
 */
@Composable
private fun PwdPage(
    title: String?,
    pwdState: PwdState,
    showKeyboard: Boolean,
    changeShowMode: (Boolean) -> Unit,
    teenagerPwdColor: MutableState<Color>,
    teenagerModelPwdStartState: MutableState<String>,
    onFull: (String) -> Unit,
    onBackClick: (() -> Unit)? = null,
    extra: @Composable () -> Unit = {},
) {
    TeenagerPwdRouter(teenagerModelPwdStartState.value, teenagerPwdColor.value.toArgb().toLong()) {
        if (onBackClick != null) Link("返回", onBackClick)
        if (title != null) Text(title, Modifier.padding(horizontal = 24.dp), color = Black3D, fontSize = 15.sp)
        Row(
            Modifier.fillMaxWidth().padding(24.dp).clickable { changeShowMode(true) },
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            repeat(PWD_LENGTH) { i ->
                Box(
                    Modifier.size(48.dp).border(1.dp, Purple72, RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(if (i < pwdState.current.size) "●" else "", color = Black3D, fontSize = 20.sp)
                }
            }
        }
        extra()
        if (showKeyboard) {
            NumberPad(
                onKey = { key ->
                    when {
                        key == "隐藏" -> changeShowMode(false)
                        key == "删除" -> pwdState.current.removeLastOrNull()
                        pwdState.current.size < PWD_LENGTH -> {
                            pwdState.current.add(key)
                            if (pwdState.current.size == PWD_LENGTH) onFull(pwdState.current.getPwdString())
                        }
                    }
                },
            )
        }
    }
}

@Composable
private fun NumberPad(onKey: (String) -> Unit) {
    val rows = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("隐藏", "0", "删除"))
    Column(Modifier.fillMaxWidth().background(Color(0xFFF2F2F2)).padding(8.dp)) {
        rows.forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                row.forEach { key ->
                    Box(
                        Modifier.size(96.dp, 48.dp).clickable { onKey(key) },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(key, color = Black3D, fontSize = 20.sp)
                    }
                }
            }
            Spacer(Modifier.height(4.dp))
        }
    }
}

@Composable
private fun Link(text: String, onClick: () -> Unit) {
    Text(text, Modifier.padding(horizontal = 24.dp, vertical = 8.dp).clickable { onClick() }, color = Purple72, fontSize = 14.sp)
}
