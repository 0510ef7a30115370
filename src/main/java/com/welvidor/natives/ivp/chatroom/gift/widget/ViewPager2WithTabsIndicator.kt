/*
 * Draws a row of indicator dots, one per ViewPager2 page, and ties the pages to a set of tab views
 * through one page range per tab. Size, margin, orientation, gravity, drawables, animators and an
 * infinite flag come from PagerIndicator XML attributes and are read once in init, with negatives
 * and zero ids replaced by defaults. setup stores the pager, ranges and tabs, registers the
 * page-change callback and builds the dots; setRanges swaps the ranges and rebuilds them.
 * updateSelectedTab then selects the tab whose range holds the current page and shows only that
 * range's dots. setup must come before any other call, because the lateinit fields are read
 * unchecked.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.border.LifecycleHelper
import app.callback.IndexCallback
import com.welvidor.natives.ivp.chatroom.entity.SelectedGift
import app.cyvenix.PageChangeListener
import util.Logger
import kotlin.ranges.IntRange as RangeBase
import kotlin.ranges.IntRange as TabRange
import app.ui.CurveInterpolator
import com.welvidor.natives.ivp.sdk.R
import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
class ViewPager2WithTabsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DefaultLifecycleObserver {

    /**
     * Reading this or the other lateinit fields before setup throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewpager: ViewPager2

    //指示标
    lateinit var rangeList: List<RangeBase>
    /**
     * Pairs by index with rangeList: tab i is selected when the current page lies in rangeList[i].
     */
    lateinit var tabViews: List<View>

    var onPageSelected: IndexCallback? = null
    /**
     * Called by updateSelectedTab with the index of the tab it selects.
     */
    var onTabSelected: IndexCallback? = null

    // 指示器的属性
    private var indicatorMargin = -1
    /**
     * -1 means the attribute was not given; init turns any negative size or margin into 5 dp.
     */
    private var indicatorWidth = -1
    private var indicatorHeight = -1
    private var animatorResId = R.animator.alpha
    /**
     * 0 means no reverse animator; createAnimator then reuses animatorResId with a
     * CurveInterpolator.
     */
    private var animatorReverseResId = 0
    var selectedDrawableResId = R.drawable.indicator_rectangle_shrink
    var unselectedDrawableResId = R.drawable.indicator_rectangle_shrink

    var selectedIndex = -1

    /**
     * When true, rebuildIndicators hides the first and last dots.
     */
    private var infinite = false

    /**
     * Each out/in pair is inflated from the same resource; the Immediate copies have duration 0
     * and are the ones rebuildIndicators uses for new dots.
     */
    val mAnimatorOut: Animator
    private val mImmediateAnimatorOut: Animator
    val mAnimatorIn: Animator
    private val mImmediateAnimatorIn: Animator
    /**
     * The page-change callback that setup registers on the pager; it is constructed with this
     * view.
     */
    private val lifecycleObserver: PageChangeListener

    override fun onCreate(owner: LifecycleOwner) = LifecycleHelper.onCreate(owner)
    override fun onStart(owner: LifecycleOwner) = LifecycleHelper.onStart(owner)
    override fun onResume(owner: LifecycleOwner) = LifecycleHelper.onResume(owner)
    override fun onStop(owner: LifecycleOwner) = Unit
    override fun onPause(owner: LifecycleOwner) = Unit
    /**
     * Each of the four animators is cancelled only if it is still running.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (mAnimatorIn.isRunning) {
            mAnimatorIn.cancel()
        }
        if (mAnimatorOut.isRunning) {
            mAnimatorOut.cancel()
        }
        if (mImmediateAnimatorIn.isRunning) {
            mImmediateAnimatorIn.cancel()
        }
        if (mImmediateAnimatorOut.isRunning) {
            mImmediateAnimatorOut.cancel()
        }
    }

    init {
        // 获取自定义属性
        if (attrs != null) {
            // Orientation is vertical only when ci_orientation equals VERTICAL, so a missing value
            // (-1) gives horizontal, and a missing or negative ci_gravity falls back to CENTER;
            // recycle frees the TypedArray after reading.
            context.obtainStyledAttributes(attrs, R.styleable.PagerIndicator).apply {
                indicatorWidth = getDimensionPixelSize(R.styleable.PagerIndicator_ci_width, -1)
                indicatorHeight = getDimensionPixelSize(R.styleable.PagerIndicator_ci_height, -1)
                indicatorMargin = getDimensionPixelSize(R.styleable.PagerIndicator_ci_margin, -1)
                animatorResId = getResourceId(R.styleable.PagerIndicator_ci_animator, R.animator.alpha)
                animatorReverseResId = getResourceId(R.styleable.PagerIndicator_ci_animator_reverse, 0)
                selectedDrawableResId =
                    getResourceId(R.styleable.PagerIndicator_ci_drawable, R.drawable.indicator_rectangle_shrink)
                unselectedDrawableResId =
                    getResourceId(R.styleable.PagerIndicator_ci_drawable_unselected, selectedDrawableResId)
                setOrientation(if (getInt(R.styleable.PagerIndicator_ci_orientation, -1) == VERTICAL) VERTICAL else HORIZONTAL)
                setGravity(getInt(R.styleable.PagerIndicator_ci_gravity, -1).let { if (it < 0) Gravity.CENTER else it })
                infinite = getBoolean(R.styleable.PagerIndicator_ci_infinite, false)
                recycle()
            }
        }

        // 设置宽度，大小，间隔，默认为5dp
        indicatorWidth =
            if (indicatorWidth < 0) (resources.displayMetrics.density * 5 + 0.5f).toInt() else indicatorWidth
        // The same rounding is applied to width, height and margin: density 2.75 gives (13.75 +
        // 0.5).toInt() = 14 px.
        indicatorHeight =
            if (indicatorHeight < 0) (resources.displayMetrics.density * 5 + 0.5f).toInt() else indicatorHeight
        indicatorMargin =
            if (indicatorMargin < 0) (resources.displayMetrics.density * 5 + 0.5f).toInt() else indicatorMargin

        // 获取动画
        if (animatorResId == 0) {
            // A resource id of 0 falls back to the alpha animator, so the animator inflation below
            // always has a real id.
            animatorResId = R.animator.alpha
        }

        // loadAnimator inflates a new instance on every call, so all four animators are
        // independent objects.
        mAnimatorOut = AnimatorInflater.loadAnimator(context, animatorResId)
        mImmediateAnimatorOut = AnimatorInflater.loadAnimator(context, animatorResId).apply {
            duration = 0
        }
        mAnimatorIn = createAnimator(context)
        mImmediateAnimatorIn = createAnimator(context).apply {
            duration = 0
        }

        // 设置选中和未选中的Drawable，默认使用indicator_rectangle_shrink
        if (selectedDrawableResId == 0) {
            selectedDrawableResId = R.drawable.indicator_rectangle_shrink
        }

        unselectedDrawableResId =
            if (unselectedDrawableResId != 0) unselectedDrawableResId else selectedDrawableResId
        lifecycleObserver = PageChangeListener(this)
    }

    /**
     * One animator is reused for every dot in a rebuild: it is finished if still running,
     * retargeted to the new dot and restarted, so only the most recent dot holds it.
     */
    private fun addIndicatorView(orientation: Int, resId: Int, animator: Animator) {
        //先结束上一次的动画
        if (animator.isRunning) {
            animator.end()
            animator.cancel()
        }
        val imageView = ImageView(context).apply {
            setImageResource(resId)
        }
        addView(imageView)
        // addView without params gives the view LinearLayout.LayoutParams, so this cast holds.
        val params = imageView.layoutParams as LayoutParams
        // Margins are set on both sides along the layout direction, so adjacent dots sit 2 ×
        // indicatorMargin apart.
        if (orientation == HORIZONTAL) {
            params.rightMargin = indicatorMargin
            params.leftMargin = indicatorMargin
        } else {
            params.bottomMargin = indicatorMargin
            params.topMargin = indicatorMargin
        }
        imageView.layoutParams = params
        animator.setTarget(imageView)
        animator.start()
    }

    /**
     * 创建动画
     */
    private fun createAnimator(context: Context): Animator {
        // Without a reverse animator, the in animation is the same resource as the out one, given
        // a CurveInterpolator(3).
        if (animatorReverseResId == 0) {
            return AnimatorInflater.loadAnimator(context, animatorResId).apply {
                interpolator = CurveInterpolator(3)
            }

        } else {
            return AnimatorInflater.loadAnimator(context, animatorReverseResId)
        }
    }

    /**
     * Binds the pager, the page range of each tab and the tab views; each page change then moves
     * the dot and selects the tab whose range holds the page.
     */
    fun setup(viewPager: ViewPager2, ranges: List<RangeBase>, tabs: List<View>) {
        mViewpager = viewPager
        rangeList = ranges
        tabViews = tabs
        // Unregistering first keeps repeated setup calls from registering the same callback twice.
        viewPager.unregisterOnPageChangeCallback(lifecycleObserver)
        viewPager.registerOnPageChangeCallback(lifecycleObserver)
        rebuildIndicators()
    }

    /** The pages changed: new tab ranges, and the dots rebuilt for the new page count. */
    fun setRanges(ranges: List<RangeBase>) {
        rangeList = ranges
        rebuildIndicators()
    }

    /**
     * 重新生成指示点
     */
    private fun rebuildIndicators() {
        removeAllViews()
        // The !! throws if the pager has no adapter yet; a count of 0 leaves no dots.
        val count = mViewpager.adapter!!.itemCount
        Logger.log()
        if (count <= 0) {
            return
        }
        val currentItem = mViewpager.currentItem
        val orientation = orientation
        // Dot i stands for page i; only the current page gets the selected drawable.
        for (i in 0 until count) {
            if (currentItem == i) {
                addIndicatorView(orientation, selectedDrawableResId, mImmediateAnimatorOut)
            } else {
                addIndicatorView(orientation, unselectedDrawableResId, mImmediateAnimatorIn)
            }
        }
        // INVISIBLE keeps their space: with 5 pages, dots 0 and 4 are hidden but the middle three
        // stay in place.
        if (infinite) {
            getChildAt(0).visibility = INVISIBLE
            getChildAt(count - 1).visibility = INVISIBLE
        }
    }

    /**
     * A gift picked from outside the pager (a navigation target) brings its page into view; a
     * gift picked on the pager itself is already shown.
     */
    fun onGiftSelected(gift: SelectedGift?) {
        // Only navigation picks on a different page move the pager, and smoothScroll false jumps
        // without scrolling through pages.
        if (gift != null && gift.navigation && mViewpager.currentItem != gift.pageIndex) {
            mViewpager.setCurrentItem(gift.pageIndex, false)
        }
    }

    /**
     * [rangeList]中选中指定的tab
     *
     * @param [tabCount]要更新显示状态的指示点数量
     */
    fun updateSelectedTab(tabCount: Int) {
        // Example: ranges 0..2 and 3..5 with current page 4 select tab 1, call onTabSelected(1),
        // and of the first tabCount dots show only 3 to 5. The method returns after the first
        // matching range, so a page in no range changes nothing.
        val currentItem = mViewpager.currentItem
        rangeList.forEachIndexed { position, rangeBase ->
            val range = rangeBase as TabRange
            val start = range.start
            // last is inclusive, so start..end covers every page of the range.
            val end = range.last
            if (currentItem in start..end) {
                tabViews.forEachIndexed { index, view ->
                    val isSelected = position == index
                    view.isSelected = isSelected
                    if (isSelected) {
                        onTabSelected?.invoke(index)
                    }
                }
                repeat(tabCount) { i ->
                    val visible = i in start..end
                    // getChildAt returns null past the last dot, so a tabCount above the dot count
                    // is skipped through the safe call.
                    getChildAt(i)?.visibility = if (visible) View.VISIBLE else View.GONE
                }
                return
            }
        }
    }
}
