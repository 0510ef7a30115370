/*
 * Lets the user pick a guard duration, shows the matching price and sends the purchase request.
 * initViews must run before setupListeners, because the radio listener writes the lateinit mTvCoin
 * and is attached to the lateinit mRadioGroup. Each checked radio sets months and redraws the
 * price. The open button sends roomId, userId and months to the server. A result of 1 posts
 * BuyGuardianSuccessEvent for the hosting dialog, and an error that isCode10431Error flags asks
 * the room activity to recharge.
 */
package com.welvidor.natives.ivp.guard

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.common.BaseFragment
import com.welvidor.natives.ivp.common.bean.BuyGuardResponse
import com.welvidor.natives.ivp.common.http.ApiException
import com.welvidor.natives.ivp.common.http.RtHttp
import com.welvidor.natives.ivp.common.http.isCode10431Error
import com.welvidor.natives.ivp.common.http.networkapi.MobileApi
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.sdk.R
import com.trello.rxlifecycle3.android.FragmentEvent
import org.greenrobot.eventbus.EventBus

class RoomGuardPayFragment : BaseFragment() {

    private var userId: Int = 0
    private var roomId: String? = null

    private lateinit var mRadioGroup: RadioGroup
    private lateinit var mTvCoin: TextView

    /**
     * Defaults to 1 so that it matches the one-month price shown by initViews; a checked id
     * outside the four radios leaves it unchanged.
     */
    private var months: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.ivp_room_guard_pay_fragment
    }

    override fun setupListeners() {
        super.setupListeners()
        mRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.ivp_room_guard_pay_time_1 -> {
                    months = 1
                }
                R.id.ivp_room_guard_pay_time_2 -> {
                    months = 3
                }
                R.id.ivp_room_guard_pay_time_3 -> {
                    months = 6
                }
                R.id.ivp_room_guard_pay_time_4 -> {
                    months = 12
                }
            }
            // Example: picking 6 months shows 88000 × 6 = 528000 coins and 176000 × 6 = 1056000
            // experience.
            mTvCoin.text = buildPriceSpan(
                BASE_PRICE * months,
                DOUBLE_PRICE * months
            ).create()
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        mRadioGroup = view.findViewById(R.id.radiogroup)
        mTvCoin = view.findViewById(R.id.room_guide_pay_tv_coin)
        mTvCoin.text = buildPriceSpan(
            BASE_PRICE,
            DOUBLE_PRICE
        ).create()
        view.findViewById<View>(R.id.guard_pay_btn_open)
            .setOnClickListener { buyGuardByNet() }
    }

    private fun buyGuardByNet() {
        // Sends whatever months is at click time; bindUntilEvent ends the stream at DESTROY_VIEW,
        // so a response that arrives later reaches neither callback.
        RtHttp.getInstance().setObservable(
            MobileApi.sendBuyGuard(Mobile.buyGuard(roomId, userId, months), 2380).compose(
                bindUntilEvent<Any>(FragmentEvent.DESTROY_VIEW)
            )
        ).subscribe(object : ApiSubscriber<BuyGuardResponse>() {
            override fun onNext(response: BuyGuardResponse) {
                // The server message is shown whatever the result is.
                ToastUtil.show(response.message)
                if (response.result == 1) {
                    // Only result 1 counts as a success; any other value just shows the toast.
                    EventBus.getDefault().post(BuyGuardianSuccessEvent(2))
                }
            }

            override fun onResultError(ex: ApiException) {
                // The base error handling runs first, and the recharge step is added on top of it.
                super.onResultError(ex)
                if (ex.isCode10431Error) {
                    // The safe call skips recharge when no room activity is found.
                    RoomUtil.getRoomActivity(this@RoomGuardPayFragment)?.onRecharge()
                }
            }
        })
    }

    /**
     * Five spans in a row: label, price, text, experience amount, label. -0x1 is 0xFFFFFFFF,
     * opaque white as an ARGB int, and the second argument of setFontSize marks the sizes as dp.
     */
    private fun buildPriceSpan(coinPrice: Int, experience: Int): SpanUtils {
        val priceColor = Color.parseColor("#fc45a9")
        return SpanUtils()
            .append("共需金豆 ")
            .setFontSize(12, true)
            .setForegroundColor(-0x1)
            .append(coinPrice.toString())
            .setFontSize(14, true)
            .setForegroundColor(priceColor)
            .append(" 开通即赠送")
            .setFontSize(10, true)
            .setForegroundColor(-0x1)
            .append(experience.toString())
            .setFontSize(10, true)
            .setForegroundColor(priceColor)
            .append("财富经验")
            .setFontSize(10, true)
            .setForegroundColor(-0x1)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val supplement = arguments
        if (supplement != null) {
            roomId = supplement.getString("roomId")
            userId = supplement.getInt("userId")
        }
    }

    companion object {
        private const val BASE_PRICE = 88000
        /**
         * 176000, used as the experience figure for a single month.
         */
        private const val DOUBLE_PRICE = 88000 * 2

        fun create(roomId: String?, userId: Int): RoomGuardPayFragment {
            return RoomGuardPayFragment().apply {
                arguments = Bundle().apply {
                    putString("roomId", roomId)
                    putInt("userId", userId)
                }
            }
        }
    }
}
