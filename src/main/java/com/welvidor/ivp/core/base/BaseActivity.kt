/*
 * Gives activities a shared onCreate sequence: edge-to-edge setup, optional event bus
 * registration, content view, status bar styling, an insets listener on the content root, and
 * toolbar back navigation. Subclasses provide content through a nonzero layout id or by overriding
 * setContentViewByBinding. They can also hook beforeOnCreate, initStatusBar and useEventBus. The
 * active flag follows onStart and onStop. The loading helpers look up overlay views by id and
 * quietly skip any the layout lacks.
 */
package com.welvidor.ivp.core.base

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import org.greenrobot.eventbus.EventBus as MessageBus
import app.activity.callback.PhotoActionDispatcher
import colors.ColorResolver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat as WindowInsetsInfo
import androidx.core.graphics.Insets as PaddingInsets
import androidx.activity.enableEdgeToEdge
import app.ui2.WindowUtils

import com.welvidor.natives.ivp.resource.R

abstract class BaseActivity : AppCompatActivity() {

    /**
     * True only between onStart and onStop; other classes can read it but only this class sets it.
     */
    var active = false
        private set

    /**
     * Read once in onCreate after initStatusBar, so it only matters if changed before that check.
     */
    private var statusBarLightMode = true // 是否将状态栏文字调为暗色
    lateinit var context : Context

    open fun setContentViewByBinding() {}

    open fun getLayoutId(): Int = 0

    open fun initStatusBar() {
    }

    /**
     * Runs before super.onCreate. An override that skips super loses edge-to-edge.
     */
    open fun beforeOnCreate() {
        enableEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeOnCreate()
        super.onCreate(savedInstanceState)
        // Assigned after super.onCreate, so reading it earlier throws
        // UninitializedPropertyAccessException.
        context = this
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (useEventBus() && !MessageBus.getDefault().isRegistered(this)) {
            MessageBus.getDefault().register(this)
        }
        // A layout id of 0 means none: takeIf yields null and the elvis falls back to
        // setContentViewByBinding.
        getLayoutId().takeIf { it != 0 }?.let { setContentView(it) }
            ?: setContentViewByBinding()
        initStatusBar()
        if (statusBarLightMode) {
            WindowUtils.setLightStatusBars(this)
        }

        // 为内容视图设置窗口边距监听
        val content = findViewById<FrameLayout>(android.R.id.content)
        // Only runs when a content view was set; child 0 is the activity's root view.
        if(content.childCount != 0){
            val childAt = content.getChildAt(0)
            val photoActionDispatcher = PhotoActionDispatcher(this, content, childAt, 1)
            ViewCompat.setOnApplyWindowInsetsListener(content, photoActionDispatcher)
        }
        WindowUtils.setDefaultSystemBarStyle(this)

        // The toolbar is optional. Its up arrow is handled in onOptionsItemSelected.
        findViewById<Toolbar>(R.id.toolbar)?.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on useEventBus returning the same value as in onCreate; otherwise the activity
        // can stay registered.
        if (useEventBus() && MessageBus.getDefault().isRegistered(this)) {
            MessageBus.getDefault().unregister(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishes the activity but still returns the superclass result.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 是否使用eventBus
     */
    open fun useEventBus(): Boolean {
        return false
    }


    override fun onStart() {
        super.onStart()
        active = true
    }
    override fun onStop() {
        super.onStop()
        active = false
    }

    fun showLoading(hint: String = "", translucent: Boolean = false) {
        findViewById<ConstraintLayout?>(R.id.root_page_loading)?.apply {
            visibility = View.VISIBLE
            // A color of 0 is fully transparent, so the overlay has no tint unless translucent is
            // set.
            setBackgroundColor(if (translucent) ColorResolver.getColor(R.color.imi_translucent, this@BaseActivity) else 0)
        }
        findViewById<ProgressBar?>(R.id.page_loading_progress)?.visibility = View.VISIBLE
        findViewById<TextView?>(R.id.page_loading_text)?.text = hint
    }

    fun hideLoading() {
        // Text and background are not reset; the next showLoading overwrites them.
        findViewById<ConstraintLayout?>(R.id.root_page_loading)?.visibility = View.GONE
        findViewById<ProgressBar?>(R.id.page_loading_progress)?.visibility = View.GONE
    }

    fun toggleLoading(show: Boolean, hint: String = "", translucent: Boolean = false) {
        if (show) {
            showLoading(hint, translucent)
        } else {
            hideLoading()
        }
    }

    open fun unLightStatusBar() {
        // Takes effect only if called before onCreate checks the flag, for example in
        // beforeOnCreate or initStatusBar.
        statusBarLightMode = false
    }

     /**
      * Splits the insets. The top goes to contentView's top padding and its other paddings are
      * kept. Left, right and bottom go to rootView with a top of 0. For insets (0, 80, 0, 48),
      * contentView gets top 80 and rootView gets bottom 48.
      */
     open fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsInfo,
        persistentInsets: PaddingInsets
    ): WindowInsetsInfo {

        val top = persistentInsets.top
        contentView.setPadding(
            contentView.paddingLeft,
            top,
            contentView.paddingRight,
            contentView.paddingBottom
        )

        rootView.setPadding(
            persistentInsets.left,
            /** the top inset goes to [contentView] only */
            0,
            persistentInsets.right,
            persistentInsets.bottom
        )
        /** Mark that we have consumed insets */
        return WindowInsetsInfo.CONSUMED
    }


}
