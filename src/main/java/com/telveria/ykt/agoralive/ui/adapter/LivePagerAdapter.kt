/*
 * Serves a fixed fragment list to a ViewPager. Each page's title comes from a parallel array at
 * the same position.
 */
package com.telveria.ykt.agoralive.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Only the visible fragment is resumed. titles must be at least as long as fragmentList, or
 * getPageTitle throws.
 */
class LivePagerAdapter(private val fragmentList: List<Fragment>, private val titles: Array<String>, fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
