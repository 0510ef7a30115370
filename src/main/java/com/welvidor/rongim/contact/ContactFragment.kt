/*
 * Hosts a tab layout linked to a view pager of relationship lists, and picks the tabs from the
 * stored user's authentication flag. onCreateView inflates the binding, and onViewCreated then
 * calls initViewPager, which needs that binding to exist. Authenticated users get three pages,
 * created with indices 0, 1 and 2. All other users get a single page created with index 3.
 */
package com.welvidor.rongim.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.databinding.FragmentContactBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactFragment : Hilt_ContactFragment() {
    private lateinit var binding: FragmentContactBinding

    /**
     * This is read once, when the fragment object is built, so a later change to the stored user
     * does not change this instance's tabs.
     */
    private val isAuthenticated = UserDao.getUser().isAuthenticated == 1

    fun initViewPager() {
        val mFragments: List<Fragment>
        val mTitles: List<String>
        if (isAuthenticated) {
            mTitles = listOf("好友", "关注", "粉丝")
            mFragments = listOf(
                RelationshipFragment.newInstance(0),
                RelationshipFragment.newInstance(1),
                RelationshipFragment.newInstance(2)
            )
        } else {
            mTitles = listOf("主播通讯录")
            mFragments = listOf(
                RelationshipFragment.newInstance(3),
            )
        }

        binding.contactViewPager.adapter =
            ContactPagerAdapter(childFragmentManager, mTitles, mFragments)
        // The limit equals the page count, for example 3 in the authenticated case, so every page
        // stays alive while the user switches tabs.
        binding.contactViewPager.offscreenPageLimit = mTitles.size
        binding.contactTabLayout.setupWithViewPager(binding.contactViewPager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
    }

    companion object {
        fun newInstance(): ContactFragment = ContactFragment()
    }
}
