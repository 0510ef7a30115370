/*
 * Renders one of a fixed set of small pieces of UI, chosen by an integer, as a value that can be
 * passed wherever a composable lambda taking one argument is expected. The integer is fixed when
 * the object is built, and each call of invoke switches on it to emit texts, images, a spacer, a
 * boxed empty-state message or nothing at all. Most branches are plain labels with a fixed size
 * and color; some read their text, drawables or color from app resources at composition time.
 */
package app.draw

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvidor.natives.ivp.sdk.R
import theme.placeholderColor

/**
 * Because the class implements the composable function type, an instance can be handed directly to
 * slots such as a button's content; kind is a public JVM field and is never changed, so every
 * instance always draws the same branch.
 */
class ComposableContent(@JvmField val kind: Int) : @Composable (Any?) -> Unit {

    // The scope is the lambda's receiver (button row, list item or a string key) and is not used
    @Composable
    override fun invoke(scope: Any?) {
        // Only 0 through 21 are matched; any other value, including negatives, falls through to
        // the resource label at the end.
        when (kind) {
            0 -> {
                Text(
                    text = "同意并继续",
                    color = Color.White,
                    fontSize = 16.sp
                )
            }

            1 -> {
                Text(
                    text = "不同意",
                    color = Color(4285887861L)
                )
            }

            // fillMaxWidth makes the text span its parent, which is what lets TextAlign.Center
            // visibly center it; the vertical padding adds 12dp above and 12dp below.
            2 -> {
                Text(
                    text = "没有更多了",
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    color = placeholderColor,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }

            3 -> {
                Text(
                    text = stringResource(R.string.recharge_rebate_collect_later),
                    color = Color(4291464551L),
                    fontSize = 12.sp
                )
            }

            // Kind 4 deliberately emits no UI, so a slot given this instance renders empty.
            4 -> {
            }

            5 -> {
                Text(
                    text = "跳过",
                    color = Color(4293205027L),
                    fontSize = 16.sp
                )
            }

            // No color is passed here or in kind 7, so Material3 Text falls back to the style's
            // color and then to LocalContentColor from the surrounding component.
            6 -> {
                Text(
                    text = stringResource(R.string.imi_activity_bind_mobile),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            7 -> {
                Text(
                    text = stringResource(R.string.imi_common_button_ok),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Kind 11 shows the same literal at 16sp instead of 18sp, so the two are not
            // interchangeable.
            8 -> {
                Text(
                    text = "提交",
                    color = Color.White,
                    fontSize = 18.sp
                )
            }

            9 -> {
                Text(
                    text = "登录",
                    color = Color.White,
                    fontSize = 18.sp
                )
            }

            10 -> {
                Text(
                    text = "忘记密码",
                    color = Color.DarkGray,
                    fontSize = 12.sp
                )
            }

            11 -> {
                Text(
                    text = "提交",
                    color = Color.White,
                    fontSize = 16.sp
                )
            }

            12 -> {
                Text(
                    text = "手机号登录",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // fillMaxSize lets the image take whatever size the caller constrains it to;
            // contentDescription is null, so accessibility services treat it as decorative. Kind
            // 14 works the same way with a different drawable.
            13 -> {
                Image(
                    painter = painterResource(R.drawable.recharge_zhi_icon),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }

            14 -> {
                Image(
                    painter = painterResource(R.drawable.recharge_pack_icon),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }

            15 -> {
                Text(
                    text = "重设密码",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            16 -> {
                Text(
                    text = "取消并退出",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // Kinds 17 to 19 read strings and the text color from a different R class than the
            // other branches. Chained padding modifiers add up, so this text ends up inset 25dp on
            // the left and right and 24dp from the top; kind 19 uses 53dp instead.
            17 -> {
                Text(
                    text = stringResource(com.welvidor.natives.emotion.R.string.imi_profile_live_manager_withdraw_hint1),
                    modifier = Modifier.padding(horizontal = 25.dp).padding(top = 24.dp),
                    style = TextStyle(
                        color = colorResource(com.welvidor.natives.emotion.R.color.imi_text_color),
                        fontSize = 18.sp,
                        lineHeight = 32.sp
                    )
                )
            }

            18 -> {
                Text(
                    text = stringResource(com.welvidor.natives.emotion.R.string.imi_profile_live_manager_withdraw_hint2),
                    modifier = Modifier.padding(horizontal = 25.dp).padding(top = 15.dp),
                    style = TextStyle(
                        color = colorResource(com.welvidor.natives.emotion.R.color.imi_text_color),
                        fontSize = 14.sp
                    )
                )
            }

            19 -> {
                Text(
                    text = stringResource(com.welvidor.natives.emotion.R.string.imi_profile_live_manager_withdraw_title),
                    modifier = Modifier.padding(horizontal = 25.dp).padding(top = 53.dp),
                    style = TextStyle(
                        color = colorResource(com.welvidor.natives.emotion.R.color.imi_text_color),
                        fontSize = 14.sp
                    )
                )
            }

            // A Spacer with only a height has zero width and just adds 13dp of vertical gap in a
            // column.
            20 -> {
                Spacer(Modifier.height(13.dp))
            }

            // The Box spans the full width and is pushed 100dp down, and Alignment.Center centers
            // the message horizontally inside it.
            21 -> {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 100.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(com.welvidor.natives.emotion.R.string.imi_profile_live_manager_withdraw_empty),
                        style = TextStyle(
                            color = colorResource(com.welvidor.natives.emotion.R.color.imi_text_color),
                            fontSize = 14.sp
                        )
                    )
                }
            }

            else -> {
                // Fallback for every kind not listed above: a resource label at 16sp in the
                // default content color.
                Text(
                    text = stringResource(R.string.imi_bind_getprize),
                    fontSize = 16.sp
                )
            }
        }
    }
}
