/*
 * Builds one ViewPager page per inner list in pages: an empty list becomes a centred hint
 * TextView, and any other list becomes a ListView backed by FamilyListAdapter(1), with item clicks
 * routed to ItemClickHandler(2, activity). Tab titles come from a string array loaded once at
 * construction. pages must be assigned before the pager asks for pages, and the view added to the
 * container doubles as the page key.
 */
package app.family

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.ui.ItemClickHandler
import app.ui2.unboxIntOrZero
import colors.ColorResolver
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity
import com.welvidor.natives.ivp.sdk.R as SdkR

class FamilyRankPagerAdapter(private val activity: IvpFamilyRankListActivity) : PagerAdapter() {
    private val titles: Array<String>
    var pages: List<List<Any?>>? = null

    init {
        // getPageTitle indexes this array by page position, so it needs at least as many entries
        // as pages has lists.
        titles = activity.resources.getStringArray(R.array.imi_family_ranks)
    }

    override fun destroyItem(container: ViewGroup, position: Int, someObject: Any) {
        container.removeView(someObject as View)
    }

    override fun getCount(): Int {
        // A null pages reports zero pages, so the pager builds nothing until a list is assigned.
        return pages?.size.unboxIntOrZero()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles.get(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // pages is taken as non-null here because the pager only asks for positions below
        // getCount.
        if (pages!![position].isEmpty()) {
            val emptyPage = TextView(container.context)
            // -1 is MATCH_PARENT for both width and height.
            emptyPage.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
            emptyPage.setText(SdkR.string.imi_empty_page_hint)
            emptyPage.setTextColor(
                ColorResolver.resolveColor(
                    R.color.imi_text_color,
                    emptyPage.getContext()
                )
            )
            emptyPage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
            emptyPage.setGravity(Gravity.CENTER)
            container.addView(emptyPage)
            return emptyPage
        }
        val listView: View = ListView(container.context)
        listView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))

        val list = pages!![position]

        val adapter = FamilyListAdapter(1)
        adapter.items = list
        adapter.notifyDataSetChanged()

        val listView_ = listView as ListView
        listView_.adapter = adapter
        listView_.divider = listView_.context.getDrawable(R.drawable.ivp_listitem_divider)

        val clickListener: OnItemClickListener = ItemClickHandler(2, activity)
        listView_.onItemClickListener = clickListener

        // The added view is also the page key. isViewFromObject matches it by identity and destroyItem
        // removes it.
        container.addView(listView_)
        return listView_
    }

    override fun isViewFromObject(view: View, someObject: Any): Boolean {
        return view === someObject
    }
}
