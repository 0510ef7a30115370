/*
 * Shows the badge screen: the view model's badge list feeds a RecyclerView, and tapping an item
 * opens a detail dialog for that badge. In parallel, one request loads the ids of the user's
 * badges and default badges, and when it returns, a second request fetches the full badge list.
 * That list is then filtered into BadgeItemBean entries using the two id lists, the achievement
 * level passed in the intent and the user's VIP state. Both requests are bound to the activity
 * lifecycle, so they end on destroy.
 */
package com.welvidor.natives.ivp.mainpage.badge

import android.os.Bundle
import com.welvidor.ivp.core.data.Badge
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.base.assistedViewModel
import com.welvidor.natives.ivp.common.bean.BadgeItemBean
import com.welvidor.natives.ivp.common.bean.response.BadgeInfoResponse
import com.welvidor.natives.ivp.common.bean.response.BadgeListResponse
import com.trello.rxlifecycle3.android.ActivityEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject
import ui.BadgeDetailDialog
import ui.BadgeListAdapter
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.sdk.databinding.ActivityBadgeListBinding
import util.IdListParser
import util.JsonUtil
import network.HttpClient
import api.ApiRequest
import api.JsonApiRequest
import request.ApiParams
import user.PasswordStore
import observer.ApiObserver

/**
 * 帽子列表
 */
@AndroidEntryPoint
class BadgeListActivity : BaseActivity() {

    @Inject
    lateinit var badgeViewModelFactory: BadgeViewModel.BadgeViewModelFactory
    private val viewModel: BadgeViewModel by assistedViewModel {
        badgeViewModelFactory.create(it)
    }

    private lateinit var binding: ActivityBadgeListBinding
    /**
     * Read once, when the activity is built; its richLevel and uid feed the two requests below.
     */
    private val user: User = PasswordStore.getUser()
    private lateinit var badgeListAdapter: BadgeListAdapter
    /**
     * Set from the intent in onCreate, defaulting to 0, and used as an index into specialBadgeIds.
     */
    private var achieveLevel = 0
    /**
     * Filled only by loadUserBadgeIds, before it calls fetchBadgeList, which reads it.
     */
    private val userBadgeIds: MutableList<Int> = arrayListOf()
    /**
     * Holds default ids as strings, after any id already in userBadgeIds has been removed.
     */
    private val defaultBadgeIds: MutableList<String> = arrayListOf()
    /**
     * Order matters: each id's index is compared with achieveLevel, so index 0 pairs with level 0.
     */
    private val specialBadgeIds = intArrayOf(12194, 12195, 12196, 12197, 12198, 12334)
    private val vipBadgeIds = intArrayOf(134, 135, 136)
    private var hasLoaded = false

    override fun setContentViewByBinding() {
        binding = ActivityBadgeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        achieveLevel = intent.getIntExtra(ACHIEVE_LEVEL_KEY, 0)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The adapter and its observer are set up before either load starts, so a badge list that
        // arrives early has somewhere to go.
        setupAdapter()
        loadUserBadgeIds()
        viewModel.loadBadgeList()
    }

    private fun setupAdapter() {
        badgeListAdapter = BadgeListAdapter(ArrayList()).apply {
            setOnItemClickListener { view, position ->
                showBadgeDetail(badgeListAdapter.data[position])
            }
        }
        binding.recyclerView.adapter = badgeListAdapter
        // Each emission is appended with addAll, not swapped in, so repeated emissions add to the
        // list.
        viewModel.badgeList.observe(this) {
            badgeListAdapter.addAll(it)
        }
    }

    private fun showBadgeDetail(badge: Badge) {
        BadgeDetailDialog.newInstance(badge)
            .showDialog(supportFragmentManager, null)
    }

