/*
 * Pages through a list of photo URLs, one PhotoFragment per entry.
 */
package com.obsatro.mydrive.gui.fragments.preview.photos

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** One page per photo URL. */
class PhotoPagerAdapter(
    private val items: ArrayList<String>,
    fragmentManager: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fragmentManager, behavior) {

    /**
     * FragmentPagerAdapter calls this when it has no fragment yet for position; a position outside
     * items throws.
     */
    override fun getItem(position: Int): Fragment = PhotoFragment.newInstance(items[position])

    override fun getCount(): Int = items.size
}
