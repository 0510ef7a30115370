/*
 * Holds the post visibility choice and the friend selections for the specified and excluded modes,
 * shared as a singleton by both view models. Each mode has a saved list and a pending working
 * copy. snapshotPending copies saved into pending, updatePendingChecked edits pending for the
 * current visibility, and commitPending copies it back. The saved and pending lists each hold
 * their own PostFriend copies, so toggling checked in one does not change another.
 */
package com.welvidor.natives.ivp.post.publish

import javax.inject.Inject
import javax.inject.Singleton
import app.codegen.post.SelectionMode as PostVisibility

@Singleton
class PostVisibilityRepository @Inject constructor() {

    // 当前选中的可见性
    var visibility = PostVisibility.PUBLIC

    // 原始的所有好友列表
    var allFriends: ArrayList<PostFriend>? = null
        /**
         * Null until setAllFriends runs and again after reset; refreshFriendList checks for null
         * to decide whether to fetch.
         */
        private set

    // 当前’保存‘的【可见】好友列表
    var specifiedFriends: List<PostFriend> = emptyList()
        private set

    // 当前’保存‘的【不可见】好友列表
    var excludedFriends: List<PostFriend> = emptyList()
        private set

    private var pendingSpecifiedFriends = ArrayList<PostFriend>()
    private var pendingExcludedFriends = ArrayList<PostFriend>()

    fun setAllFriends(list: List<PostFriend>) {
        allFriends = ArrayList(list)
        // Both saved lists start as separate copies of all friends, so their checked flags change
        // independently.
        specifiedFriends = allFriends!!.copyFriendList()
        excludedFriends = allFriends!!.copyFriendList()
    }

    fun List<PostFriend>.copyFriendList(): List<PostFriend> {
        return map { it.copy() }
    }

    val effectiveFriends: List<PostFriend>
        get() = when (visibility) {
            PostVisibility.SPECIFIED -> specifiedFriends
            PostVisibility.EXCLUDE -> excludedFriends
            else -> ArrayList()
        }

    /**
     * Joins the nicknames of checked friends with 、, so A and B checked gives "A、B" and none
     * checked gives an empty string.
     */
    fun getSpecifiedSummary() = specifiedFriends.filter { it.checked }
        .joinToString("、") { it.nickname }

    fun getExcludedSummary() = excludedFriends.filter { it.checked }
        .joinToString("、") { it.nickname }

    fun snapshotPending() {
        pendingSpecifiedFriends = ArrayList(specifiedFriends.copyFriendList())
        pendingExcludedFriends = ArrayList(excludedFriends.copyFriendList())
    }

    fun updatePendingChecked(checked: Boolean, user: PostFriend) {
        when (visibility) {
            PostVisibility.SPECIFIED -> {
                val index = pendingSpecifiedFriends.indexOfFirst { it.userId == user.userId }
                // A friend that is not in pending, for example after clearPending, is ignored.
                if (index != -1) {
                    pendingSpecifiedFriends[index].checked = checked
                }
            }

            PostVisibility.EXCLUDE -> {
                val index = pendingExcludedFriends.indexOfFirst { it.userId == user.userId }
                if (index != -1) {
                    pendingExcludedFriends[index].checked = checked
                }
            }

            else -> return
        }
    }

    fun commitPending() {
        when (visibility) {
            PostVisibility.SPECIFIED -> {
                specifiedFriends = ArrayList(pendingSpecifiedFriends.copyFriendList())
            }

            PostVisibility.EXCLUDE -> {
                excludedFriends = ArrayList(pendingExcludedFriends.copyFriendList())
            }

            else -> return
        }
    }

    /**
     * Needs allFriends to be set when visibility is specified or excluded, because the other
     * mode's list is rebuilt from it.
     */
    fun saveVisibility() {
        savedVisibility = visibility

        // 重置另一种可见性的好友列表
        if (visibility == PostVisibility.SPECIFIED) {
            excludedFriends = allFriends!!.copyFriendList()
        } else if (visibility == PostVisibility.EXCLUDE) {
            specifiedFriends = allFriends!!.copyFriendList()
        }
    }

    fun reset() {
        visibility = PostVisibility.PUBLIC
        savedVisibility = visibility
        allFriends = null
    }

    // 上次保存的可见性（不一定等于当前选中的可见性）
    var savedVisibility = PostVisibility.PUBLIC
        private set


    /**
     * Until snapshotPending runs again, toggles find no match and a commit would store an empty
     * list.
     */
    fun clearPending() {
        pendingSpecifiedFriends.clear()
        pendingExcludedFriends.clear()
    }

    // 将当前选中的可见性回滚到【上次保存】的可见性
    fun revertVisibility() {
        // 切换可见性值
        visibility = savedVisibility

        // 重置【可见】列表
        clearPending()
    }

}
