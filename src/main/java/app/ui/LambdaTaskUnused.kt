package app.ui

import android.content.Intent
import app.car.CarDetailFragment
import app.car.CarListFragment
import app.compose.BundleFiller
import app.solsatix.ActivityHolder
import app.solsatix.LiveSettingFragment
import app.loadmore.LoadMoreHelper
import logging.ProcessLogger
import app.signin.SignInDialog
import app.util.BundleUtils
import welnovo.WelnoVoFragment
import welnovo.DecorationDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.avatar.WelnoVoActivity
import com.welvidor.natives.ivp.mainpage.car.CarListActivity
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.user.decoration.CarModel
import com.welvidor.rongim.config.ConnectionStatusForwarder
import com.welvidor.rongim.message.RongMessageHandler
import io.rong.imlib.RongCoreClient
import java.util.concurrent.Callable

/**
 * Another version's types of LambdaTask (a grid cell dialog's dismiss, the RongCloud handler's
 * receiver factory, a load-more helper's next page, a bundle filler), moved out of it: nothing
 * constructs those types (RongMessageHandler builds its receiver in place), and the types and
 * members they read exist nowhere.
 */
class LambdaTaskUnused(private val type: Int, private val payload: Any) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                (payload as GridCell).dismiss()
                Unit
            }
            19 -> (payload as RongMessageHandler).handle()
            27 -> {
                val helper = payload as LoadMoreHelper
                // page is incremented before loadMore is called.
                helper.page++
                helper.loadMore()
                Unit
            }
            else -> {
                val filler = payload as BundleFiller
                val bundle = BundleUtils.bundleOf()
                filler.writer.write(bundle)
                // An empty bundle becomes null, so nothing written means null returned.
                if (!bundle.isEmpty) bundle else null
            }
        }
    }
}
