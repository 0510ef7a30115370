/*
 * Lists the saved accounts for the current divide, lets the user switch to one by tapping it, and
 * has an options-menu edit mode for deleting accounts. onResume rebuilds the adapter from
 * AccountUtils each time, and onItemClick passes the chosen account to LoginViewModel.autoLogin.
 * The view model's loading state shows or hides the loading indicator. Edit mode marks every bean
 * editable, removes the item click listener and hides the list layout; leaving edit mode reverses
 * each of these steps.
 */
package com.welvidor.natives.ivp.account

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.account.AccountSwipeListener
import app.account.ViewClickListener
import com.welvidor.natives.ivp.databinding.ActivityAccountManagerBinding
import app.ui2.CommonUtils
import app.love.ComponentBaseActivity
import app.love.MultiItemAdapter
import com.welvidor.ivp.core.base.ItemClickListener
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.AccountManagerBean
import com.welvidor.natives.ivp.common.util.AccountUtils
import com.welvidor.natives.ivp.common.util.DivideSettings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.welvidor.ivp.login.login.LoginViewModel

@AndroidEntryPoint
open class AccountManagerActivity : ComponentBaseActivity(9), ItemClickListener {

    @Inject
    lateinit var partitionManager: DivideSettings

    private lateinit var binding: ActivityAccountManagerBinding

    private lateinit var adapter: MultiItemAdapter

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Flipped only by the edit menu item.
     */
    var editMode = false

    /**
     * The row that was last marked by updateDeleteStatus; -1 means no row has been marked yet.
     */
    private var deletePosition = -1

    /**
     * Example: if deletePosition is 2 and currentPos is 4, row 4 gets status 1, row 2 gets status
     * 2 and every other row gets 0, then deletePosition becomes 4. If currentPos equals
     * deletePosition, status 1 wins because that check comes first.
     */
    fun updateDeleteStatus(currentPos: Int, isDeleteIconClicked: Boolean) {
        val size = adapter.data.size
        for (i in 0 until size) {
            // Every item must be an AccountManagerBean, or the cast throws ClassCastException.
            val bean = adapter.data[i] as AccountManagerBean
            if (i == currentPos) {
                bean.setDeleteStatus(1)
            } else if (i == deletePosition) {
                bean.setDeleteStatus(2)
            } else {
                bean.setDeleteStatus(0)
            }
            // Only the current row hides its delete icon, and only when the icon itself was
            // clicked.
            bean.setShowDeleteIcon(if (i == currentPos && isDeleteIconClicked) false else true)
        }
        deletePosition = currentPos
        adapter.notifyDataSetChanged()
    }

    final override fun onItemClick(view: View, pos: Int) {
        // This runs even when the tapped account is already logged in.
        CommonUtils.releaseLiveWindow()
        val info = (adapter.data[pos] as AccountManagerBean).getAccountInfo()
        val userId = info.userId
        // The account that is already logged in is not switched to again.
        if (viewModel.loggedInUserRepository.uid() == userId) {
            return
        }
        viewModel.autoLogin(info)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The list starts empty and is filled in onResume.
        adapter = MultiItemAdapter(ArrayList<Any>(), 3)
        binding.accountRecycler.adapter = adapter
        adapter.setOnItemTouchListener(AccountSwipeListener(this))
        adapter.payload = this
        adapter.setOnItemClickListener(this)
        // The observer is bound to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        viewModel.loading.observe(this, Observer { toggleLoading(it) })
        binding.accountManagerList.setOnClickListener(ViewClickListener(0, this))
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.account_manager, menu)
        return super.onCreateOptionsMenu(menu)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other menu item goes straight to super.
        if (item.itemId == R.id.account_manager_edit) {
            editMode = !editMode
            if (editMode) {
                item.setTitle(R.string.account_manager_menu_done)
                for (bean in adapter.data) {
                    (bean as AccountManagerBean).setEditable(true)
                    bean.setShowDeleteIcon(true)
                    bean.setDeleteStatus(0)
                }
                adapter.notifyDataSetChanged()
                // With no item click listener, a tap in edit mode cannot switch accounts; the
                // listener is set again when edit mode is left.
                adapter.setOnItemClickListener(null)
                // ll_account_manager is hidden while editing and shown again on leaving edit mode.
                binding.accountManagerList.visibility = View.GONE
            } else {
                item.setTitle(R.string.account_manager_menu_edit)
                for (bean in adapter.data) {
                    (bean as AccountManagerBean).setEditable(false)
                    bean.setShowDeleteIcon(false)
                    bean.setDeleteStatus(0)
                }
                adapter.notifyDataSetChanged()
                adapter.setOnItemClickListener(this)
                binding.accountManagerList.visibility = View.VISIBLE
            }
        }
        return super.onOptionsItemSelected(item)
    }

    final override fun onResume() {
        super.onResume()
        // Only accounts saved under the current divide's id are listed.
        var infoList = AccountUtils.findAccountsByDivideId(partitionManager.divide.id)
        // Each resume lists the saved accounts anew, not after the ones already shown.
        adapter.clear()
        adapter.addAll(infoList.map { AccountManagerBean().apply { accountInfo = it } })
    }

    /**
     * Each lookup stores its ID in id, so the exception below names the first view that is
     * missing.
     */
    final override fun setContentViewByBinding() {
        val inflate =
            layoutInflater.inflate(R.layout.activity_account_manager, null, false)
        var id = R.id.ll_account_manager
        val first = ViewBindings.findChildViewById<LinearLayout>(inflate, id)
        if (first != null) {
            id = R.id.recycler_account_manager
            val second = ViewBindings.findChildViewById<RecyclerView>(inflate, id)
            if (second != null) {
                id = R.id.toolbar
                val third = ViewBindings.findChildViewById<Toolbar>(inflate, id)
                if (third != null) {
                    binding = ActivityAccountManagerBinding(
                        inflate as LinearLayout,
                        first,
                        second,
                        third,
                    )
                    setContentView(inflate)
                    return
                }
            }
        }
        // This is reached only when one of the three required views is not found in the inflated
        // layout.
        throw NullPointerException(
            "Missing required view with ID: ${
                inflate.resources.getResourceName(
                    id
                )
            }"
        )
    }
}
