/*
 * Shows the user's found gift packs and lets them claim one pack or all of them at once. The list
 * comes from one of two places: a sticky EventBus FoundGiftResponse, or a JSON request that
 * initView makes when giftList is still empty. Both paths replace giftList and build a
 * FoundGiftAdapter that reports single claims through onGiftRemoveRequested. A single claim runs
 * through receiveGift and then handleReceiveResult; the claim-all menu item runs getAllPack in a
 * coroutine. Both remove claimed entries from giftList, refresh the adapter, empty view, menu and
 * CyveNix flag, then show a reward dialog.
 */
package com.welvidor.natives.ivp.mainpage.found.child

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.api.model.GetPackListResponse
import com.welvidor.ivp.core.api.model.PackDetailBean
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftBean
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftDetailBean
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftDetailResponseBean
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftResponse
import com.welvidor.natives.ivp.common.http.executeRequest
import com.trello.rxlifecycle3.android.ActivityEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import network.ApiClient
import network.HttpClient
import mf.onSuccess
import rf.ApiRequest
import rf.BeanRequest
import com.welvidor.natives.ivp.chatroom.data.CyveNixRepository
import sf.ApiParams
import user.PasswordStore
import observer.ApiObserver
import wg.FoundGiftAdapter
import util.Logger
import app.ui2.ToastUtils
import yf.TipDialog
import com.welvidor.ivp.core.base.BaseActivity
import zg.OnGiftRemoveListener
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app/activity/gift_pack")
class FoundGiftActivity : BaseActivity(), OnGiftRemoveListener {
    private lateinit var listView: ListView
    private var adapter: FoundGiftAdapter? = null
    private lateinit var emptyView: View
    /**
     * The pack whose single claim is in flight; each new request overwrites it, and
     * handleReceiveResult removes it from giftList.
     */
    private var removedGift: FoundGiftBean? = null
    /**
     * Created in initView and used only by the list parser in loadFoundGiftList.
     */
    private lateinit var gson: com.google.gson.Gson

    @Inject
    lateinit var cyveNixRepository: CyveNixRepository

    /**
     * Starts empty, is replaced by showGiftList or getFoundGiftList, and shrinks in place as
     * claims succeed; its emptiness drives the menu item, the empty view and the CyveNix flag.
     */
    private var giftList: MutableList<FoundGiftBean> = ArrayList()

    override fun getLayoutId(): Int = R.layout.ivp_activity_found_gift

    private fun getAllPack() {
        showLoading()
        // The ids are captured before launching, so allList[i] in the response still refers to
        // ids[i] while giftList shrinks during the loop.
        val ids = giftList.filterNotNull().map { it.pid }

        lifecycleScope.launch {
            val result = requestAllPack(ids)
            // Runs right after the suspend call returns, before the result is examined.
            hideLoading()
            result.onSuccess { response ->
                var packNotGot = false
                var getPackError = false
                // state 1 means the pack at the same index of ids was claimed
                response.data.allList.forEachIndexed { index, state ->
                    if (state == 1) {
                        try {
                            // Matches by pid rather than position, so earlier removals do not
                            // shift later matches.
                            giftList.removeIf { bean -> bean?.pid == ids[index] }
                            packNotGot = true
                        } catch (_: Exception) {
                        }
                    } else {
                        getPackError = true
                    }
                }

                // The claim-all item is inflated only when giftList is non-empty, and giftList
                // becomes non-empty only where an adapter is also built.
                adapter!!.notifyDataSetChanged()
                if (giftList.isEmpty()) {
                    emptyView.visibility = View.VISIBLE
                }

                if (packNotGot) {
                    if (getPackError) {
                        ToastUtils.showToast("礼包已领取到仓库中。部分礼包领取失败，请重试")
                    } else {
                        ToastUtils.showToast("礼包已领取到仓库中")
                    }

                    // The reward dialog appears only when at least one pack was claimed and the
                    // server sent detail lists.
                    response.data.allDetailList?.let { detailList ->
                        val merged = aggregateItems(detailList)
                        showResultDialog(buildResultMessage(merged))
                    }
                } else {
                    ToastUtils.showToast("领取失败，请重试")
                }

                // Re-runs onCreateOptionsMenu, so the claim-all item disappears once giftList is
                // empty.
                invalidateOptionsMenu()
                updateCyveNixState()
            }
        }
    }

