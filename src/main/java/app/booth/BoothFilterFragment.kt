/*
 * Shows the booth list ten at a time, either all booths or only the featured ones. applyFilter
 * records the filter, shows the refresh spinner and requests page currentPage. The answer replaces
 * the rows when currentPage is 0 and appends them otherwise, records totalPages and stops the
 * spinner. Scrolling to the end asks for the next page, and the switch starts again at page 0 with
 * its filter. A tapped booth's detail replaces this fragment in its container.
 */
package app.booth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bravano.filter.BoothAdapter
import app.chat.RefreshListener
import app.clip.MyUtils
import app.utils.AppUtils
import app.utils.onScrolledToEnd
import app.virtualbooth.BoothDetailFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.virtualBooth.ExhibitorListRequest
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel

/** The booths, paged, all or the featured ones only as the switch says; a pull or the switch loads them again. */
class BoothFilterFragment : Fragment() {
    /**
     * The owner is this fragment; only the factory comes from the activity.
     */
    val viewModel: ExhibitorListViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    lateinit var binding: Binding
    /**
     * Zero-based: page 0 replaces the rows, and each later page appends.
     */
    var currentPage = 0
    var totalPages = 0
    /**
     * Kept so that paging asks again with the filter last applied.
     */
    var filter = "NO"
    val boothAdapter = BoothAdapter { booth ->
        parentFragmentManager.beginTransaction().replace(id, BoothDetailFragment.newInstance(booth.id)).addToBackStack(null).commit()
    }

    class Binding(@JvmField val filterSwitch: CompoundButton, @JvmField val swipeRefresh: SwipeRefreshLayout, @JvmField val rvBooths: RecyclerView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_booth_filter, container, false)
        binding = Binding(root.findViewById(R.id.filterSwitch), root.findViewById(R.id.swipeRefresh), root.findViewById(R.id.rvBooths))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvBooths.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBooths.adapter = boothAdapter
        binding.rvBooths.onScrolledToEnd { dy ->
            if (dy > 0 && currentPage + 1 < totalPages && !binding.swipeRefresh.isRefreshing) {
                currentPage++
                applyFilter(filter)
            }
        }
        viewModel.exhibitorList.observe(viewLifecycleOwner) { answer ->
            val booths = ArrayList(answer.success?.data?.bravano.orEmpty())
            totalPages = answer.success?.data?.totalPages ?: 0
            // Replacing on page 0 keeps a new filter from showing the old booths.
            if (currentPage == 0) boothAdapter.setBoothList(booths) else boothAdapter.addBoothList(booths)
            binding.swipeRefresh.isRefreshing = false
        }
        viewModel.exhibitorError.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = false
            AppUtils.showError(requireActivity(), it, "")
        }
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        binding.filterSwitch.setOnCheckedChangeListener { _, checked ->
            currentPage = 0
            applyFilter(if (checked) "YES" else "NO")
        }
        applyFilter(filter)
    }

    /** Loads the booths' page [currentPage]; [filter] is "YES" for the featured ones only, else "NO". */
    fun applyFilter(filter: String) {
        this.filter = filter
        // The spinner also holds off paging until the answer or the error stops it.
        binding.swipeRefresh.isRefreshing = true
        // "YES" maps to featured true and any other value to false; the online state is read at
        // each request.
        viewModel.fetchBravano(MyUtils.isOnline(requireContext()), Request(Payload(ExhibitorListRequest(featured = filter == "YES",
            limit = 10, currentPage = currentPage))))
    }
}
