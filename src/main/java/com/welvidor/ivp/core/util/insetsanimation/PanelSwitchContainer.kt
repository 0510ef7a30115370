/*
 * Switches the bottom area of a screen between the soft keyboard and a set of panels stacked in
 * panelContainer, and reports each state through the onPanel, onKeyboard and onNone callbacks.
 * setupPanelSwitch must run first: it stores the container and EditText, restores the last
 * keyboard height from SharedPreferences to size the container, and wires a KeyboardInsetsCallback
 * and a ContentInsetsListener. Going from keyboard to panel is two steps: switchToPanel parks the
 * panel in pendingPanelView and hides the keyboard, then onKeyboardHide shows it. keyboardShowing,
 * panelContainer visibility and insetsPadding are the shared state every method reads.
 */
package com.welvidor.ivp.core.util.insetsanimation

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.PanelInputTouchListener
import com.welvidor.ivp.core.di.DefaultPrefs
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.graphics.Insets as EdgeInsets
import insets.ContentInsetsListener
import insets.KeyboardInsetsCallback
import javax.inject.Inject
import kotlin.jvm.JvmOverloads
import app.ui2.CommonUtils
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import app.view.InsetsCompat
import app.view.PaddingUtils

@AndroidEntryPoint
open class PanelSwitchContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Hilt_PanelSwitchContainer(context, attrs) {
    var onPanel: ((View) -> Unit)? = null
    /**
     * Called from onKeyboardShow with the new height; the view argument is null at that call.
     */
    var onKeyboard: ((Int, View?) -> Unit)? = null
    /**
     * Gets false when hidePanel leaves nothing open and true when the keyboard hides with no panel
     * showing; both paths fire only after some panel has been opened.
     */
    var onNone: ((Boolean) -> Unit)? = null

    var keyboardMonitor: KeyboardInsetsCallback? = null
    var layoutHelper: ContentInsetsListener? = null
    private var keyboardShowing = false
    var keyboardHeight = 0
        private set
    /**
     * Panel waiting for the keyboard to finish hiding; onKeyboardHide shows it and clears it.
     */
    private var pendingPanelView: View? = null
    /**
     * Set when insets arrive before setupPanelSwitch; showPanel applies the child padding later.
     */
    private var pendingPaddingUpdate = false
    private var currentPanelView: View? = null
    /**
     * Becomes true on the first showPanel and is never reset here, so onNone stays silent until a
     * panel has been shown once.
     */
    private var panelOpened = false

    @Inject
    @DefaultPrefs
    lateinit var sp: SharedPreferences

    /**
     * Set by setupPanelSwitch; hidePanel, showPanel and setContentView read it unchecked and throw
     * if they run before that.
     */
    private lateinit var panelContainer: FrameLayout
    private lateinit var editText: EditText
    private var currentContentView: View? = null

    private var insetsPadding: EdgeInsets = EdgeInsets.NONE

    /**
     * Closes the panel before the keyboard and returns true when it consumed the back press.
     */
    fun onBackPressed(): Boolean {
        return when {
            isPanelVisible -> {
                hidePanel()
                true
            }

            keyboardShowing -> {
                if (::editText.isInitialized) {
                    CommonUtils.hideKeyboard(editText)
                }
                true
            }

            else -> false
        }
    }

    open fun onPanelHide() {}

    fun hidePanel() {
        LogHolder.logger.logInfo()
        currentPanelView = null
        panelContainer.visibility = GONE
        // Restores the bottom inset that showPanel set to 0.
        setPadding(insetsPadding.left, 0, insetsPadding.right, insetsPadding.bottom)
        // The container was just set to GONE, so this reduces to "keyboard down and a panel opened
        // before".
        if (!isPanelVisible && !keyboardShowing && panelOpened) {
            onNone?.invoke(false)
        }
    }

    /** Closes the open panel and the keyboard: the screen's initial state. */
    fun backToInit() {
        if (isPanelVisible) hidePanel()
        if (keyboardShowing && ::editText.isInitialized) {
            CommonUtils.hideKeyboard(editText)
        }
    }

    /** True while the soft keyboard is up. */
    fun isKeyboardVisible(): Boolean = keyboardShowing

    /** Whether the keyboard is sliding in or out. */
    fun isAnimating(): Boolean = keyboardMonitor?.animating == true

    /**
     * Is false before setup even if the keyboard is up.
     */
    fun isPanelActive(): Boolean {
        return ::panelContainer.isInitialized && (isPanelVisible || keyboardShowing)
    }

    fun switchToPanel(panelView: View) {
        val panelVisible = isPanelVisible
        LogHolder.logger.logInfo()
        when {
            // Keyboard up and no panel: flag both inset handlers, park the panel, and hide the
            // keyboard; onKeyboardHide shows the parked panel.
            keyboardShowing && !panelVisible -> {
                keyboardMonitor?.panelSwitching = true
                layoutHelper?.panelSwitching = true
                pendingPanelView = panelView
                if (::editText.isInitialized) {
                    CommonUtils.hideKeyboard(editText)
                }
            }

            panelVisible -> {
                when {
                    ::panelContainer.isInitialized && panelContainer.childCount > 1 &&
                        currentPanelView != null -> {
                        // With several panels, tapping another panel swaps them, and tapping the
                        // open one goes back to the keyboard.
                        if (currentPanelView != panelView) {
                            showPanel(panelView)
                        } else {
                            keyboardMonitor?.panelSwitching = true
                            layoutHelper?.panelSwitching = true
                            showKeyboard()
                        }
                    }

                    else -> {
                        keyboardMonitor?.panelSwitching = true
                        layoutHelper?.panelSwitching = true
                        showKeyboard()
                    }
                }
            }

            else -> {
                showPanel(panelView)
            }
        }
    }

