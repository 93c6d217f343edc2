/*
 * Builds a tabbed bookmarks screen. It reads per-event tab labels and visibility flags from
 * AppPreferences and creates one child fragment per enabled tab: PeopleBookmarkFragment for
 * speakers and for attendees (told apart by a "book_mark_type" argument) and BoothBookmarkFragment
 * for booths. It then hands the list to BookmarkPagerAdapter. onCreateView must run first so that
 * binding is set before onViewCreated wires the pager to the tab layout and swaps each tab title
 * for a custom TextView.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.callbacks.HostActivity
import app.chat.databinding.BookmarksBinding
import app.adapters.BookmarkPagerAdapter
import app.chat.NoOpPageChangeListener
import app.config.EventConfig
import app.utils.AppPreferences
import com.torritra.agchemsummit2022.R
import com.torritra.models.FragmentWithTitle

class BookmarksTabFragment : BaseFragment() {
    lateinit var binding: BookmarksBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and without attaching; the returned root becomes the fragment's
        // view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_bookmarks, null, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireContext()

        // A stored non-empty label wins. An empty string, or a null preferences instance, falls
        // back to the string resource. Labels are keyed by eventKey, while the visibility flags
        // below are keyed by EventConfig.eventId.
        var speakersLabel = AppPreferences.getInstance(activity)
            ?.getString("SPEAKERS$eventKey", "")
        if (speakersLabel.isNullOrEmpty()) {
            speakersLabel = getString(R.string.SPEAKERS)
        }

        var delegatesLabel = AppPreferences.getInstance(activity)
            ?.getString("ATTENDEES$eventKey", "")
        if (delegatesLabel.isNullOrEmpty()) {
            delegatesLabel = getString(R.string.DELEGATES)
        }

        var boothLabel = AppPreferences.getInstance(activity)
            ?.getString("VIRTUAL_BOOTH$eventKey", "")
        // Booth labels get an extra fallback from the host activity's webTab list. The cast throws
        // if the host does not implement HostActivity. singleOrNull returns null when there are
        // zero matches or more than one, so duplicates also end at R.string.BOOTH.
        if (boothLabel.isNullOrEmpty()) {
            boothLabel = (requireActivity() as HostActivity).stateCallResponse?.webTab
                ?.singleOrNull {
                    it?.eventSectionMetaName == "VIRTUAL_BOOTH"
                }
                ?.label
            if (boothLabel.isNullOrEmpty()) boothLabel = getString(R.string.BOOTH)
        }

        // Defaults to false, and a null preferences instance yields null, which the == true checks
        // below treat as hidden.
        val speakersVisible = AppPreferences.getInstance(activity)
            ?.getBoolean("SPEAKERS_TAB_VISIBILITY" + EventConfig.eventId, false)
        val attendeesVisible = AppPreferences.getInstance(activity)
            ?.getBoolean("ATTENDEES_TAB_VISIBILITY" + EventConfig.eventId, false)
        val boothsVisible = AppPreferences.getInstance(activity)
            ?.getBoolean("BOOTHS_TAB_VISIBILITY" + EventConfig.eventId, false)

        // Tabs are always added in the order speakers, attendees, booths, skipping hidden ones.
        val tabs: MutableList<FragmentWithTitle> = ArrayList()
        if (speakersVisible == true) {
            val speakersFragment = PeopleBookmarkFragment().apply {
                arguments = Bundle().apply {
                    putString("book_mark_type", "SPEAKER")
                }
            }
            tabs.add(FragmentWithTitle(speakersLabel, speakersFragment))
        }

        if (attendeesVisible == true) {
            val attendeesFragment = PeopleBookmarkFragment().apply {
                arguments = Bundle().apply {
                    putString("book_mark_type", "ATTENDEE")
                }
            }
            tabs.add(FragmentWithTitle(delegatesLabel, attendeesFragment))
        }

        if (boothsVisible == true) {
            val boothsFragment = BoothBookmarkFragment()
            tabs.add(FragmentWithTitle(boothLabel, boothsFragment))
        }

        val pagerAdapter = BookmarkPagerAdapter(childFragmentManager, tabs)
        binding.viewPager.adapter = pagerAdapter
        // Keeps every page alive: three tabs give a limit of 2.
        binding.viewPager.offscreenPageLimit = pagerAdapter.count - 1
        // Creates one tab per adapter page from its page titles, so it must come after the adapter
        // is set.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val adapter = binding.viewPager.adapter!!
        val tabCount = adapter.count
        for (i in 0 until tabCount) {
            // Safe to force-unwrap because the loop is bounded by the same adapter count the tab
            // layout was built from.
            val tab = binding.tabLayout.getTabAt(i)!!
            tab.view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // The default title is copied first, because the custom view replaces the tab's own
            // text display.
            val title = tab.text
            val customView = layoutInflater.inflate(R.layout.tab_custom_textview, null)
                .findViewById<TextView>(R.id.tab_tittle)
            customView.text = title
            tab.customView = customView
        }
        binding.viewPager.addOnPageChangeListener(NoOpPageChangeListener())
    }
}
