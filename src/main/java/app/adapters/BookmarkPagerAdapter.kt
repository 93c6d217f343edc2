/*
 * Serves a fixed list of prebuilt fragments with their titles. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torritra.models.FragmentWithTitle

/** Pages of fragments, each titled. */
class BookmarkPagerAdapter(manager: FragmentManager, private val pages: List<FragmentWithTitle>) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = pages[position].fragment

    /**
     * Same lookup as getItem, for callers that want a page's fragment directly.
     */
    fun getItemAt(position: Int): Fragment = pages[position].fragment

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence? = pages[position].title
}