    /**
     * Always raises the keyboard, flagging a panel switch only when a panel was showing.
     */
    fun resetPanelState() {
        if (isPanelVisible) {
            keyboardMonitor?.panelSwitching = true
            layoutHelper?.panelSwitching = true
        }
        showKeyboard()
    }

    val isPanelVisible: Boolean
        get() = if (::panelContainer.isInitialized && panelContainer.visibility == VISIBLE) {
            true
        } else {
            false
        }

    fun setupPanelSwitch(
        contentParent: ViewGroup,
        panelContainer: FrameLayout,
        editText: EditText,
        inputVisible: Boolean,
    ) {
        this.panelContainer = panelContainer
        this.editText = editText
        // Without visible input, the views are still stored, but no listeners are attached.
        if (!inputVisible) {
            return
        }
        val savedHeight = sp.getInt(LAST_INPUT_HEIGHT, 0)
        LogHolder.logger.logDebug()
        // 0 is the default when nothing is stored, so the container keeps its layout height.
        if (savedHeight != 0) {
            keyboardHeight = savedHeight
            setPanelHeight(savedHeight)
        }
        this.editText.setOnTouchListener(PanelInputTouchListener(3, this))
        keyboardMonitor = KeyboardInsetsCallback(
            panelContainer,
            ::hidePanel,
            ::onKeyboardShow,
            ::onKeyboardHide,
        )
        // One monitor serves as both insets listener and insets animation callback.
        InsetsCompat.setInsetsListener(this, keyboardMonitor!!)
        PaddingUtils.setInsetsAnimationCallback(this, keyboardMonitor!!)
        // Runs after panelContainer is assigned because the new ContentInsetsListener takes it.
        setContentView(contentParent)
    }

    private fun onKeyboardHide(animated: Boolean) {
        keyboardShowing = false
        LogHolder.logger.logInfo()
        // A parked panel wins; otherwise a visible panel triggers the onPanelHide hook instead of
        // onNone.
        if (pendingPanelView != null) {
            showPanel(pendingPanelView!!)
            pendingPanelView = null
        } else if (!isPanelVisible) {
            if (panelOpened) {
                onNone?.invoke(true)
            }
        } else {
            onPanelHide()
        }
    }

    private fun onKeyboardShow(height: Int, animated: Boolean) {
        LogHolder.logger.logInfo()
        keyboardShowing = true
        keyboardHeight = height
        // Saves every new height so the next setupPanelSwitch can size the panel before the
        // keyboard opens.
        sp.edit().putInt(LAST_INPUT_HEIGHT, height).apply()
        onKeyboard?.invoke(height, null)
    }

    fun showKeyboard() {
        if (::editText.isInitialized) {
            CommonUtils.showKeyboard(editText)
        }
    }

    fun setContentView(contentView: View) {
        // The same view again is a no-op, so repeated calls do not pile up listeners.
        if (currentContentView == contentView) {
            LogHolder.logger.logInfo()
            return
        }
        if (currentContentView != null) {
            // Detaches the old view's listener before the new one replaces layoutHelper.
            InsetsCompat.setInsetsListener(currentContentView!!, null)
        }

        layoutHelper = ContentInsetsListener(contentView, panelContainer)
        InsetsCompat.setInsetsListener(contentView, layoutHelper!!)
        currentContentView = contentView
    }

    fun showPanel(panelView: View) {
        LogHolder.logger.logInfo()
        pendingPanelView = null
        currentPanelView = panelView
        panelOpened = true
        if (pendingPaddingUpdate) {
            pendingPaddingUpdate = false
            updateChildPadding()
        }

        panelContainer.run {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Only children whose id equals panelView.id stay visible; if no child matches,
                // the container shows with every child hidden.
                child!!.visibility = if (child.id == panelView.id) VISIBLE else GONE
            }

            visibility = VISIBLE
            // Clears this view's bottom padding while the panel is open; hidePanel puts it back.
            this@PanelSwitchContainer.setPadding(
                insetsPadding.left,
                0,
                insetsPadding.right,
                0,
            )
        }
        onPanel?.invoke(panelView)
    }

    private fun updateChildPadding() {
        if (!::panelContainer.isInitialized) {
            pendingPaddingUpdate = true
            return
        }

        for (i in 0 until panelContainer.childCount) {
            val child = panelContainer.getChildAt(i)
            // Every child gets the bottom inset as its padding, replacing any other padding it
            // had.
            child!!.setPadding(0, 0, 0, insetsPadding.bottom)
        }
    }

    private fun setPanelHeight(keyboardHeight: Int) {
        val container = panelContainer

        if (container.height != keyboardHeight) {
            LogHolder.logger.logDebug()
            DimensionUtil.setHeight(keyboardHeight, container)
        } else {
            LogHolder.logger.logDebug()
        }
    }

    fun updateInsets(insetsPadding: EdgeInsets) {
        // Only the bottom is compared: from (0,0,0,48), the update (16,0,16,48) is dropped whole,
        // left and right included.
        if (this.insetsPadding.bottom != insetsPadding.bottom) {
            this.insetsPadding = insetsPadding
            updateChildPadding()
        }
    }

    companion object {
        private const val LAST_INPUT_HEIGHT = "keyboard_height"
    }
}
