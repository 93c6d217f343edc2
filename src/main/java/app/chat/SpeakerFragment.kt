/*
 * Lists speakers in pages of 18, with a strip of category labels read from the host activity's
 * state call response under the PEOPLE section and its SPEAKERS subsection. The speakers list is
 * shared with SpeakerAdapter: refresh empties it and asks SpeakerViewModel for speakers, and the
 * observer appends the results and notifies the adapter. Because isLoaded outlives the view, a
 * recreated view reuses the loaded speakers instead of fetching again. Bookmark taps send one
 * request to either the add or the remove view model.
 */
package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.SpeakerAdapter
import app.callbacks.HostActivity
import app.chat.databinding.SpeakerListBinding
import app.clip.MyUtils
import app.onboarding.BaseFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.speakers.SpeakersItem
import com.torritra.models.statecall.SpeakerCategoryItem
import com.torritra.models.virtualBooth.ExhibitorListRequest
import com.torritra.viewmodels.bookmark.AddBookmarkViewModel
import com.torritra.viewmodels.bookmark.RemoveBookmarkViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel

/**
 * The speakers page of the people screen. Sort 3 lists the speakers of the categories in categoryId,
 * which the category strip shows.
 */
class SpeakerFragment : BaseFragment(), SpeakerAdapter.Listener {
    /**
     * Sent as the request's sort; only the value 3 adds categoryId to it.
     */
    var sortSpeaker = 0
    /**
     * Sent as the page number; refresh does not change it.
     */
    var page = 1
    var offset = 0
    var loading = false
    var isLoaded = false
    /**
     * Non-null only between onCreateView and onDestroyView; refresh uses safe calls so it does
     * nothing to the view when none exists.
     */
    var binding: SpeakerListBinding? = null
    var categoryId: MutableList<String> = ArrayList()
    var speakerCategory: List<SpeakerCategoryItem> = ArrayList()
    /**
     * The adapter is given this list itself, so additions show after a notify without building a
     * new adapter.
     */
    private val speakers = ArrayList<SpeakersItem>()
    private val speakerViewModel: SpeakerViewModel by viewModels()
    private val addBookmarkViewModel: AddBookmarkViewModel by viewModels()
    private val removeBookmarkViewModel: RemoveBookmarkViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: SpeakerListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_speakers, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        // Gives an empty list when the activity is not a HostActivity or no section matches, and
        // then no labels are added.
        speakerCategory = (activity as? HostActivity)?.stateCallResponse?.webTab
            ?.firstOrNull { it?.eventSectionMetaName == "PEOPLE" }?.eventSubsections
            ?.firstOrNull { it.eventSubectionMetaName == "SPEAKERS" }?.speakerCategory.orEmpty()
        speakerCategory.forEach { category ->
            binding.categoryStrip.addView(TextView(requireContext()).apply {
                text = category.name
                // These values are pixels, because View.setPadding takes pixels.
                setPadding(16, 8, 16, 8)
            })
        }
        binding.speakerList.layoutManager = LinearLayoutManager(requireContext())
        binding.speakerList.adapter = SpeakerAdapter(requireActivity(), requireContext(), speakers, emptyList<Any>(),
            javaClass.simpleName, emptyList<Any>(), this, "People", 0, AgendaItemItem())
        speakerViewModel.speakerList.observe(viewLifecycleOwner) { result ->
            loading = false
            // A null response adds nothing, but loading was already cleared.
            result.getResponse()?.let {
                speakers.addAll(it.speakers.orEmpty())
                isLoaded = true
                binding.speakerList.adapter?.notifyDataSetChanged()
            }
        }
        // isLoaded is set by the first successful response, so later view recreations skip the
        // fetch.
        if (!isLoaded) refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** A row's bookmark tapped: the speaker's bookmark is taken back when it is set ([remove]), else added. */
    override fun onMemberSelected(remove: Boolean, teamMemberId: String, position: Int) {
        // The same request, with the speaker's id and type, is used for both adding and removing.
        val request = Request(Payload(ExhibitorListRequest().apply { moduleId = teamMemberId; moduleType = getString(R.string.SPEAKER_CAPS) }))
        if (remove) removeBookmarkViewModel.unbookmark(MyUtils.isOnline(requireContext()), request)
        else addBookmarkViewModel.bookmark(MyUtils.isOnline(requireContext()), request)
    }

    /** Loads the page again from the start, with the current sort. */
    fun refresh() {
        speakers.clear()
        // Notified before the fetch so old rows vanish while the new page loads.
        binding?.speakerList?.adapter?.notifyDataSetChanged()
        loading = true
        val request = SpeakerRequest(sort = sortSpeaker, limit = 18, page = page, input = "",
            categoryId = if (sortSpeaker == 3) categoryId else null)
        speakerViewModel.fetchSpeakers(MyUtils.isOnline(requireContext()), Request(Payload(request)))
    }
}
