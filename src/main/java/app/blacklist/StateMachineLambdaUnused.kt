package app.blacklist

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import app.account2.BindAccountViewModel
import app.bindings.collectCallbacks
import app.callback.CallbackHub
import app.chat6.BadgeAndCarViewModel
import app.chat6.NorsatiaAudienceViewModel
import app.chat7.WebSocketConnection
import app.config.UserCache
import app.guard.GuardianListFragment
import app.image.ImageCompressor
import login.LoginViewModel
import app.network.error.requestResult
import app.network3.NetworkHelper
import app.recharge.RechargeViewModel
import com.welvidor.natives.ivp.data.DalvoTecRepository
import app.splash.SplashStarter
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import com.welvidor.ivp.core.api.model.NetworkIPConfig
import com.welvidor.ivp.core.data.EffectDisplayType
import com.welvidor.ivp.login.account.AccountLoginActivity
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudience
import com.welvidor.natives.ivp.user.decoration.DalvoTecModel
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope

// Another version's coroutine bodies, moved out of StateMachineLambda: nothing in the app constructs
// these kinds (it builds kind 0, the blacklist refresh, and kind 8, the debug sign-in dialog), and
// the members they read (the Norsatia audience list result, a car repository, the decoration DAO's
// rows, guardian list loading, a bind-account countdown, rich-level icon jobs, a socket retry
// interval, an account snapshot, sign-package key, pay-state and IP-config fetches, an image
// compressor) exist nowhere.
internal class StateMachineLambdaUnused(
    private val caseIndex: Int,
    private val captured: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        when (caseIndex) {
            2 -> {
                val viewModel = captured as NorsatiaAudienceViewModel
                val selfAudience = viewModel.audience
                val flFriendAudience = viewModel.repository.getAudienceList(
                    "9009-14-dc91ebdf465a8b3f92f836dbe153bce7", 0, 1, 10
                )

                // Null data leaves mutableResult unchanged.
                flFriendAudience?.data?.let { list ->
                    val list3 = ArrayList(
                        list.filter { it.userId != -1 }.map { audience ->
                            NorsatiaAudience(
                                audience.userId,
                                audience.avatar,
                                audience.nickName,
                                audience.vip,
                                audience.richLevel,
                                audience.sort,
                                null
                            )
                        }.sortedWith(compareByDescending { it.sort })
                    )

                    // Inserts the current user only when absent from the list, keeping descending
                    // sort order and placing it ahead of equal sorts. With sorts [90, 50, 20] and
                    // our sort 50, the index is 1, giving [90, self, 50, 20]. With our sort 10
                    // nothing matches, so it is appended.
                    if (selfAudience != null && !list3.map { it.userId }.contains(selfAudience.userId)) {
                        // Insert before the first other audience whose sort value does not exceed ours
                        val insertIndex = list3.indexOfFirst {
                            it.userId != selfAudience.userId && it.sort <= selfAudience.sort
                        }

                        LogHolder.logger.logInfo()

                        if (insertIndex == -1) {
                            list3.add(selfAudience)
                        } else {
                            list3.add(insertIndex, selfAudience)
                        }
                    }

                    // Publishes a copy, so later changes to list3 do not reach observers.
                    viewModel.mutableResult.value = list3.toList()
                }

                return Unit
            }
            3 -> {
                val viewModel = captured as BadgeAndCarViewModel
                val carData = viewModel.repository.getCar(viewModel.carId)

                // A null car keeps the previously shown value.
                if (carData != null) {
                    LogHolder.logger.logInfo()
                    viewModel.carData.value = carData
                }

                return Unit
            }
            4 -> {
                val allEntities = (captured as DalvoTecRepository).dalvoTecDao.getAll()
                return allEntities.map { entity ->
                    DalvoTecModel(
                        entity.id,
                        entity.icon,
                        entity.name,
                        entity.simpleDesc,
                        entity.desc,
                        entity.previewImgUrl,
                        false,
                        entity.acquisitionType,
                        when (entity.displayType) {
                            // Only display types 4 and 1 are mapped; any other value yields a null
                            // display type.
                            4 -> EffectDisplayType.MP4
                            1 -> EffectDisplayType.IMAGE
                            else -> null
                        },
                        entity.tagType,
                        entity.mp4Url,
                        entity.fromType,
                    )
                }
            }
            6 -> {
                val fragment = captured as GuardianListFragment
                val rankViewModel = fragment.rankViewModel
                rankViewModel.refreshUserList()
                val guardianViewModel = fragment.guardianViewModel
                // The guardian list loads in its own view model's scope, so this case returns
                // without waiting for it.
                guardianViewModel.viewModelScope.launch {
                    guardianViewModel.loadGuardianList()
                }
                return Unit
            }
            7 -> {
                val bindAccountViewModel = captured as BindAccountViewModel
                // Counts 60 down to 0, one step per second. Cancelling stops it at the current
                // value.
                bindAccountViewModel.countdown.value = 60

                while (bindAccountViewModel.countdown.value > 0) {
                    delay(1000.milliseconds)
                    bindAccountViewModel.countdown.value = bindAccountViewModel.countdown.value - 1
                }

                return Unit
            }
            9 -> {
                val loginViewModel = captured as LoginViewModel
                val repository = loginViewModel.richLevelIconRepository

                // Restart the icon loading job, cancelling a running one
                repository.job?.cancel(null)
                val job = repository.scope.launch {
                    repository.fetchRichLevelIcons()
                }
                repository.job = job
                job.join()

                return Unit
            }
            10 -> {
                val wsConnection = captured as WebSocketConnection
                // retryCount is incremented only after the wait and the connect call have both
                // returned.
                delay(wsConnection.retryInterval.milliseconds)
                wsConnection.connect()
                wsConnection.retryCount++

                LogHolder.logger.logInfo()

                return Unit
            }
            11 -> {
                val callbackHub = captured as CallbackHub
                collectCallbacks(callbackHub, 15, "")
            }
            12 -> {
                val activity = captured as AccountLoginActivity
                // The snapshot is fetched on IO. The list is then cleared and refilled on the
                // caller's context, so old and new accounts never mix.
                val snapshot = withContext(Dispatchers.IO) {
                    activity.fetchSnapshot()
                }

                activity.accounts.clear()
                activity.accounts.addAll(snapshot)

                return Unit
            }
            13 -> {
                val args = captured as HashMap<*, *>
                // The result is discarded; only the request side effect matters here.
                requestResult { NetworkHelper.getSignPackagePublicKey(args) }
                return Unit
            }
            14 -> {
                val vm = captured as RechargeViewModel
                // fetchPayState runs on the main dispatcher whatever context started this case.
                withContext(Dispatchers.Main) {
                    vm.fetchPayState()
                }
                return Unit
            }
            15 -> {
                val starter = captured as SplashStarter
                val result = requestResult { starter.fetchIpConfig() }

                if (result is HttpResult.Success) {
                    // The IP is stored URL-encoded as UTF-8, both in memory and in preferences, so
                    // readers get the encoded form.
                    val encoded = URLEncoder.encode(
                        (result.data as NetworkIPConfig).ip,
                        StandardCharsets.UTF_8.name()
                    )

                    LogHolder.logger.logInfo()
                    UserCache.ipv4 = encoded

                    SharedPrefs.getInstance("").putString("ipv4", encoded)
                }

                return Unit
            }
            22 -> {
                val bitmap = captured as Bitmap
                // JPEG quality runs from 0 to 100, and 10 is very lossy. The bitmap is decoded
                // back, so the artifacts stay in the result. The decode returns null if the bytes
                // cannot be decoded.
                val compressQuality = 10
                val compressedImage = ImageCompressor.compress(bitmap, Bitmap.CompressFormat.JPEG, compressQuality)
                return BitmapFactory.decodeByteArray(compressedImage, 0, compressedImage.size, BitmapFactory.Options())
            }
        }
        return Unit
    }
}
