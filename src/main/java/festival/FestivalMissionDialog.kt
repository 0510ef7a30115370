/*
 * Shows the festival mission dialog. It wires four SyntheticalViewModel LiveData streams to
 * MissionUiHandler instances that differ only by an integer argument, then starts two independent
 * requests in the view model's scope. The state request drives the loading flag and the title. The
 * list request passes a successful reply to ChatScreen(25, this) and clears the count on error. A
 * FestivalMissionAdapter with a LambdaDispatcher presenter fills the mission list.
 */
package festival

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.sdk.databinding.DialogFestivalMissionBinding
import util.AppUtils
import app.network.error.handleResult
import app.network.error.ifSuccess
import app.network.error.requestResult
import app.ui.LambdaDispatcher
import app.chat2.ChatScreen
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FestivalMissionDialog : InjectedFragment() {

    lateinit var missionAdapter: FestivalMissionAdapter

    /**
     * Non-null only between onCreateView and onDestroyView; every !! access in this class depends
     * on that window, so initView must run inside it.
     */
    var binding: DialogFestivalMissionBinding? = null

    val viewModel: SyntheticalViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFestivalMissionBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be collected while the fragment instance
        // lives on.
        binding = null
    }


    override fun initView(view: View) {
        // The four observers here and the click handler below share one handler type; only the
        // integer argument, 1 to 4 here and 0 for the click, tells them apart.
        viewModel.loading.observe(viewLifecycleOwner, MissionUiHandler(this, 1))
        viewModel.title.observe(viewLifecycleOwner, MissionUiHandler(this, 2))
        viewModel.missions.observe(viewLifecycleOwner, MissionUiHandler(this, 3))
        viewModel.count.observe(viewLifecycleOwner, MissionUiHandler(this, 4))

        // festival title, falls back to the default title when there is no festival task
        with(viewModel) {
            // Both launches use the view model's scope, so they are not cancelled with the view,
            // run concurrently and may finish in either order; only this first request toggles the
            // loading flag.
            viewModelScope.launch {
                loading.value = true
                val paramsMap = AppUtils.buildUserRequest(user.uid)
                val result = requestResult {
                    NetManager.mobileService.queryFestivalMissionState(param = NetManager.createStampedRequestBody(paramsMap))
                }
                loading.value = false
                if (result is HttpResult.Success) {
                    val data = result.data
                    // hasFestivalTask must equal exactly 1; any other value, like an error reply,
                    // gives the fixed default title.
                    mutableTitle.value = if (data.hasFestivalTask == 1) data.festivalTaskName else "活动任务"
                }
                if (result is HttpResult.Error) {
                    mutableTitle.value = "活动任务"
                }
            }
        }

        with(viewModel) {
            viewModelScope.launch {
                val paramsMap = AppUtils.buildUserRequest(user.uid)
                val result = requestResult {
                    NetManager.mobileService.queryFestivalMissionList(param = NetManager.createStampedRequestBody(paramsMap))
                }
                // The list reply publishes the missions, then the festival's info.
                result.ifSuccess { ChatScreen(25, this).invoke(it) }
                if (result is HttpResult.Error) {
                    // On failure the count is cleared to null before the shared error handling
                    // runs.
                    mutableCount.value = null
                    handleResult(result)
                }
            }
        }

        missionAdapter = FestivalMissionAdapter().apply {
            presenter = LambdaDispatcher(20, this@FestivalMissionDialog)
        }

        binding!!.missionList.adapter = missionAdapter

        binding!!.ivpMissionFestivalIvCharge.setOnClickAction(MissionUiHandler(this, 0))

    }

}
