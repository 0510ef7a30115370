/*
 * Shows a tab strip over a view pager of relationship lists, and the tabs depend on whether the
 * current user is authenticated. Authenticated users get three tabs, backed by
 * RelationshipListFragment instances 0, 1 and 2. Other users get one tab, backed by instance 3.
 * TabPagerAdapter pairs each tab title with its fragment by list index.
 */
package app.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvidor.rongim.contact.RelationshipFragment as RelationshipListFragment
import app.ui2.CommonUtils
import com.welvidor.rongim.databinding.FragmentContactBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactFragment : Fragment() {

    private lateinit var binding: FragmentContactBinding

    /**
     * Read once when the fragment is constructed, and true only when the flag equals exactly 1.
     * The tab set stays fixed until the fragment is recreated.
     */
    private val isAuthenticated = CommonUtils.getUser().isAuthenticated == 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemIds: ArrayList<String>
        val fragments: ArrayList<Fragment>
        if (isAuthenticated) {
            itemIds = arrayListOf("好友", "关注", "粉丝")
            fragments = arrayListOf(
                RelationshipListFragment.newInstance(0), // 好友
                RelationshipListFragment.newInstance(1), // 关注
                RelationshipListFragment.newInstance(2) // 粉丝
            )
        } else {
            itemIds = arrayListOf("主播通讯录")
            fragments = arrayListOf(
                RelationshipListFragment.newInstance(3) // 主播通讯录
            )
        }
        // childFragmentManager is used because the pages are nested inside this fragment.
        val adapter = TabPagerAdapter(childFragmentManager, itemIds, fragments)
        binding.contactViewPager.setAdapter(adapter)
        // Setting the limit to the tab count (3 or 1) keeps every page alive, so switching tabs
        // does not rebuild a list.
        binding.contactViewPager.offscreenPageLimit = itemIds.size
        // This must run after the adapter is set, because the tab layout builds its tabs from the
        // pager's adapter.
        binding.contactTabLayout.setupWithViewPager(binding.contactViewPager)
    }

}
