/*
 * Shows a grid of seal ids for one tab of a user info page and reports which seal was tapped. The
 * view inflates its layout once; configure then picks the id array for the tab and binds it to the
 * grid. The array in mSealIds is read both by the adapter and by the click handler, so a click
 * index maps to the id shown at that cell. A SealListener set through setListener receives each
 * selected id.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.LinearLayout
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.chatroom.seal.SealAdapter
import app.ui2.AppLog

class UserInfoSealPage(
    context: Context,
    attrs: AttributeSet?=null,
    defStyle:Int=0
):LinearLayout(context,attrs,defStyle){
    private var view:View
    private var mSealIds: IntArray = IntArray(0)
    private var mListener:SealListener?=null

    /**
     * Each access builds a new array, so callers never share or mutate a cached copy.
     */
    val baseSealIds: IntArray
        get() = intArrayOf(4001, 4002, 4003, 4004, 4005, 4006, 4007, 4008, 4011, 4012, 4013, 4014, 4015, 4016, 4017)

    val extraSealIds: IntArray
        get() = intArrayOf(4018, 4019, 4020, 4021, 4022, 4023, 4024, 4025, 4026, 4027, 4028, 4029, 4030)

    val vipSealIds: IntArray
        get() = intArrayOf(4101, 4102, 4103, 4104, 4105, 4106, 4107, 4108, 4109, 4110, 4111, 4112, 4113, 4114, 4115)

    init {
        view=LayoutInflater.from(context).inflate(R.layout.ivp_common_userinfo_seal_page,this)
    }

    /**
     * Ids must be resolved before binding, because bindGrid builds the adapter from mSealIds.
     */
    fun configure(position: Int, exclusiveIds: ArrayList<Int>) {
        resolveSealIds(position, exclusiveIds)
        bindGrid(position)
    }

    fun resolveSealIds(position: Int, exclusiveIds: ArrayList<Int>) {
        // Tabs 0 to 2 use fixed ranges, tab 3 uses the caller's list, and any other position
        // leaves the grid empty.
        mSealIds = when (position) {
            0 -> baseSealIds
            1 -> extraSealIds
            2 -> vipSealIds
            3 -> exclusiveIds.toIntArray()
            else -> IntArray(0)
        }
    }

    fun bindGrid(position: Int) {
        val sealWall = view.findViewById<GridView>(R.id.gv_userinfo_seal)
        val adapter = SealAdapter(mSealIds)
        sealWall.adapter = adapter
        // The lambda's position is the tapped cell index and shadows the method parameter.
        sealWall.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ -> onSealItemClick(parent, null, position, 0) }
    }

    private fun onSealItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // For example, tapping cell 2 on tab 0 logs sealId 4003.
        AppLog.i(position.toString() + " sealId -> " + mSealIds[position])
        // Does nothing if no listener was set.
        mListener?.onSealSelected(mSealIds[position])
    }

    fun setListener(mListener:SealListener) {
        this.mListener = mListener
    }

    interface SealListener {
        fun onSealSelected(sealId: Int)
    }

}
