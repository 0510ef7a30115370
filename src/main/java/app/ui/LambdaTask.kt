@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.car.CarDetailFragment
import app.car.CarListFragment
import app.compose.BundleFiller
import androidx.compose.ui.layout.LayoutModifier
import app.compose.LifecycleHost
import app.compose.LifecycleObserverAdapter
import app.compose.NumberSource
import androidx.compose.foundation.text.selection.OffsetProvider
import app.compose.SavedValueHolder
import app.compose.ScopeRunner
import dialog.ValueHolder
import androidx.compose.ui.geometry.Size as Vector2
import app.solsatix.ActivityHolder
import app.solsatix.LiveSettingFragment
import androidx.compose.foundation.lazy.grid.LazyGridState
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
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

/** Runs one of several small callbacks, selected by [type], on [payload]. */
class LambdaTask(private val type: Int, private val payload: Any) : () -> Any? {

    /**
     * Shortcut for type 14, where the callback is always invoked with true.
     */
    constructor(callback: (Boolean) -> Unit) : this(14, callback)

    /**
     * Action branches return Unit, and the others return the value they compute. The payload must
     * match the cast in the chosen branch.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                (payload as GridCell).dismiss()
                Unit
            }
            1 -> {
                val bean = payload as NetworkLoveBean
                // Only a positive user id opens a conversation. Otherwise nothing happens.
                if (bean.userId > 0) {
                    val iMUser =
                        IMUser(bean.userId.toLong(), bean.userId.toString(), bean.richLevel, bean.nickname.orEmpty(), bean.avatar.orEmpty(), bean.avatarFrameId, 0, 0, bean.richLevel)
                    ARouter.getInstance().build("/rong/activity/conversation").withParcelable("target_user", iMUser).navigation()
                }
                Unit
            }
            2 -> {
                val recomposer = payload as androidx.compose.runtime.c2_2
                // The continuation is read and the state checked under one lock. A state at or
                // below ShuttingDown throws CancellationException, with recomposer.d as its cause,
                // instead of returning.
                val continuation = synchronized(recomposer.b) {
                    recomposer.y().also {
                        if ((recomposer.t.value as androidx.compose.runtime.y1_2) <= androidx.compose.runtime.y1_2.ShuttingDown) {
                            throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                                .apply { initCause(recomposer.d) }
                        }
                    }
                }
                // Resumed outside the lock. A null continuation means nothing is resumed.
                continuation?.resume(Unit)
                Unit
            }
            3 -> {
                (payload as androidx.lifecycle.g_2).m = null
                Unit
            }
            4 -> androidx.lifecycle.y0_2.k(payload as androidx.lifecycle.j1_2)
            5 -> {
                (payload as Runnable).run()
                Unit
            }
            6 -> (payload as Callable<*>).call()
            7 -> {
                (payload as ScopeRunner).run()
                Unit
            }
            8 -> {
                (payload as SignInDialog).dismissAllowingStateLoss()
                Unit
            }
            // True only for a strictly positive value. Zero, negatives and NaN give false.
            9 -> ((payload as NumberSource).value() as Number).toFloat() > 0f
            10 -> (payload as androidx.compose.runtime.MutableFloatState).floatValue
            11 -> (payload as ValueHolder<*>).get()
            12 -> {
                val provider = payload as OffsetProvider
                val sizeState = provider.sizeState
                // 0x7FC000007FC00000: both packed halves are NaN, the unset marker
                if ((sizeState.value as Vector2).packedValue != 9205357640488583168L &&
                    !(sizeState.value as Vector2).isEmpty()
                ) {
                    // The factory is called only when the packed size is neither the unset marker
                    // nor empty. Otherwise the result is null.
                    provider.factory.create((sizeState.value as Vector2).packedValue)
                } else {
                    null
                }
            }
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
                // With no avatars the extra is left out entirely rather than sent as an empty
                // list.
                if (myAvatars != null) {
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
            19 -> (payload as RongMessageHandler).handle()
            20 -> payload as LayoutModifier
            21 -> {
                val owner: LifecycleOwner = payload as LifecycleHost
                owner.lifecycle.addObserver(LifecycleObserverAdapter(0, owner))
                Unit
            }
            22 -> (payload as CarDetailFragment).requireParentFragment()
            23 -> {
                val fragment = payload as CarListFragment
                ProcessLogger.startCarList(fragment.requireContext(), null, null, fragment.viewModel.cars)
                Unit
            }
            24 -> {
                val activity = payload as CarListActivity
                val cars = activity.viewModel.cars
                // look up the guard car among the user's cars
                val index = cars.indexOfFirst {
                    ((it as DecorationUIModel.Decoration).item as CarModel).carId == 4047
                }
                // indexOfFirst gives -1 when no car has id 4047. Every entry is cast to Decoration
                // holding a CarModel, so any other entry throws.
                val decoration = if (index == -1) null else cars[index] as DecorationUIModel.Decoration
                val model = decoration?.item as CarModel?
                if (model == null) {
                    ARouter.getInstance().build("/app/activity/garage_guide").withBoolean("guard_display", true).navigation()
                } else {
                    ARouter.getInstance().build("/app/activity/garage_guide").withInt("guard_car_id", model.carId)
                        .withBoolean("guard_car_using", model.using).withBoolean("guard_display", true)
                        .navigation()
                }
                Unit
            }
            25 -> payload
            26 -> {
                val item = (payload as LazyGridState).layoutInfo.visibleItemsInfo.lastOrNull()
                item?.index ?: -1
            }
            27 -> {
                val helper = payload as LoadMoreHelper
                // page is incremented before loadMore is called.
                helper.page++
                helper.loadMore()
                Unit
            }
            28 -> {
                val holder = payload as SavedValueHolder
                val saver = holder.saver
                // An unset value throws IllegalArgumentException instead of saving null.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, value)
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
