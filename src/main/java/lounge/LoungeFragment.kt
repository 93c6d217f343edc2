/*
 * Lists the lounge tables fetched through LoungeViewModel, with pull-to-refresh and a search
 * button. onCreateView sets up the list, refresh and search, registers observers on the view
 * model's response and error, and then calls loadTables. Each answer either replaces the list
 * adapter and hides the empty screen, or shows the empty screen with a message. Both observers
 * stop the refresh spinner, so a refresh ends however the fetch turns out.
 */
package lounge

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.LoungeListAdapter
import app.chat.SelectionDialog
import app.chat.databinding.LoungeBinding
import app.clip.MyUtils
import app.onboarding.BaseFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.lounge.LoungeRequest
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.viewmodels.lounge.LoungeViewModel

/** The lounge of the LOUNGE module: its tables, each with its seats and who sits there. */
class LoungeFragment : BaseFragment() {
    lateinit var binding: LoungeBinding
    private val loungeViewModel: LoungeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.lounge, container, false)
        binding.loungeListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeToRefresh.setOnRefreshListener { loadTables() }
        // The search's lounge mode is the one it takes for a SelectionDialog starter.
        binding.imgSearch.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java).putExtra("camefrom", SelectionDialog::class.java.simpleName))
        }
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // Answers come from the fetchLounges call that loadTables makes.
        loungeViewModel.response.observe(viewLifecycleOwner) { response ->
            binding.swipeToRefresh.isRefreshing = false
            // A missing success or data part counts as no tables, so a failed answer also ends up
            // on the empty screen.
            val tables = response.success?.data?.loungeTables.orEmpty()
            binding.loungeListRecyclerView.adapter = LoungeListAdapter(tables, requireContext(), requireActivity(), LoungeFragment::class.java.simpleName)
            // An empty list shows the server's error message, or NO_DATA when there is none. A
            // non-empty list passes null, which hides the empty screen.
            showEmpty(if (tables.isEmpty()) response.error?.message ?: getString(R.string.NO_DATA) else null)
        }
        loungeViewModel.error.observe(viewLifecycleOwner) {
            binding.swipeToRefresh.isRefreshing = false
            showEmpty(it.message)
        }
        loadTables()
        return binding.root
    }

    fun loadTables() {
        // Each swipe-to-refresh repeats this same request with the same fixed LoungeRequest
        // arguments. The current connectivity, from MyUtils.isOnline, is passed with it.
        loungeViewModel.fetchLounges(MyUtils.isOnline(requireContext()), Request(Payload(LoungeRequest("", emptyList(), false, 50, 1))))
    }

    /** Shows the message in place of the tables, or the tables for none. */
    private fun showEmpty(message: String?) {
        binding.emptyScreenLayout.visibility = if (message == null) View.GONE else View.VISIBLE
        // The text is set even when the screen is hidden, so null clears any earlier message.
        binding.emptyScreenBinding.emptyMessage.text = message
    }
}
