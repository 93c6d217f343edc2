package app.onboarding

import adapters.FileAttachmentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.databinding.EmptyScreenBinding
import app.observers.ResponseObserver
import app.utils.AppUtils
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.profile.BriefcaseNoteRequest
import com.torritra.models.virtualBooth.ProductFilesModel
import com.torritra.viewmodels.profile.BriefcaseFilesViewModel
import com.torritra.viewmodels.profile.FilesActionViewModel

/** The files in the user's briefcase, a page at a time, each with its menu: download and open it, or take it out. */
class BriefcaseFragment : BriefcaseDownloadFragment() {
    lateinit var binding: Binding
    var isLoading = false
    var pageNumber = 0
    var hasMore = true
    val files: MutableList<ProductFilesModel> = ArrayList()
    private val filesViewModel: BriefcaseFilesViewModel by viewModels()
    private val filesActionViewModel: FilesActionViewModel by viewModels()

    class Binding(val root: View) {
        val list: ShimmerRecyclerView = root.findViewById(R.id.list)
        val refresh: SwipeRefreshLayout = root.findViewById(R.id.refresh)
        val emptyScreen = EmptyScreenBinding(null, root.findViewById(R.id.emptyScreen))
        val emptyLayout: View = root.findViewById(R.id.emptyLayout)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_briefcase, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = FileAttachmentAdapter(files, { download(files[it].filename, files[it].realFilename) }) { action, position ->
            val file = files[position]
            filesActionViewModel.performFileAction(Request(Payload(BriefcaseActionRequest(action, file.filename, file.realFilename, file.typeId, file.type))))
        }
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (dy > 0 && !isLoading && hasMore && last >= files.size - 2) {
                    pageNumber++
                    loadFiles()
                }
            }
        })
        binding.refresh.setOnRefreshListener { pageNumber = 0; hasMore = true; loadFiles() }
        filesViewModel.briefcaseFileResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        filesViewModel.error.observe(viewLifecycleOwner) {
            isLoading = false
            binding.refresh.isRefreshing = false
            binding.list.hideShimmerAdapter()
            AppUtils.showError(requireActivity(), it, "")
        }
        filesActionViewModel.fileActionResponse.observe(viewLifecycleOwner) { pageNumber = 0; hasMore = true; loadFiles() }
        filesActionViewModel.error.observe(viewLifecycleOwner) { AppUtils.showError(requireActivity(), it, "") }
        binding.list.showShimmerAdapter()
        loadFiles()
    }

    /** Asks for the page [pageNumber] (from 0) of the briefcase's files. */
    fun loadFiles() {
        isLoading = true
        filesViewModel.fetchFiles(Request(Payload(BriefcaseNoteRequest(pageSize = PAGE_SIZE, pageNumber = pageNumber))))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
