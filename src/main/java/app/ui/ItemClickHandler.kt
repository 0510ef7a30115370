/*
 * Turns a tap on a list or grid row into an action, picking the branch by the type given at
 * construction and casting payload to the object that branch expects. Types 1 to 3 read the tapped
 * family member, ranked family or search result at the row position. They then start a profile or
 * family home screen with its id. Any other type treats payload as a RollerEmotionAdapter. It
 * inserts the tapped emotion into its owner's input field, or shows a VIP tip on pages from the
 * owner's index onward.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import app.love.LoveHostCallback
import app.ui2.CommonUtils
import app.emotion.EmotionUtils
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.NetFamilyBasic
import com.welvidor.ivp.core.api.model.NetFamilyRankItem
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow
import com.welvidor.natives.ivp.family.IvpFamilyDetailInfoActivity
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity
import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity
import com.welvidor.natives.ivp.family.IvpFamilySearchActivity
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaInputView
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.sdk.R

/**
 * payload must match type; a mismatch fails with ClassCastException only when a row is clicked,
 * not at construction.
 */
class ItemClickHandler(
    private val type: Int,
    private val payload: Any,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            1 -> {
                val context = payload as IvpFamilyDetailInfoActivity
                // The !! throws a NullPointerException if the adapter has no member at this
                // position.
                val familyMember = context.adapter.getMember(position)!!
                val fromUid: Int = familyMember.userId
                val intent = Intent(context, ProfileActivity::class.java)
                intent.putExtra("userId", fromUid)
                context.startActivity(intent)
            }
            2 -> {
                val context = payload as IvpFamilyRankListActivity
                // Reads the row from the clicked ListView's own adapter rather than from the
                // activity, so parent must be a ListView.
                val adapterView = parent as ListView
                val netFamilyRankItem = adapterView.adapter.getItem(position) as NetFamilyRankItem
                val netFamilyBasic = netFamilyRankItem.familyId
                val bundle = Bundle()
                bundle.putInt("familyId", netFamilyBasic)
                val intent = Intent(context, IvpFamilyHomeActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            3 -> {
                val context = payload as IvpFamilySearchActivity
                val adapter = context.mAdapter
                val netFamilyBasic = adapter.items!![position] as NetFamilyBasic
                val familyId: Int = netFamilyBasic.familyId
                val intent = Intent(context, IvpFamilyHomeActivity::class.java)
                intent.putExtra("familyId", familyId)
                context.startActivity(intent)
            }
            else -> {
                val adapter = payload as RollerEmotionAdapter
                val holder = adapter.owner as LoveHostCallback?
                if (holder != null) {
                    val inputView = holder.target as NorsatiaInputView
                    val flow = holder.handler as ViewFlow
                    val sepPage = holder.index
                    val inputEdit: EditText = inputView.inputEdit
                    val selectionStart = inputEdit.selectionStart
                    val pageIndex = flow.selectedItemPosition
                    // Pages at or past the owner's index need VIP level 3 or above; below that a
                    // tip toast appears and nothing is inserted.
                    if (pageIndex >= sepPage) {
                        val flag = CommonUtils.getCurrentVip() >= 3
                        if (!flag) {
                            ToastUtils.showToastResource(R.string.imi_vip_expression_use_tip)
                        }
                    } else {
                        // Tags are indexed as pageIndex * 24 + position, so position 5 on page 1
                        // reads vipTags[29], inserted at the cursor.
                        val str = EmotionUtils.vipTags[pageIndex * 24 + position]
                        inputEdit.getText().insert(
                            selectionStart,
                            EmotionUtils.buildEmotionText(inputEdit.getResources(), str),
                        )
                    }
                }
            }
        }
    }
}
