/*
 * Screen with a guide tag list and a switch that sends a change of the car-in-use state to the
 * server. onCreate reads the intent extras first, because restoreSwitchState in initView depends
 * on them, and only then attaches the switch listener. binding must already be set by
 * setContentViewByBinding before initView runs. carUsing is the single source of truth, changed
 * only after the server returns result 1. On destroy, carId and the final carUsing are posted as
 * UsingCarChangeEvent.
 */
package com.welvidor.natives.ivp.mainpage.car

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.http.RtHttp
import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber
import com.welvidor.natives.ivp.databinding.ActivityGarageGuideBinding
import com.trello.rxlifecycle3.android.ActivityEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

@Route(path = "/app/activity/garage_guide")
class GarGuideActivity : BaseActivity() {

    private lateinit var binding: ActivityGarageGuideBinding

    private var carId = 0
    private var carUsing = false
    /**
     * Only gates whether restoreSwitchState applies carUsing to the switch.
     */
    private var display = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initView()
        initEvent()
    }

    override fun setContentViewByBinding() {
        binding = ActivityGarageGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initEvent() {
        binding.carSwitch.setOnClickListener {
            toggleCarUsing()
        }
    }

    private fun initIntent() {
        val intent = intent

        carId = intent.getIntExtra(EXTRA_CAR_ID, 0)
        carUsing = intent.getBooleanExtra(EXTRA_CAR_USING, false)

        display = intent.getBooleanExtra(EXTRA_DISPLAY, false)
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        restoreSwitchState()
        setupTagAdapter()
    }

    private fun setupTagAdapter() {
        // Six fixed values handed to CarGuideTagAdapter.
        val list = listOf(0, 1, 2, 3, 4, 5)
        val adapter = CarGuideTagAdapter(list)
        binding.tagList.adapter = adapter
    }

    private fun restoreSwitchState() {
        // Example: with carId 0 or display false, the switch keeps its layout default even when
        // carUsing is true.
        if (carId > 0 && display) {
            binding.carSwitch.isChecked = carUsing
        }
    }

    private fun toggleCarUsing() {
        // The switch keeps showing the current state until the server confirms a change.
        binding.carSwitch.isChecked = carUsing
        // Requests the opposite state: when carUsing is true, 1 is not chosen and 0 is sent.
        val use = if (!carUsing) 1 else 0
        // doFinally hides the loading view on completion, error or disposal, and bindUntilEvent
        // disposes the stream at DESTROY.
        RtHttp.getInstance().setObservable(
            MobileApiToJSON.sendJsonEnvelope(Mobile.carUsing(use), 2382)
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
        ).subscribe(object : ApiSubscriber<JSONObject>() {
            override fun onNext(data: JSONObject) {
                // optInt returns 0 for a missing key, so an absent or unexpected result leaves
                // carUsing and the switch unchanged.
                if (data.optInt("result") == 1) {
                    carUsing = use == 1
                    binding.carSwitch.isChecked = carUsing
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted even when nothing was toggled, in which case it carries the values read from the
        // intent.
        EventBus.getDefault().post(UsingCarChangeEvent(carId, carUsing))
    }

    companion object {
        const val EXTRA_CAR_ID = "guard_car_id"
        const val EXTRA_CAR_USING = "guard_car_using"
        const val EXTRA_DISPLAY = "guard_display"
    }
}
