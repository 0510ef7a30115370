/*
 * Base activity that runs a fixed start-up sequence in onCreate and gives subclasses shared
 * helpers. The sequence is: a pre-hook, orientation, optional EventBus registration, action bar
 * setup, content from a layout id or a binding hook, status bar styling, then the initIntent,
 * initView and initEvent hooks. setLandscape and unLightStatusBar only take effect if they are
 * called before the onCreate steps that read their flags. The helpers add a loading overlay lazily
 * and prompt for login, keeping a request code for the confirm button. They also reuse a single
 * balance dialog and skip image loads once the activity is finishing.
 */
package com.welvidor.natives.ivp.common

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.statusbar.StatusBarUtil
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.DialogUtil
import com.welvidor.natives.ivp.common.util.LiveDialogUtil
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.RechargeUtil
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

import org.greenrobot.eventbus.EventBus

/**
 * 页面基类。
 */
abstract class BaseAppCompatActivity : RxAppCompatActivity() {
    /**
     * Built by showBalanceDialog on first use and then only re-shown.
     */
    @JvmField
    protected var chargeDialog: Dialog? = null

    /**
     * Request code saved by the login prompts; 0 makes loginForPendingRequest call doLogin()
     * without a code.
     */
    private var mReqCode = 0
    /**
     * Room id read by the balance dialog's click handler, so a re-shown dialog uses the latest id.
     */
    private var mChargeRoomId: String? = null
    /**
     * Non-null once addLoadingLayout has run; it holds the container that the loading layout was
     * inflated into.
     */
    private var mLoadingLayout: View? = null
    private var mLoadingProgress: View? = null
    /**
     * True from onStart until onStop.
     */
    var active = false
        private set
    /**
     * Read only once, when onCreate requests the orientation.
     */
    private var landscape = false
    /**
     * Read in onCreate after initStatusBar, so unLightStatusBar must be called before then (for
     * example in beforeOnCreate or initStatusBar).
     */
    private var statusBarLightMode = true

    /**
     * Assigned in onCreate; reading it earlier throws, as with any unset lateinit property.
     */
    lateinit var mContext: Activity

    /**
     * Fetched from UserDao on every access, not cached.
     */
    val user: User
        get() = UserDao.getUser()

    /**
     * Checked in both onCreate and onDestroy, so it should give the same answer both times for
     * registration and unregistration to pair up.
     */
    open fun useEventBus(): Boolean {
        return false
    }

    /**
     * Runs before super.onCreate, which makes it the place to call setLandscape.
     */
    open fun beforeOnCreate() {}

    /**
     * Inflates the loading layout into the screen's root view so that showLoading and hideLoading
     * can toggle its progress view.
     */
    fun addLoadingLayout() {
        // This is the first child of the content frame; a non-ViewGroup child gives null, and then
        // nothing is inflated.
        var mainContainer = (this.window.decorView.findViewById(android.R.id.content) as ViewGroup).getChildAt(0) as? ViewGroup
        // 滚动容器只能有一个子 View，加载布局放进它的子布局中
        if (mainContainer is ScrollView || mainContainer is NestedScrollView) {
            // Both scroll containers extend FrameLayout, so the cast holds, and their single child
            // becomes the target.
            mainContainer = (mainContainer as FrameLayout).getChildAt(0) as? ViewGroup
        }
        if (mainContainer != null) {
            // Inflating with a root attaches the layout and returns the root, so the progress view
            // is looked up inside the container.
            mLoadingLayout = LayoutInflater.from(this).inflate(R.layout.layout_loading, mainContainer)
            mLoadingProgress = mLoadingLayout?.findViewById(R.id.loading_progress)
        }
    }

    open fun setContentViewByBinding() {}

