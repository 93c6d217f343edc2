/*
 * Lists attendees in a linear RecyclerView and fetches them 24 at a time through
 * AttendeeViewModel. onViewCreated hooks up the scroll-to-end check and the response observer,
 * resets currentPage to 0, shows the full-page loader and requests the first page. Nothing in this
 * class clears isLoading or advances currentPage after a request. Until other code does, the
 * scroll hook requests no further pages.
 */
package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AttendeeAdapter
import app.callbacks.ResponseObserver
import app.utils.onScrolledToEnd
import com.torritra.agchemsummit2022.R
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.Attendees
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.chat.AttendeeViewModel

/** The attendees page, paged from page 0 as the list scrolls to its end; the shared observer (kind 27) shows each page. */
class AttendeesFragment : Fragment() {
    var currentPage = 0
    var totalPages = 0
    val attendeeList = ArrayList<Attendees>()
    var attendeesAdapter: AttendeeAdapter? = null

    /** Whether the page sits inside another screen rather than on its own. */
    val isEmbedded: Boolean get() = parentFragment != null
    /**
     * Together with isLoading, this flag gates the scroll hook. This class only reads it and never
     * sets it to true.
     */
    var isLastPage = false
    var isLoading = false
    private lateinit var binding: Binding
    private lateinit var loaderBinding: LoaderBinding
    /**
     * The owner is this fragment, the viewModels default, but the view model is built with the
     * activity's default factory.
     */
    private val attendeeViewModel: AttendeeViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    /**
     * These accessors read lateinit bindings, so calling them before onCreateView throws.
     */
    fun binding(): Binding = binding

    fun loaderBinding(): LoaderBinding = loaderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_attendee_page, container, false)
        binding = Binding(view.findViewById(R.id.progressBar), view.findViewById(R.id.tvTitle), view.findViewById(R.id.rvAttendees), view.findViewById(R.id.noDataView))
        loaderBinding = LoaderBinding(view.findViewById(R.id.loader))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvAttendees.layoutManager = LinearLayoutManager(requireContext())
        // This guard stops a second request while one is still in flight, and stops requests after
        // the last page.
        binding.rvAttendees.onScrolledToEnd { if (!isLoading && !isLastPage) loadPage() }
        attendeeViewModel.attendeeResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        // A recreated view keeps the fragment's fields, so paging is reset to page 0 here.
        currentPage = 0
        loaderBinding.loader.show()
        loadPage()
    }

    private fun loadPage() {
        isLoading = true
        // Page 0 relies on the full-page loader shown in onViewCreated. Later pages, for example
        // page 1, show the small progressBar instead.
        if (currentPage > 0) binding.progressBar.visibility = View.VISIBLE
        // Each call asks for currentPage with limit 24, and the second argument 2 is passed
        // through as it is.
        attendeeViewModel.fetchAttendees(Request(Payload(AttendeeRequest(page = currentPage, limit = 24))), 2)
    }

    class Binding(
        @JvmField val progressBar: View,
        @JvmField val tvTitle: View,
        @JvmField val rvAttendees: RecyclerView,
        @JvmField val noDataView: View,
    )

    class LoaderBinding(@JvmField val loader: ContentLoadingProgressBar)
}
