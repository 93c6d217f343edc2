/*
 * Reads its exhibitor's files from the BROCHURES argument, a JSON array, and lists them through
 * BrochureListAdapter with this fragment as the row callback. A row's briefcase action becomes a
 * request to FilesActionViewModel carrying the TYPE_ID argument and the type EXHIBITOR; a success
 * answer redraws the list and an error is shown. downloadFiles downloads every listed file through
 * the inherited download.
 */
package files

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BrochureListAdapter
import app.onboarding.BriefcaseDownloadFragment
import app.utils.AppUtils
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.gson.Gson
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.virtualBooth.BrochureItem
import com.torritra.viewmodels.profile.FilesActionViewModel

/**
 * The files and documents of one exhibitor (arguments TYPE_ID and BROCHURES, a JSON list), each row with its briefcase menu;
 * the "more" menu downloads them all.
 */
class FilesAndDocumentsFragment : BriefcaseDownloadFragment(), BrochureListAdapter.BriefcaseCallback {
    lateinit var binding: Binding
    lateinit var mContext: Context
    /**
     * Set in onViewCreated, so downloadFiles called before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var brochures: List<BrochureItem>
    private val filesActionViewModel: FilesActionViewModel by viewModels()

    class Binding(val root: View) {
        val imgMore: View = root.findViewById(R.id.imgMore)
        val list: RecyclerView = root.findViewById(R.id.list)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_files_and_documents, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gson turns a two-element JSON array into a two-item list; with no BROCHURES argument
        // fromJson returns null and toList throws.
        brochures = Gson().fromJson(requireArguments().getString(BROCHURES), Array<BrochureItem>::class.java).toList()
        binding.list.layoutManager = LinearLayoutManager(mContext)
        binding.list.adapter = BrochureListAdapter(requireActivity(), javaClass.simpleName, requireArguments().getString(TYPE_ID), brochures, null, this)
        binding.imgMore.setOnClickListener(ViewClickListener(this))
        // Observers tied to viewLifecycleOwner stop when the view is destroyed; the list items are
        // not replaced, so every row simply rebinds.
        filesActionViewModel.fileActionResponse.observe(viewLifecycleOwner) { binding.list.adapter?.notifyDataSetChanged() }
        filesActionViewModel.error.observe(viewLifecycleOwner) { AppUtils.showError(requireActivity(), it, "") }
    }

    /** Downloads the listed files. */
    fun downloadFiles() {
        // Each item passes its stored filename and its real_filename.
        for (brochure in brochures) download(brochure.filename, brochure.real_filename)
    }

    override fun onBriefcaseAction(action: String, filename: String, realFilename: String, position: Int) {
        val typeId = requireArguments().getString(TYPE_ID)
        // A missing TYPE_ID argument sends a null type id; the row's position is not used.
        filesActionViewModel.performFileAction(Request(Payload(BriefcaseActionRequest(action, filename, realFilename, typeId, "EXHIBITOR"))))
    }

    companion object {
        const val TYPE_ID = "TYPE_ID"
        const val BROCHURES = "BROCHURES"
    }
}