    /**
     * 加载用户已有帽子的列表
     */
    private fun loadUserBadgeIds() {
        val params = ApiParams.getMineInfoMap(4)
        // bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so onNext does
        // not run after that.
        JsonApiRequest.request(params, 2350)
            .compose<JSONObject>(bindUntilEvent(ActivityEvent.DESTROY))
            .also {
                HttpClient.getInstance().execute(it).subscribe(object : ApiObserver<JSONObject>() {
                    override fun onNext(`object`: JSONObject) {
                        val response = JsonUtil.fromJson(
                            `object`.toString(),
                            BadgeInfoResponse::class.java
                        )
                        val userRichLevel = user.richLevel
                        val tempBadgeIds = IdListParser.parseBadgeIds(
                            response.badgeInfo,
                            userRichLevel
                        )
                        // Owned ids must be stored before the default ids are filtered, because
                        // the filter and fetchBadgeList both compare against them.
                        userBadgeIds.addAll(tempBadgeIds)
                        val tempDefaultBadgeIds = response.defaultBadgeInfo
                        // An explicit iterator lets entries be removed during the loop. For
                        // example, defaults ["5","7"] with owned ids [7] leave ["5"].
                        val iterator = tempDefaultBadgeIds.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            // Integer.valueOf throws NumberFormatException if an entry is not a
                            // decimal integer.
                            val tempDefaultBadgeId = Integer.valueOf(next)
                            for ((index, value) in tempBadgeIds.iterator().withIndex()) {
                                if (value == tempDefaultBadgeId) {
                                    iterator.remove()
                                }
                            }
                        }
                        // fetchBadgeList is called only here, after both id lists are filled,
                        // because its filtering depends on them.
                        defaultBadgeIds.addAll(tempDefaultBadgeIds)
                        // 预加载用户自己的帽子列表
                        fetchBadgeList()
                    }
                })
            }
    }

    private fun fetchBadgeList() {

        val params = ApiParams.getBadgeListMap(user.uid, "0")
        ApiRequest.request(params, 2183)
            .compose<BadgeListResponse>(bindUntilEvent(ActivityEvent.DESTROY))
            .also {
                HttpClient.getInstance().execute(it).subscribe(object : ApiObserver<BadgeListResponse>() {
                    override fun onNext(response: BadgeListResponse) {
                        val badgeInfoList = arrayListOf<BadgeItemBean>()

                        //用户已拥有的帽子 直接放进来
                        for (badgeInfo in response.badgeInfos) {
                            // Owned badges use desc as their text and are not marked default. If
                            // an id appears twice in userBadgeIds, the badge is added twice.
                            for (userBadgeId in userBadgeIds) {
                                if (userBadgeId == badgeInfo.id) {
                                    val badgeItem = BadgeItemBean()
                                    badgeItem.name = badgeInfo.name
                                    badgeItem.desc = badgeInfo.desc
                                    badgeItem.badgeId = badgeInfo.id
                                    badgeInfoList.add(badgeItem)
                                }
                            }
                        }

                        //对于特殊颜色的帽子，只取成就等级对应的帽子
                        val specialBadgeIdList = arrayListOf<Int>()
                        // The primitive arrays are copied into lists so that contains and indexOf
                        // can be used below.
                        for (anArray in specialBadgeIds) {
                            specialBadgeIdList.add(anArray)
                        }
                        val vipBadgeIdList = arrayListOf<Int>()
                        for (anArray in vipBadgeIds) {
                            vipBadgeIdList.add(anArray)
                        }
                        for (badgeInfo in response.badgeInfos) {
                            for (defaultBadgeId in defaultBadgeIds) {
                                //如果两个badgeId对应 则可以判断是否是特殊帽子
                                val defaultBadgeIdInt = Integer.valueOf(defaultBadgeId)
                                // Only a response badge whose id matches a remaining default id
                                // gets one of the three checks below.
                                if (defaultBadgeIdInt == badgeInfo.id) {
                                    //如果来自特殊帽子列表 则判断是否是对应等级的特殊帽子
                                    if (specialBadgeIdList.contains(defaultBadgeIdInt)) {
                                        val achieveLevelIndex =
                                            specialBadgeIdList.indexOf(defaultBadgeIdInt)
                                        // With achieveLevel 2, only 12196 (index 2) is kept. A
                                        // level below 0 or above 5 keeps none of the six.
                                        if (achieveLevelIndex == achieveLevel) {
                                            addBadgeItem(badgeInfoList, badgeInfo)
                                        }
                                    } else if (vipBadgeIdList.contains(defaultBadgeIdInt)) {
                                        // These three ids are added only when
                                        // PasswordStore.isVip() returns false.
                                        if (!PasswordStore.isVip()) {
                                            addBadgeItem(badgeInfoList, badgeInfo)
                                        }
                                    } else {
                                        // A default id outside both the special and VIP sets is
                                        // always added.
                                        addBadgeItem(badgeInfoList, badgeInfo)
                                    }
                                }
                            }
                        }
                    }
                })
            }
    }

    private fun addBadgeItem(
        badgeInfoList: MutableList<BadgeItemBean>,
        badgeInfo: BadgeListResponse.BadgeInfosBean,
    ) {
        val badgeItem = BadgeItemBean()
        badgeItem.name = badgeInfo.name
        // Default badges show getMethod as their description, while owned badges show desc.
        // Marking them with setDefault(true) keeps the two kinds distinct.
        badgeItem.desc = badgeInfo.getMethod
        badgeItem.badgeId = badgeInfo.id
        badgeItem.setDefault(true)
        badgeInfoList.add(badgeItem)
    }

    companion object {
        /**
         * Intent extra key read in onCreate. If the extra is missing, achieveLevel stays 0.
         */
        const val ACHIEVE_LEVEL_KEY = "achieve_level"
    }
}
