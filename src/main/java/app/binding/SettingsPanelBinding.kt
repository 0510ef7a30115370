package app.binding

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.welvidor.natives.ivp.mainpage.signin.SignInButton
import com.welvidor.natives.ivp.specialeffect.WelnoVoView

/**
 * The views of the mine tab's layout (R.layout.fragment_mine) that app.mine.MineFragment looks up
 * and keeps: the profile header, the balances and relations, the sign-in entry, the entry lists
 * and the VIP bar.
 */
class SettingsPanelBinding(
    root: FrameLayout,
    val welnoVo: WelnoVoView,
    val attentionNum: TextView,
    val btnMineLogin: Button,
    val clMineAccount: carbon.widget.ConstraintLayout,
    val clMineInfo: androidx.constraintlayout.widget.ConstraintLayout,
    val clMineNotLogin: androidx.constraintlayout.widget.ConstraintLayout,
    val conchNum: TextView,
    val copyId: carbon.widget.TextView,
    val fansNum: TextView,
    val favorites: TextView,
    val gameLayout: carbon.widget.FrameLayout,
    val gameList: RecyclerView,
    val goldNum: TextView,
    val ivMineRich: ImageView,
    val ivMineSetting: ImageView,
    val ivMineVip: ImageView,
    val likeNum: TextView,
    val postNum: TextView,
    val rechargeHint: carbon.widget.TextView,
    val recyclerMineOther: RecyclerView,
    val signIn: SignInButton,
    val signInEntryLayout: carbon.widget.ConstraintLayout,
    val signInPrize: TextView,
    val signInTitle: TextView,
    val specialEntryList: RecyclerView,
    val tvMineId: TextView,
    val tvMineNick: TextView,
    val verification: carbon.widget.TextView,
    val vipButton: MaterialButton,
    val vipHint: TextView,
    val vipLayout: androidx.constraintlayout.widget.ConstraintLayout,
) : ViewBinding {
    private val rootView = root

    override fun getRoot(): FrameLayout = rootView
}
