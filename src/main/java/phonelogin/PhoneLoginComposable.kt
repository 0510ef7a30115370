package phonelogin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.sdk.R
import ui.compose.TopAppBar
import widget.LoginTextField

/**
 * The phone login screen: a phone number and its SMS code (at most six characters). The code is
 * asked for only for an 11-digit number; the typed values go to [onLogin] as they are.
 */
@Composable
fun PhoneLoginComposable(
    onSendVerificationCode: (String) -> Unit,
    onLogin: (phoneNumber: String, verificationCode: String) -> Unit,
    onExit: () -> Unit,
    onSwitchLoginWay: () -> Unit,
) {
    var phone by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    TopAppBar("手机号登录", onExit, backgroundColor = Color.White) { paddings ->
        Column(modifier = Modifier.fillMaxSize().padding(paddings).padding(horizontal = 12.dp)) {
            Spacer(modifier = Modifier.height(10.dp))
            LoginTextField("手机号", phone, { phone = it }, "请填写手机号", KeyboardType.Phone)
            Spacer(modifier = Modifier.height(6.dp))
            LoginTextField(
                "验证码",
                code,
                { code = it.take(6) },
                "请填写验证码",
                KeyboardType.Number,
                trailingWidth = 94.dp,
                trailingIcon = {
                    TextButton(onClick = {
                        if (Regex("^[0-9]{11}$").matches(phone)) {
                            onSendVerificationCode(phone)
                        } else {
                            ToastUtils.showToastResource(R.string.imi_need_correct_num)
                        }
                    }) { Text("获取验证码") }
                },
            )
            Spacer(modifier = Modifier.height(30.dp))
            Button(onClick = { onLogin(phone, code) }, modifier = Modifier.fillMaxWidth()) { Text("登录") }
            TextButton(onClick = onSwitchLoginWay) { Text("密码登录") }
        }
    }
}
