/*
 * Pages through an exhibitor's products ten at a time and appends each page to `products`, which
 * the pager shows as one ProductImageFragment each. `page` is the last page asked for. "View more"
 * raises it before asking, and an answer without data lowers it again, so the next tap asks for
 * the same page. The view-more button stays visible only while `page` is below the answer's total
 * page count.
 */
package app.virtualbooth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.chat.databinding.FragmentVirtualBoothViewMoreBinding
import app.reception.ActionRunnable
import app.utils.AppUtils
import com.torritra.agchemsummit2022.R
import com.torritra.models.virtualBooth.ProductImagesModel
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel
import product.ProductImageFragment

/** A booth's products (argument "exhibitorId"), a page of each; "view more" loads the next page of them. */
class VirtualBoothFragment : Fragment() {
    @JvmField
    var binding: FragmentVirtualBoothViewMoreBinding? = null
    val viewModel: ExhibitorListViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    /**
     * This list only grows, and the pager adapter reads it directly for its size and pages.
     */
    val products = ArrayList<ProductImagesModel>()
    var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_virtual_booth_view_more, container, false)
        binding = FragmentVirtualBoothViewMoreBinding(null, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<ViewPager2>(R.id.productPager)
        // A FragmentStateAdapter tied to this fragment's lifecycle, so each product page is its
        // own fragment.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = products.size
            override fun createFragment(position: Int) = ProductImageFragment.newInstance(products[position])
        }
        viewModel.products.observe(viewLifecycleOwner) { answer ->
            val data = answer.success?.data
            if (data != null) {
                products.addAll(data.products.orEmpty())
                pager.adapter?.notifyDataSetChanged()
                // For example, page 2 of 3 leaves the button visible, and page 3 of 3 hides it.
                binding!!.viewMoreButton.visibility = if (page < data.totalPages) View.VISIBLE else View.GONE
            } else {
                // Undoes the raise made by the click.
                page--
                AppUtils.showError(requireActivity(), answer.error, "")
            }
            view.post(ActionRunnable(this))
        }
        binding!!.viewMoreButton.setOnClickListener {
            // Turned off so that a second tap cannot ask for another page while this one is on its
            // way.
            it.isEnabled = false
            page++
            load()
        }
        load()
    }

    /**
     * The size is 10 per page, and a missing exhibitor id is sent as "".
     */
    private fun load() = viewModel.fetchProducts(requireArguments().getString("exhibitorId").orEmpty(), page, 10)
}
