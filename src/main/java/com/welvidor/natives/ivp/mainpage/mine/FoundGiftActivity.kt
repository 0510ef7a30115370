/*
 * Lists found gift packs and lets the user claim one or all of them: a tap or the menu action
 * calls sendPackages on the CyveNixViewModel. The activity observes the view model's packages,
 * loading and status LiveData to fill the adapter, toggle the loading indicator and show toasts.
 * The claim-all menu item appears only once the adapter holds data, and updateList triggers that
 * by invalidating the options menu. All observers are registered before loadUserInfo is called.
 */
package com.welvidor.natives.ivp.mainpage.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import app.love.ComponentBaseActivity
import com.welvidor.natives.emotion.R
import dagger.hilt.android.AndroidEntryPoint
import app.mine.CyveNixViewModel
import app.love.MultiItemAdapter
import app.love.OnItemClickCallback
import giftbinding.FoundGiftListActivityBinding
import app.gift3.MyGiftPack

@AndroidEntryPoint
@Route(path = "/app/activity/gift_pack")
class FoundGiftActivity : ComponentBaseActivity(18) {
    private lateinit var binding: FoundGiftListActivityBinding
    val viewModel by viewModels<CyveNixViewModel>()
    lateinit var packageAdapter: MultiItemAdapter
    lateinit var emptyView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { finish() }
        setSupportActionBar(binding.toolbar)
        emptyView = findViewById(R.id.empty)
        packageAdapter = MultiItemAdapter(ArrayList<Any>(), viewType = 8)
        // A tap sends a one-element id list. The cast expects each adapter item to be a
        // MyGiftPack, since updateList adds only MyGiftPack lists.
        packageAdapter.onItemClickListener = OnItemClickCallback { _, pack, _ -> viewModel.sendPackages(listOf((pack as MyGiftPack).id)) }
        binding.list.adapter = packageAdapter
        viewModel.packages.observe(this) {
            updateList(it)
        }
        viewModel.loading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.status.observe(this) {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }
        viewModel.loadUserInfo()
    }

    private fun updateList(it: List<MyGiftPack>) {
        packageAdapter.addAll(it)
        // An empty emission shows the empty view. A non-empty one hides it and invalidates the
        // options menu, so onCreateOptionsMenu runs again and can add the claim-all item.
        if (it.isEmpty()) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
            invalidateOptionsMenu()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // This checks the adapter rather than the LiveData, so the menu stays empty until data has
        // been added.
        if (packageAdapter.getData().isNotEmpty()) {
            menuInflater.inflate(R.menu.get_all_pack, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.get_all_pack) {
            // Setting loading directly shows the indicator at once through the observer. orEmpty
            // turns a never-set packages value into an empty id list.
            viewModel.loading.value = true
            viewModel.sendPackages(viewModel.packages.value.orEmpty().map { it.id })
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setContentViewByBinding() {
        // This must run before onCreate reads binding.toolbar, or the lateinit access throws.
        binding = FoundGiftListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FoundGiftActivity::class.java))
        }
    }
}