    override fun initView() {
        super.initView()
        gson = com.google.gson.Gson()
        listView = findViewById<View>(R.id.xlist) as ListView
        emptyView = findViewById(R.id.empty)
        // A sticky event that already filled giftList and built the adapter lets the list show
        // without a request.
        if (giftList.isNotEmpty()) {
            listView.adapter = adapter
            emptyView.visibility = View.GONE
        } else {
            loadFoundGiftList()
        }
    }

    private fun loadFoundGiftList() {
        // Request 2315 is bound to the activity's DESTROY event; if parsing fails, the error is
        // only logged and the list is left unchanged.
        HttpClient.getInstance().execute(
            ApiRequest.requestJson(
                ApiParams.foundGiftListParams(getUid(), "1.0.0"),
                2315
            ).q0(this.bindUntilEvent(ActivityEvent.DESTROY))
        ).subscribe(object : ApiObserver<JSONObject>() {
            override fun onNext(jsonObject: JSONObject) {
                val json = jsonObject.toString()
                if (json.isNotEmpty()) {
                    try {
                        val responseInfo = gson.fromJson(json, ResponseInfo::class.java)
                        // Round-trips responseInfo.data through JSON so Gson can bind it to
                        // FoundGiftResponse.
                        val dataStr = gson.toJson(responseInfo.data)
                        Logger.debug("FoundGiftActivity", " dataStr:$dataStr")
                        val foundGiftResponse = gson.fromJson(dataStr, FoundGiftResponse::class.java)
                        showGiftList(foundGiftResponse)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.debug("FoundGiftActivity", "found gift parse error")
                    }

                }
            }
        })
    }

    private fun receiveGift(position: Int, stuffId: Int) {
        // The argument order here is stuffId, then position, even though receiveGift takes them
        // the other way round.
        val options = ApiParams.foundGiftDetailParams(getUid(), "1.0.0", stuffId, position)
        val responseHolder = BeanRequest.request(options, 2316)
            .X1 { showLoading() }
            .Y1 { hideLoading() }

        HttpClient.getInstance().execute(
            responseHolder.q0(this.bindUntilEvent(ActivityEvent.DESTROY))
        ).subscribe(object : ApiObserver<FoundGiftDetailResponseBean>() {
            override fun onNext(response: FoundGiftDetailResponseBean) {
                handleReceiveResult(response)
            }
        })
    }

    private fun handleReceiveResult(response: FoundGiftDetailResponseBean) {
        // The list is updated before the message is built, so the dialog opens over the refreshed
        // list.
        giftList.remove(removedGift)
        adapter!!.notifyDataSetChanged()
        if (giftList.isEmpty()) {
            emptyView.visibility = View.VISIBLE
        }
        invalidateOptionsMenu()
        updateCyveNixState()
        val msgBuilder = StringBuilder()
        val resultBean = response.result
        // A message and dialog are produced only for a non-empty result; the last item gets the
        // closing sentence instead of a comma.
        if (resultBean != null && resultBean.isNotEmpty()) {
            msgBuilder.append("恭喜你成功领取含")
            for (index in response.result.indices) {
                val data = response.result[index]
                if (index == response.result.size - 1) {
                    appendStuffText(msgBuilder, data, true)
                } else {
                    appendStuffText(msgBuilder, data, false)
                }
            }
        }

        if (resultBean != null && resultBean.isNotEmpty()) {

            showResultDialog(msgBuilder.toString())
        }
    }

    /**
     * Type 1 puts the count before the name, and other types give name x count; for example,
     * [(type 2, "A", 2), (type 1, "B", 5)] yields "恭喜你成功领取含Ax2,5B的礼包奖励，奖励已放入你的库存中！".
     */
    private fun appendStuffText(msgBuilder: StringBuilder, data: FoundGiftDetailBean, last: Boolean) {
        data.run {
            if (stuffType != 1) {
                msgBuilder.append("$stuffName")
                msgBuilder.append("x")
                msgBuilder.append(stuffNums)
            } else {
                msgBuilder.append(stuffNums)
                msgBuilder.append(stuffName)
            }
            if (!last) {
                msgBuilder.append(",")
            } else {
                msgBuilder.append("的礼包奖励，奖励已放入你的库存中！")
            }
        }
    }

    /**
     * Joins items with a full-width comma: [(A,3),(B,1)] gives "恭喜你成功领取含Ax3，Bx1的礼包奖励，奖励已放入你的库存中！";
     * an empty list leaves nothing between the two fixed phrases.
     */
    private fun buildResultMessage(itemList: List<PackItemModel>): String {
        val msgBuilder = StringBuilder("恭喜你成功领取含")
        itemList.forEachIndexed { index, item ->
            msgBuilder.append("${item.stuffName}x${item.stuffNum}")
            if (index != itemList.size - 1) {
                msgBuilder.append("，")
            }
        }
        msgBuilder.append("的礼包奖励，奖励已放入你的库存中！")
        return msgBuilder.toString()
    }

