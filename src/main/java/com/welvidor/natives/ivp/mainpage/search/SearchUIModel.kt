/*
 * Models the rows of the search screen: a section title, a recommended live item, the search
 * history, one search result, or an empty-result notice. Each case wraps only the data its row
 * needs.
 */
package com.welvidor.natives.ivp.mainpage.search

import androidx.annotation.StringRes
import com.welvidor.natives.ivp.common.bean.SearchItem
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import com.welvidor.natives.ivp.sdk.R

/**
 * Being sealed, every case is declared here, so a Kotlin `when` over a SearchUIModel can be
 * exhaustive without an else branch.
 */
sealed class SearchUIModel {

    /**
     * 标题模型，标题封装在[title]中
     */
    data class Title(@StringRes val title: Int = R.string.search_recommend_title) : SearchUIModel()

    /**
     * 推荐模型，模型数据封装在[item]中
     */
    data class Recommend(val item: LivePersonalizedBean) : SearchUIModel()

    /**
     * 历史模型，模型数据封装在[historyList]中
     */
    data class History(var historyList: List<String>) : SearchUIModel()

    /**
     * 搜索结果模型，模型数据封装在[item]中
     */
    data class Search(val item: SearchItem) : SearchUIModel()

    /**
     * 空数据模型，标题封装在[title]中
     */
    data class Empty(val title: String = "没有找到这个主播") : SearchUIModel()
}