    /**
     * The resource id of the layout.
     * Returns 0, called [.setContentViewByBinding]
     */
    open fun getLayoutId(): Int {
        return 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        beforeOnCreate()
        super.onCreate(savedInstanceState)
        setRequestedOrientation(if (!landscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

        // The isRegistered check prevents a second registration if this runs again.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        mContext = this

        // Action bar setup is wrapped so that a failure there does not stop the rest of onCreate.
        try {
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeButtonEnabled(true)
                actionBar.setDisplayShowCustomEnabled(true)
                actionBar.setIcon(R.drawable.ivp_common_app_icon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A positive id is used as the layout; 0 (the default) hands content creation to
        // setContentViewByBinding.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId())
        } else {
            setContentViewByBinding()
        }

        // initStatusBar runs after the content is set, and the light-mode flag is checked
        // afterwards.
        initStatusBar()

        if (statusBarLightMode) {
            StatusBarUtil.setLightMode(this)
            StatusBarUtil.setColor(this, -0x1)
        }

        // The hooks run last, after the content view exists.
        initIntent()
        initView()
        initEvent()
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Override to initialize status bar style.
     */
    open fun initStatusBar() {

    }

    /**
     * Clears the light-mode flag, so onCreate skips setLightMode and setColor.
     */
    fun unLightStatusBar() {
        statusBarLightMode = false
    }

    /**
     * Override to initialize intent data.
     */
    open fun initIntent() {}

    /**
     * Override to initialize view.
     */
    open fun initView() {}

    /**
     * Override to initialize event.
     */
    open fun initEvent() {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity and still passes the item on to super.
        if (android.R.id.home == item.getItemId()) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    open fun doLogin() {
        NavUtil.openLogin()
    }

    /**
     * Do login.
     */
    open fun doLogin(reqCode: Int) {
        // Live settings are reset here, but not in the no-argument doLogin.
        CommonData.resetLiveSettings()
        NavUtil.openLogin()
    }

    /**
     * Set toolbar title.
     */
    override fun setTitle(titleResId: Int) {
        // Only the action bar title changes; without an action bar the call does nothing.
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(titleResId)
        }
    }

    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(title)
        }
    }

    /**
     * Toast.
     */
    fun showToast(resId: Int) {
        ToastUtil.showTextRes(resId)
    }

    /**
     * Toast.
     */
    fun showToast(msg: String?) {
        ToastUtil.showText(msg)
    }

    /**
     * Clear back stack from [.getSupportFragmentManager]
     */
    fun clearBackStack() {
        // The count is read once, and one pop is issued per entry present at that moment.
        val count = supportFragmentManager.backStackEntryCount
        for (i in 0 until count) {
            supportFragmentManager.popBackStack()
        }
    }

    fun toggleLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    fun showLoading() {
        // Screens whose content comes from the binding hook get no overlay added here; showing
        // works for them only if addLoadingLayout was called.
        if (getLayoutId() > 0) {
            if (mLoadingLayout == null) {
                addLoadingLayout()
            }
        }

        if (mLoadingProgress != null) {
            mLoadingProgress!!.visibility = View.VISIBLE
        }
    }

    fun hideLoading() {
        // Hiding only changes visibility; the overlay stays in the view tree for later use.
        if (mLoadingLayout != null && mLoadingProgress != null) {
            mLoadingProgress!!.visibility = View.GONE
        }
    }

    /**
     * 直播间里显示登录对话框.
     */
    fun showLiveLoginPromptDlg(reqCode: Int) {
        // The code is stored before the dialog opens so that its confirm button can use it.
        mReqCode = reqCode
        showLiveLoginDialog()
    }

    fun showLiveLoginDialog() {
        // This is the live-room style dialog; the confirm button leads to loginForPendingRequest.
        LiveDialogUtil.showConfirmDialog(this, R.string.imi_login_prompt_dlg_msg,
                R.string.imi_login_prompt_dlg_now, R.string.imi_login_prompt_dlg_wait,
                DialogInterface.OnClickListener { _, _ -> loginForPendingRequest() })

    }

    /** 非直播间里显示登录对话框.  */
    fun showLoginPromptDlg(reqCode: Int) {
        mReqCode = reqCode
        showLoginDialog()
    }

    fun showLoginDialog() {
        // This is the standard dialog, with the same texts and confirm action as the live-room
        // one.
        DialogUtil.showConfirmDialog(this, R.string.imi_login_prompt_dlg_msg,
                R.string.imi_login_prompt_dlg_now, R.string.imi_login_prompt_dlg_wait,
                DialogInterface.OnClickListener { _, _ -> loginForPendingRequest() })
    }

    fun loginForPendingRequest() {
        // For example, mReqCode 0 calls doLogin(), while 5 calls doLogin(5); the code is kept
        // after use.
        if (mReqCode == 0) {
            doLogin()
        } else {
            doLogin(mReqCode)
        }
    }

    /**
     * 执行充值操作
     */
    fun doPay(activity: Activity?, roomId: String?, reqCode: Int) {
        // A uid of 0 or less counts as not logged in and goes to login; otherwise the recharge
        // route opens with roomId, and the result comes back under reqCode.
        if (getUid() <= 0) {
            doLogin()
            return
        }

        // 进入充值
        ARouter.getInstance().build("/sdk/activity/recharge")
                .withString("roomId", roomId)
                .navigation(activity, reqCode)
    }

    // 余额不足提示信息
    open fun showBalancePromptDlg(roomId: String?) {
        // Override to change the prompt; by default it delegates to showBalanceDialog.
        showBalanceDialog(roomId)
    }

    open fun showBalanceDialog(id: String?) {
        // The dialog is built once and then only re-shown, so its click handler reads the id from
        // the latest call.
        mChargeRoomId = id
        if (chargeDialog == null) {
            chargeDialog = DialogUtil.showSingleButtonDialog(this, R.string.imi_const_tip_charge,
                    R.string.imi_const_tip_yes, DialogInterface.OnClickListener { _, _ -> onBalanceClick(mChargeRoomId) })
        } else {
            // The isShowing check avoids calling show on a dialog that is already visible.
            if (!chargeDialog!!.isShowing) {
                chargeDialog?.show()
            }
        }
    }

    /**
     * 余额不足弹窗 确定
     *
     * @param roomId 房间
     */
    open fun onBalanceClick(roomId: String?) {
        // Default confirm action; subclasses can override it to handle the room id differently.
        RechargeUtil.openRechargeIfNeeded(roomId, 31)
    }

    fun getUid(): Int {
        return UserDao.getUserId()
    }

    /**
     * quest image(support GIF) from network.
     *
     * @param img   image view
     * @param url   image url
     * @param asGif decode bitmap as GIF or others
     */
    @JvmOverloads
    fun loadImageFromUrl(img: ImageView?, url: String?, asGif: Boolean = false) {
        // Loads are skipped once the activity is finishing.
        if (mContext.isFinishing) {
            return
        }
        if (asGif) {
            BitmapHelper.loadGif(mContext as Activity, img, url)
        } else {
            BitmapHelper.loadImage(mContext as Activity, img, url)
        }
    }

    /**
     * quest image(support GIF) from network.
     *
     * @param img   image view
     * @param url   image url
     * @param asGif decode bitmap as GIF or others
     */
    fun loadImageFromUrl(img: ImageView?, url: String?, asGif: Boolean, fallbackResource: Int) {
        // Same as the overload above, but fallbackResource is passed on to the helper.
        if (mContext.isFinishing) {
            return
        }
        if (asGif) {
            BitmapHelper.loadGifWithFallback(mContext as Activity, img, url, fallbackResource)
        } else {
            BitmapHelper.loadImageWithFallback(mContext as Activity, img, url, fallbackResource)
        }
    }

    public override fun onStart() {
        super.onStart()
        // Lets callers check whether the activity is currently started.
        active = true
    }

    public override fun onStop() {
        super.onStop()
        active = false
    }

    /**
     * 在 onCreate 之前调用以横屏显示
     */
    fun setLandscape() {
        // Only read in onCreate, so it must be called before onCreate runs.
        landscape = true
    }
}
