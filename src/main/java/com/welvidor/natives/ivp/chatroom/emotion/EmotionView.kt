/*
 * Emotion picker panel that, on its first attach, inflates a pager with a tab strip, builds one
 * page per enabled EmotionCategory and forwards picks to the registered listener. The host must
 * call attach with a fragment manager and lifecycle before binding is read, and later attach calls
 * only replace the stored references. VIP categories are switched through flags on EmotionCategory
 * itself. lightTheme is read when attach builds the view and chooses the tab colors, and
 * showConfirmDialog reads it again to choose the dialog type.
 */
package com.welvidor.natives.ivp.chatroom.emotion

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.AlertDialogBuilder
import app.emotion.EmotionDialogClickListener
import app.emotion.MultiPageAdapter
import app.emotion.TabConfigurator
import app.emotion.UpdateEmotionHistoryEvent
import app.ui.binding.ViewPagerTabBinding
import colors.ColorResolver
import app.ui2.DimensionUtil
import com.welvidor.natives.ivp.common.widget.LiveAlertDialog

@AndroidEntryPoint
class EmotionView : LinearLayout {

    /**
     * Set once by attach; because binding uses !!, reading it before attach throws
     * NullPointerException.
     */
    private var _binding: ViewPagerTabBinding? = null
    val binding: ViewPagerTabBinding
        get() = _binding!!
    /**
     * Stored on every attach call, but only the first attach passes them to the pager adapter.
     */
    private var fragmentManager: FragmentManager? = null
    private var lifecycle: Lifecycle? = null
    private var emotionListener: ((EmotionCategory, Int) -> Unit)? = null
    /**
     * Public field for Java callers; setOnRecharge writes this same field.
     */
    @JvmField var onRecharge: (() -> Unit)? = null

    /** The listener gets the category and the position of the emotion picked on its page. */
    fun setEmotionListener(listener: ((EmotionCategory, Int) -> Unit)?) {
        emotionListener = listener
    }

    fun setOnRecharge(listener: (() -> Unit)?) {
        onRecharge = listener
    }

    /**
     * Guards attach so that inflation and pager setup happen once per view.
     */
    private var attached = false
    var lightTheme = true

    /**
     * Comes from the disable_vip XML attribute and is false when the attribute is absent; attach
     * applies it to the VIP categories.
     */
    private val disableVip: Boolean

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.EmotionView)
        disableVip = attrArray.getBoolean(R.styleable.EmotionView_disable_vip, false)
        attrArray.recycle()
    }

    /**
     * Must run after setupViewPager2, because TabLayoutMediator.attach needs the pager's adapter
     * to be set already.
     */
    private fun setupTabLayout(categoryList: List<EmotionCategory>) {
        com.google.android.material.tabs.TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabConfigurator(categoryList)
        ).attach()

        for (index in 0..<binding.tabLayout.tabCount) {
            // The tab layout's first child is the strip that holds one view per tab; each of those
            // views gets a 12 dp right margin.
            val margin = (binding.tabLayout.getChildAt(0) as? ViewGroup)?.getChildAt(index)
            margin?.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, DimensionUtil.dp(12), 0)
                requestLayout()
            }
        }
    }

    private fun setupViewPager2(categoryList: List<EmotionCategory>) {
        binding.viewPager.apply {
            // Keeps every category page alive off screen, so three categories give a limit of 3;
            // ViewPager2 rejects 0, so at least one category must be enabled.
            offscreenPageLimit = categoryList.size

            // Both !! need non-null values from attach; a null fragmentManager on the first attach
            // throws here.
            adapter = MultiPageAdapter(fragmentManager!!, lifecycle!!, categoryList) { category, position ->
                post {
                    emotionListener?.invoke(category, position)
                }
            }
        }
    }

    fun attach(
        fragmentManager: FragmentManager?,
        lifecycle: Lifecycle,
    ) {
        this.fragmentManager = fragmentManager
        this.lifecycle = lifecycle

        // Repeat calls stop here after the stored manager and lifecycle have been refreshed.
        if (attached) return

        // Inflated without being attached to the parent, then added as a child; each required
        // child view is looked up, and a missing one throws with its resource name.
        val view = LayoutInflater.from(context).inflate(R.layout.view_emotion, this, false)
            .also(::addView)
        val divider = view.findViewById<View>(R.id.divider) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.divider)))
        val pager = view.findViewById<ViewPager2>(R.id.emotion_pager) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.emotion_pager)))
        val tab = view.findViewById<TabLayout>(R.id.tabs) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tabs)))
        _binding = ViewPagerTabBinding(
            view as LinearLayout,
            divider,
            pager,
            tab
        )

        // These flags live on EmotionCategory, so every EmotionView shares them and the latest
        // attach decides their values.
        EmotionCategory.VIP1.enabled = !disableVip
        EmotionCategory.VIP3.enabled = !disableVip

        // Only enabled categories become pages and tabs, in the order ALL gives; the pager is set
        // up first, then the tabs.
        EmotionCategory.ALL.filter { it.enabled }.also {
            setupViewPager2(it)
            setupTabLayout(it)
        }

        // The non-light styling is applied once, here; changing lightTheme after attach does not
        // restyle the view.
        if (!lightTheme) {
            binding.root.setBackgroundColor(ColorResolver.getColor(R.color.emotion_panel_bg_light, context))
            binding.tabLayout.apply {
                // The selected text color is -1, which is opaque white as an ARGB int.
                setTabTextColors(Color.parseColor("#78849E"), -1)

                for (index in 0..<tabCount) {
                    // Uses the same strip child as the margin loop; each tab view gets the
                    // alternate selector background.
                    val tab = (binding.tabLayout.getChildAt(0) as? ViewGroup)?.getChildAt(index)
                    tab?.apply {
                        background = context.getDrawable(R.drawable.emotion_tab_selector_light)
                    }
                }
            }
            binding.divider.setBackgroundColor(Color.parseColor("#ACBCE0"))
        }

        // Set only after setup finishes, so an exception above leaves attached false.
        attached = true
    }

    /**
     * Shows an OK/Cancel dialog; the OK listener receives this view plus 0 for the light builder
     * or 1 for LiveAlertDialog, and Cancel gets no listener.
     */
    fun showConfirmDialog(content: String) {
        if (lightTheme) {
            AlertDialogBuilder(context).run {
                message = content
                setPositiveButton(R.string.imi_common_button_ok, EmotionDialogClickListener(this@EmotionView, 0))
                setNegativeButton(R.string.imi_common_button_cancel, null)
                create()
            }.show()
        } else {
            LiveAlertDialog.Builder(context).run {
                message = content
                setPositiveButtonRes(R.string.imi_common_button_ok, EmotionDialogClickListener(this@EmotionView, 1))
                setNegativeButtonRes(R.string.imi_common_button_cancel, null)
                create()
            }.show()
        }
    }

    companion object {
        @JvmStatic
        fun postEmotionsEvent(map: HashMap<String, MutableList<Int>>) {
            // A sticky post keeps the latest history event for subscribers that register later; a
            // newer sticky event of the same type replaces it.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(UpdateEmotionHistoryEvent(map))
        }
    }
}
