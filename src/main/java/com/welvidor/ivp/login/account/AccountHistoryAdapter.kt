/*
 * Lists saved login accounts with an avatar, a nickname and a clear button on each row. Tapping
 * clear removes that account from the adapter's list and animates the row out. It also deletes the
 * account from AccountDao and posts a RemoveAccountEvent, so other listeners can react.
 */
package com.welvidor.ivp.login.account

import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.login.R
import com.welvidor.natives.ivp.common.bean.event.RemoveAccountEvent
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.AccountDao
import org.greenrobot.eventbus.EventBus

class AccountHistoryAdapter(list: List<AccountInfo> = arrayListOf()) :
    BaseRecyclerAdapter<AccountInfo>(list) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_account_history_new
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: AccountInfo) {
        val ivAvatar = holder.getImageView(R.id.iv_item_account_avatar)
        val tvNickname = holder.getTextView(R.id.tv_item_account)
        val ivClear = holder.getImageView(R.id.iv_item_account_clear)

        BitmapHelper.loadAvatar(mContext, ivAvatar, item.avatar)
        tvNickname.text = item.nickname

        ivClear.setOnClickListener {
            // The bound position goes stale after earlier rows are removed
            val index = mData.indexOf(item)
            mData.remove(item)
            // With index -1 no row is animated, yet the database delete and the event still run.
            if (index >= 0) {
                notifyItemRemoved(index)
            }
            // 直接从数据库删除账号
            AccountDao.deleteAccount(item)
            EventBus.getDefault().post(RemoveAccountEvent(item))
        }
    }
}
