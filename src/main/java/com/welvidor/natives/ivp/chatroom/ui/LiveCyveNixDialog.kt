/*
 * A dialog for one package gift (giftInfo) that lists the package items and lets the user claim
 * that gift, or claim every gift with the same name. onViewCreated runs initViews, which fills the
 * list, looks up the same-name gifts into giftList and giftIds, and greys the buttons when the
 * user's rich level is too low. Both claim clicks pass through checkRichLevelLimit first. A single
 * claim sends a Message to the listener. A bulk claim posts giftIds from appScope and, from the
 * returned flags, opens a result dialog on the host activity. getAllPack reads giftList and
 * giftIds, so it relies on initViews having run first.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.api.model.GetPackListResponse
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.network.error.handleResult
import network.ApiClient.mobileService
import network.ApiClient.toWrappedBody
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveCyveNixBinding
import javax.inject.Inject
import adapter.GiftPackageAdapter
import gift.GiftHelper
import user.PasswordStore
import listener.MessageSender
import com.welvidor.natives.ivp.common.BaseDialogFragment
import utils.LevelIconUtils
import app.ui2.ToastUtils

/**
 * 包裹礼物弹窗
 */
@AndroidEntryPoint
class LiveCyveNixDialog(
    private val mContext: Context,
    private val giftInfo: GiftInfo,
    private val listener: MessageSender,
) : BaseDialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so any binding!! use outside the view's
     * lifetime throws.
     */
    private var binding: DialogLiveCyveNixBinding? = null
    private val packageType = giftInfo.packageType
    private val items = giftInfo.items
    /**
     * Filled in initViews, where giftIds[i] is the id of giftList[i]; getAllPack depends on this
     * index match to map server flags back to gifts.
     */
    private var giftList: List<GiftInfo>? = null
    private var giftIds: List<Int>? = null
    /**
     * Injected by Hilt; a coroutine launched here is not tied to the dialog, which is why the
     * result handler checks J() before acting.
     */
    @Inject
    lateinit var appScope: CoroutineScope

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        U(STYLE_NO_TITLE, R.style.imi_GiftStarDialog)
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLiveCyveNixBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    @Override
    override fun onStart() {
        super.onStart()

        b0()
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    /**
     * Returns true when the user's rich level is below the minimum for the package type: 1001
     * needs 7, 1002 needs 9, 1003 needs 11 and 100099 needs 6; any other type is never blocked.
     * docheck only decides whether a toast is shown. Example: packageType 1002 with richLevel 8
     * returns true and, with docheck, toasts limit_9.
     */
    private fun checkRichLevelLimit(docheck: Boolean): Boolean {
        val richLevel = PasswordStore.getUser().richLevel
        when {
            packageType == 1001 && richLevel < 7 -> {
                if (docheck)
                    ToastUtils
                        .showRes(R.string.imi_toast_cyvenix_limit_7)
                return true
            }
            packageType == 1002 && richLevel < 9 -> {
                if (docheck)
                    ToastUtils
                        .showRes(R.string.imi_toast_cyvenix_limit_9)
                return true
            }
            packageType == 1003 && richLevel < 11 -> {
                if (docheck)
                    ToastUtils
                        .showRes(R.string.imi_toast_cyvenix_limit_11)
                return true
            }
            // Unlike the other branches, this toast is formatted with the display name of rich
            // level 6.
            packageType == 100099 && richLevel < 6 -> {
                if (docheck)
                    ToastUtils
                        .showText(
                            mContext.getString(
                                R.string.imi_loot_gift_receive_not_reachable,
                                LevelIconUtils.getRichLevelName(
                                    6
                                )
                            )
                        )
                return true
            }
            else -> return false
        }
    }

    private fun initViews() {
        binding!!.contentRoot.background =
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.BLACK, Color.parseColor("#9f57e1"))
            )

        val adapter = GiftPackageAdapter(mContext, items)
        binding!!.recycler.setHasFixedSize(false)
        binding!!.recycler.adapter = adapter
        giftList = GiftHelper.getGiftsByName(giftInfo.giftName)
        giftIds = List(giftList!!.size) { i -> giftList!![i].giftId }
        binding!!.getAllWithSameName.apply {
            // The bulk button is shown only when at least two gifts share this gift's name.
            visibility = if (giftIds!!.size > 1) View.VISIBLE else View.GONE
            setOnClickListener(this@LiveCyveNixDialog)
        }
        binding!!.btnGetgifts.setOnClickListener(this)

        // This check only greys the buttons and does not disable them; clicks still reach onClick,
        // where the check is repeated with a toast and stops the action.
        if (checkRichLevelLimit(false)) {
            binding!!.btnGetgifts.setBackgroundResource(R.drawable.ivp_common_cyvenix_get_gray)
            binding!!.btnGetgifts.setTextColor(0xffa8a8a8.toInt())
            binding!!.getAllWithSameName.setBackgroundResource(R.drawable.ivp_common_cyvenix_get_gray)
            binding!!.getAllWithSameName.setTextColor(0xffa8a8a8.toInt())
        }

        binding!!.ivClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_getgifts -> {
                if (checkRichLevelLimit(true)) {
                    return
                }
                val message = Message()
                // Type 100099 sends what 1028 with no argument; every other type sends 1031 with
                // the gift id in arg1.
                if (packageType == 100099) {
                    message.what = 1028
                } else {
                    message.what = 1031
                    message.arg1 = giftInfo.giftId
                }
                listener.onSendMsg(message)

                F()
            }
            R.id.iv_close -> F()
            R.id.get_all_with_same_name -> {
                if (checkRichLevelLimit(true)) {
                    return
                }
                getAllPack()
            }
        }
    }

    private fun getAllPack() {
        // Launched in appScope, so the request can finish after the dialog has gone.
        appScope.launch {
            requestAllPack(giftIds!!).handleResult { response ->
                if (J() != null) {
                    // allList is matched to giftList by position, and only entries equal to 1 are
                    // kept. Example: giftList [A, B, C] with allList [1, 0, 1] gives [A, C].
                    val filteredGifts = response.data.allList.mapIndexedNotNull { index, value ->
                        if (value == 1) giftList!![index] else null
                    }
                    val mergedItems = GiftHelper.toGiftItems(filteredGifts)
                    (activity as? RoomLayoutInitActivity)?.showPackageListResultDialogFragment(mergedItems)
                    val message = Message()
                    message.what = 1015
                    listener.onSendMsg(message)
                    F()
                }
            }
        }
    }

    /**
     * The body carries the user id and the ids joined by commas, so [3, 7] is sent as "3,7"; the
     * call is wrapped by dispatchResponse into an HttpResult.
     */
    private suspend fun requestAllPack(ids: List<Int>): HttpResult<GetPackListResponse> {
        val map = hashMapOf<String, Any>(
            "userId" to PasswordStore.getUserId(),
            "ids" to ids.joinToString(separator = ","),
        )
        return dispatchResponse {
            mobileService().collectAllMyGiftPack(map = toWrappedBody(map))
        }
    }
}