    private fun showGiftList(response: FoundGiftResponse?) {
        // For a null or empty result, giftList and the adapter stay as they were, but the menu and
        // flag are refreshed either way.
        if (response != null && response.result != null && response.result.isNotEmpty()) {
            emptyView.visibility = View.GONE
            giftList = response.result
            adapter = FoundGiftAdapter(this, giftList).apply {
                setOnGiftRemoveListener(this@FoundGiftActivity)
            }
            listView.adapter = adapter
        } else {
            emptyView.visibility = View.VISIBLE
        }
        invalidateOptionsMenu()
        updateCyveNixState()
    }

    /**
     * Called by the adapter when a row asks to claim its pack.
     */
    override fun onGiftRemoveRequested(removeGiftBean: FoundGiftBean, stuffId: Int, position: Int) {
        removedGift = removeGiftBean
        receiveGift(position, stuffId)
    }

    override fun useEventBus(): Boolean = true

    /**
     * Being sticky, this receives the last posted FoundGiftResponse even if it was posted before
     * registration; it only stores the list and adapter, and initView attaches them to listView. A
     * null or empty response is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getFoundGiftList(response: FoundGiftResponse?) {
        if (response != null && response.result != null && response.result.isNotEmpty()) {
            giftList = response.result
            adapter = FoundGiftAdapter(this, giftList).apply {
                setOnGiftRemoveListener(this@FoundGiftActivity)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (giftList.isNotEmpty()) {
            // The claim-all item exists only while packs remain.
            menuInflater.inflate(R.menu.get_all_pack, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.get_all_pack) {
            // The superclass handler still runs after the item is handled.
            getAllPack()
        }
        return super.onOptionsItemSelected(item)
    }

    private suspend fun requestAllPack(ids: List<Int>): HttpResult<GetPackListResponse> {
        // With ids [3,7,9], the body carries ids "3,7,9" along with type 1 and the user id from
        // PasswordStore.
        val params = hashMapOf(
            "userId" to PasswordStore.getUserId(),
            "ids" to ids.joinToString(","),
            "type" to 1,
        )
        return executeRequest {
            ApiClient.mobileService().collectAllMyGiftPack(map = ApiClient.toWrappedBody(params))
        }
    }

    private fun showResultDialog(message: String) {
        TipDialog.Builder(this)
            .setTitle(R.string.imi_const_tip_tip)
            .setMessage(message)
            .setPositiveButton(R.string.imi_positive_btn_text_known, null)
            .create()
            .show()
    }

    /**
     * stuffNum is mutable so that aggregateItems can add later counts to the first entry.
     */
    private data class PackItemModel(
        val stuffSn: Int,
        val stuffName: String,
        var stuffNum: Int,
    )

    // Merges the items of all packs, summing the counts of items with the same stuffSn
    private fun aggregateItems(allDetailList: List<PackDetailBean>): ArrayList<PackItemModel> {
        val itemList = arrayListOf<PackItemModel>()
        /**
         * snList records each stuffSn already seen, while itemList keeps the order of first
         * appearance. For example, pack1 [sn5 x2] and pack2 [sn5 x3, sn8 x1] merge to [(5, x5),
         * (8, x1)], and each item keeps the name from its first occurrence.
         */
        val snList = arrayListOf<Int>()

        allDetailList.forEach {bean ->
            bean.detail.forEach { item ->
                if (snList.contains(item.stuffSn)) {
                    itemList.find { it.stuffSn == item.stuffSn }?.let { existing ->
                        existing.stuffNum = existing.stuffNum + item.stuffNums
                    }
                } else {
                    snList.add(item.stuffSn)
                    itemList.add(
                        PackItemModel(
                            item.stuffSn,
                            item.stuffName,
                            item.stuffNums,
                        ),
                    )
                }
            }
        }
        return itemList
    }

    private fun updateCyveNixState() {
        // The flag is true while any pack remains in giftList.
        cyveNixRepository.setHasCyveNix(giftList.isNotEmpty())
    }

    companion object Launcher {
        private const val TAG = "FoundGiftActivity"

        /**
         * Starts the activity with an explicit intent from any Context.
         */
        fun launch(context: Context) {
            val intent = Intent(context, FoundGiftActivity::class.java)
            context.startActivity(intent)
        }
    }
}
