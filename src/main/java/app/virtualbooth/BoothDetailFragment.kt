/*
 * Shows one exhibitor's booth. It fetches the booth through the view model, then fills the name
 * and description and shows the video button only when the booth has videos. Each other button
 * either puts another booth page in this fragment's container with the exhibitor id, opens the
 * product sheet, or starts the video activity. The click handlers read `booth` when tapped, so
 * before the first answer they pass no brochures, no poll name and no video link. The fetch starts
 * last, after both observers are attached.
 */
package app.virtualbooth

import android.content.Intent
import android.os.Bundle
import app.chat.QnaListFragment
import app.chat.PollsFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.attr.BoothProfileFragment
import app.observers.ResponseObserver2
import app.reception.ReviewFragment
import bottomsheet.ProductListBottomSheetFragment
import com.google.gson.Gson
import com.torritra.agchemsummit2022.R
import com.torritra.models.virtualBooth.BravanoItem
import com.torritra.ui.activity.exhibitorcentral.ProductVideoActivity
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel
import files.FilesAndDocumentsFragment

/** A booth's detail page (argument "exhibitorId"), opened from its row; its buttons open the booth's pages, its files among them. */
class BoothDetailFragment : Fragment() {
    /**
     * The view model is scoped to this fragment but built by the activity's default factory.
     */
    val viewModel: ExhibitorListViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    /**
     * Reads as an empty string when the argument is missing or null, as `newInstance(null)` leaves
     * it.
     */
    val exhibitorId: String get() = requireArguments().getString("exhibitorId").orEmpty()
    /**
     * The booth of the last answer that carried data; it stays null until then.
     */
    var booth: BravanoItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_booth_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.booth.observe(viewLifecycleOwner, ResponseObserver2(this))
        // A second observer on the same answers; this one only acts on answers that carry data.
        viewModel.booth.observe(viewLifecycleOwner) { answer ->
            val item = answer.success?.data ?: return@observe
            booth = item
            view.findViewById<TextView>(R.id.tvBoothName).text = item.name
            view.findViewById<TextView>(R.id.tvDescription).text = item.description
            // Kept in step with the video click, which plays the first video only.
            view.findViewById<View>(R.id.btnVideo).visibility = if (item.productVideos.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // `open` adds the exhibitor id to the page's arguments.
        view.findViewById<View>(R.id.btnViewMore).setOnClickListener { open(VirtualBoothFragment()) }
        view.findViewById<View>(R.id.btnProfile).setOnClickListener { open(BoothProfileFragment()) }
        view.findViewById<View>(R.id.btnReview).setOnClickListener { open(ReviewFragment()) }
        view.findViewById<View>(R.id.btnProducts).setOnClickListener {
            // The source passed is this class's simple name, "BoothDetailFragment".
            ProductListBottomSheetFragment.newInstance(BoothDetailFragment::class.java.simpleName, exhibitorId)
                .show(parentFragmentManager, ProductListBottomSheetFragment.TAG)
        }
        view.findViewById<View>(R.id.btnQna).setOnClickListener {
            // `id` is the container this fragment was added into, so the Q&A page takes its place
            // and Back returns here.
            parentFragmentManager.beginTransaction().replace(id, QnaListFragment.newInstance(BoothDetailFragment::class.java.simpleName, "BOOTH", exhibitorId))
                .addToBackStack(null).commit()
        }
        view.findViewById<View>(R.id.btnPolls).setOnClickListener {
            parentFragmentManager.beginTransaction().replace(id, PollsFragment.newInstance("BOOTH", exhibitorId, booth?.name)).addToBackStack(null).commit()
        }
        view.findViewById<View>(R.id.btnFiles).setOnClickListener {
            // Brochures travel as a JSON string; an unloaded booth or one without brochures gives
            // "[]".
            open(FilesAndDocumentsFragment(), FilesAndDocumentsFragment.TYPE_ID to exhibitorId, FilesAndDocumentsFragment.BROCHURES to Gson().toJson(booth?.brochures.orEmpty()))
        }
        view.findViewById<View>(R.id.btnVideo).setOnClickListener {
            // The extra is null when the booth is not loaded yet or has no videos.
            startActivity(Intent(requireContext(), ProductVideoActivity::class.java).putExtra("videoLink", booth?.productVideos?.firstOrNull()?.link))
        }
        // Sent after the observers are attached, so its answer reaches them.
        viewModel.fetchBooth(exhibitorId)
    }

    /** Shows a page of this booth (its id and the arguments given) in this page's place; Back returns here. */
    private fun open(page: Fragment, vararg args: Pair<String, String>) {
        // The exhibitor id goes in first, so an extra pair with the same key would replace it.
        page.arguments = bundleOf("exhibitorId" to exhibitorId, *args)
        parentFragmentManager.beginTransaction().replace(id, page).addToBackStack(null).commit()
    }

    companion object {
        /**
         * A null id is stored as null and read back as "" by `exhibitorId`.
         */
        fun newInstance(exhibitorId: String?) = BoothDetailFragment().apply { arguments = bundleOf("exhibitorId" to exhibitorId) }
    }
}
