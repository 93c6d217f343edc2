/*
 * Shows exhibitor central's pages in a ViewPager2 with matching tabs, and the booth's name loaded
 * through this page's CentralPage view model. The pager, its tabs and the starting page all index
 * the same pages list. The order of that list therefore decides both the tab titles and the page
 * that an EC_NAVIGATION_PAGE argument selects.
 */
package app.exhibitor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.chat.ResponseObserver
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torritra.agchemsummit2022.R

/** Exhibitor central's home: the booth's name over its pages, opened on page EC_NAVIGATION_PAGE. */
class ExhibitorHomeFragment : CentralPage(R.layout.fragment_exhibitor_home) {
    /** The pages, in the order EC_NAVIGATION_PAGE counts them. */
    val pages: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.EC_SETUP to { ExhibitorSetupFragment() },
        R.string.EC_BOOTH to { ExhibitorSectionFragment() },
        R.string.EC_DETAILS to { app.observers.ExhibitorDetailFragment() },
        R.string.EC_DESCRIPTION to { app.main.ExhibitorDescFragment() },
        R.string.PROFILE to { ExhibitorProfileFragment() },
        R.string.SETTINGS to { ExhibitorSettingsFragment() },
        R.string.EC_TEAM to { ExhibitorTeamFragment() },
        R.string.EC_CONTACT to { ExhibitorFormFragment() },
        R.string.PRODUCTS to { app.observers.ProductFragment() },
        R.string.EC_IMAGES to { app.observers.ProductImagesFragment() },
        R.string.EC_VIDEOS to { app.observers.ProductVideosFragment() },
        R.string.EC_LINKS to { ExhibitorPageFragment() },
        R.string.EC_ANALYTICS to { ExhibitorTabFragment() },
        R.string.EC_VISITORS to { ExhibitorPanelFragment() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<ViewPager2>(R.id.viewPager)
        pager.adapter = object : FragmentStateAdapter(this) {
            // Fourteen pages, indices 0 to 13.
            override fun getItemCount() = pages.size

            // Each call builds a new fragment from the stored factory, because
            // FragmentStateAdapter needs a fresh instance for each position.
            override fun createFragment(position: Int) = pages[position].second()
        }
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabLayout), pager) { tab, i -> tab.setText(pages[i].first) }.attach()
        // Missing arguments or a missing key give page 0. For example, 7 opens the contact form.
        // The false argument makes the pager jump there without scrolling through the pages in
        // between.
        pager.setCurrentItem(arguments?.getInt("EC_NAVIGATION_PAGE") ?: 0, false)
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        showText { it.name }
    }
}
