/*
 * Hosts the profile's pages in a tabbed pager and links out to the profile sections screen and the
 * settings page. The view model is shared with the activity, so this page observes its error even
 * though the request is made elsewhere. Tab titles come from the pager adapter. The settings page
 * replaces this one inside frmProfileContainer and is pushed on the back stack.
 */
package app.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.adapters.BookmarkPagerAdapter
import app.chat.ResponseObserver
import app.observers.UserProfileFragment
import app.onboarding.LookingForFragment
import com.google.android.material.tabs.TabLayout
import com.torritra.agchemsummit2022.R
import com.torritra.models.FragmentWithTitle
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import com.torritra.viewmodels.user.ProfileSettingViewModel

/** ProfileActivity's profile page: the profile's parts as tabs; its host's profile request fails here (kind 27). */
class ProfileDetailsFragment : Fragment() {
    /**
     * activityViewModels returns the same instance the host activity and its other fragments get,
     * so one profile request serves them all.
     */
    private val viewModel: ProfileSettingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        val pager = view.findViewById<ViewPager>(R.id.vpProfile)
        // childFragmentManager owns the eight pages, so they are created and destroyed with this
        // fragment. The list order, from Profile to About, is the tab order.
        pager.adapter = BookmarkPagerAdapter(childFragmentManager, listOf(
            FragmentWithTitle(getString(R.string.PROFILE), UserProfileFragment()),
            FragmentWithTitle(getString(R.string.EDIT_PROFILE), app.onboarding.ProfileEditFragment()),
            FragmentWithTitle(getString(R.string.INDUSTRY), app.onboarding.IndustryFragment()),
            FragmentWithTitle(getString(R.string.SOCIAL_LINKS), app.onboarding.ProfileSettingFragment()),
            FragmentWithTitle(getString(R.string.PHONE), app.onboarding.ProfileFieldFragment()),
            FragmentWithTitle(getString(R.string.LOOKING_FOR), LookingForFragment()),
            FragmentWithTitle(getString(R.string.INTERESTS), ProfileInterestsFragment()),
            FragmentWithTitle(getString(R.string.ABOUT), ProfileInfoFragment())))
        // Tabs take their titles and count from the adapter, so adding a page to the list above
        // adds its tab.
        view.findViewById<TabLayout>(R.id.tabsProfile).setupWithViewPager(pager)
        view.findViewById<View>(R.id.tvProfileSections).setOnClickListener {
            startActivity(Intent(requireContext(), ProfileSectionsActivity::class.java))
        }
        view.findViewById<View>(R.id.tvSettings).setOnClickListener {
            // With addToBackStack, Back pops the settings page and shows this one again.
            parentFragmentManager.beginTransaction().replace(R.id.frmProfileContainer, app.settings.SettingsFragment()).addToBackStack(null).commit()
        }
    }
}
