/*
 * Packs many one-shot actions into a single no-argument function object, each branch casting
 * payload to its own type, so a task runs whatever its type picks when invoked. Most branches
 * start a screen, dismiss a dialog or remove a listener and return Unit. Types 6, 13, 15, 17, 22
 * and 25 return a value instead: a callable's result, a holder, a parent fragment, what
 * createWxApi returns, or payload itself. Unknown types do nothing and return Unit. The file-level
 * suppression lets this code reach members whose visibility would otherwise stop compilation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.content.Intent
import app.car.CarDetailFragment
import app.car.CarListFragment
import app.solsatix.ActivityHolder
import app.solsatix.LiveSettingFragment
import logging.ProcessLogger
import app.signin.SignInDialog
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
import io.rong.imlib.RongCoreClient
import java.util.concurrent.Callable

/** Runs one of several small callbacks, selected by [type], on [payload]. */
class LambdaTask(private val type: Int, private val payload: Any) : () -> Any? {

    /**
     * Wraps a Boolean callback as type 14, so invoking the task calls it with true.
     */
    constructor(callback: (Boolean) -> Unit) : this(14, callback)

    override fun invoke(): Any? {
        return when (type) {
            1 -> {
                val bean = payload as NetworkLoveBean
                // Users with id 0 or below open no conversation; a null nickname or avatar becomes
                // an empty string in the IMUser.
                if (bean.userId > 0) {
                    val iMUser =
                        IMUser(bean.userId.toLong(), bean.userId.toString(), bean.richLevel, bean.nickname.orEmpty(), bean.avatar.orEmpty(), bean.avatarFrameId, 0, 0, bean.richLevel)
                    ARouter.getInstance().build("/rong/activity/conversation").withParcelable("target_user", iMUser).navigation()
                }
                Unit
            }
            5 -> {
                (payload as Runnable).run()
                Unit
            }
            6 -> (payload as Callable<*>).call()
            8 -> {
                (payload as SignInDialog).dismissAllowingStateLoss()
                Unit
            }
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            13 -> ActivityHolder((payload as LiveSettingFragment).requireActivity())
            14 -> {
                (payload as (Boolean) -> Unit).invoke(true)
                Unit
            }
            15 -> (payload as DecorationDialogFragment).requireParentFragment()
            16 -> {
                val fragment = payload as WelnoVoFragment
                val context = fragment.requireContext()
                val myAvatars = fragment.viewModel.myAvatars
                val intent = Intent(context, WelnoVoActivity::class.java)
                if (myAvatars != null) {
                    // The avatars are copied into a new ArrayList for the extra; when myAvatars is
                    // null the screen opens without it.
                    intent.putParcelableArrayListExtra("my_avatars", ArrayList(myAvatars))
                }
                context.startActivity(intent)
                Unit
            }
            17 -> IvpCommonUtils.createWxApi(payload as BaseActivity)
            18 -> {
                RongCoreClient.removeConnectionStatusListener(payload as ConnectionStatusForwarder)
                Unit
            }
            22 -> (payload as CarDetailFragment).requireParentFragment()
            23 -> {
                val fragment = payload as CarListFragment
                // Passes the car list from the fragment's view model, with both middle arguments
                // null.
                ProcessLogger.startCarList(fragment.requireContext(), null, null, fragment.viewModel.cars)
                Unit
            }
            24 -> {
                val activity = payload as CarListActivity
                val cars = activity.viewModel.cars
                // look up the guard car among the user's cars
                val index = cars.indexOfFirst {
                    ((it as DecorationUIModel.Decoration<*>).model as CarModel).id == 4047
                }
                // indexOfFirst gives -1 when no car matches, which leaves decoration and model
                // null.
                val decoration = if (index == -1) null else cars[index] as DecorationUIModel.Decoration<*>
                val model = decoration?.model as CarModel?
                if (model == null) {
                    ARouter.getInstance().build("/app/activity/garage_guide").withBoolean("guard_display", true).navigation()
                } else {
                    ARouter.getInstance().build("/app/activity/garage_guide").withInt("guard_car_id", model.id)
                        .withBoolean("guard_car_using", model.inUse).withBoolean("guard_display", true)
                        .navigation()
                }
                Unit
            }
            // Returns payload unchanged.
            25 -> payload
            // Another version's types are in LambdaTaskUnused.
            else -> Unit
        }
    }
}
