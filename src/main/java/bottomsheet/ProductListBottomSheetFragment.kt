/*
 * Lists an exhibitor's products in a sheet. It asks for the first 50 through the view model, which
 * is scoped to the sheet and built by the activity's factory. Each answer replaces the list with
 * one row per product title. The empty text shows whenever the answer brings no products, failed
 * answers included.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TextRowAdapter
import app.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel

/** An exhibitor's products, a row each, opened from the screen named as its source. */
class ProductListBottomSheetFragment : BottomSheetDialogFragment() {
    var listener: Listener? = null
    val viewModel: ExhibitorListViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    /** The opening screen's listener on the sheet. */
    interface Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_product_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rvProducts)
        list.layoutManager = LinearLayoutManager(requireContext())
        // A failed answer shows its error and still rebuilds the list, now empty, so the empty
        // text appears.
        viewModel.products.observe(viewLifecycleOwner) { answer ->
            if (answer.error != null) AppUtils.showError(requireActivity(), answer.error, "")
            val products = answer.success?.data?.products.orEmpty()
            // A new adapter is made for each answer rather than updating the old one.
            list.adapter = TextRowAdapter(products) { it.title }
            view.findViewById<View>(R.id.tvEmpty).visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
        }
        // Only page 1, size 50, is asked for, so an exhibitor with more products shows its first
        // 50.
        viewModel.fetchProducts(requireArguments().getString("exhibitorId").orEmpty(), 1, 50)
    }

    companion object {
        const val TAG = "ProductListBottomSheetFragment"

        /**
         * The source name and exhibitor id go into the arguments; onViewCreated reads the id.
         */
        fun newInstance(source: String, exhibitorId: String) = ProductListBottomSheetFragment().apply {
            arguments = bundleOf("source" to source, "exhibitorId" to exhibitorId)
        }
    }
}
