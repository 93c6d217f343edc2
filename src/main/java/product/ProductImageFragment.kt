/*
 * Carries its product as a JSON string in the arguments. newInstance writes it with Gson, and
 * productImagesModel parses it back on first use, so a fragment recreated from its arguments shows
 * the same product. onViewCreated fills the title and description, labels the link button and
 * hides it when there is no link. Button taps go to ScreenClickListener.
 */
package product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.google.gson.Gson
import com.torritra.agchemsummit2022.R
import com.torritra.models.virtualBooth.ProductImagesModel

/** A product's image (argument "product", its JSON): title, description and a button opening its link. */
class ProductImageFragment : Fragment() {
    /**
     * The model is parsed once per fragment instance, the first time it is read; requireArguments
     * throws if there are no arguments.
     */
    val productImagesModel: ProductImagesModel by lazy {
        Gson().fromJson(requireArguments().getString("product"), ProductImagesModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_product_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvTitle).text = productImagesModel.title
        view.findViewById<TextView>(R.id.tvDescription).text = productImagesModel.description
        val button = view.findViewById<TextView>(R.id.btnLink)
        // A null label falls back to the VIEW_MORE string, but an empty label stays empty.
        button.text = productImagesModel.button_label ?: getString(R.string.VIEW_MORE)
        // A null or empty link hides the button, so it only shows when there is somewhere to go.
        button.visibility = if (productImagesModel.link.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.setOnClickListener(ScreenClickListener(this))
    }

    companion object {
        /**
         * The product is stored as a string rather than a Parcelable, so it round-trips through
         * Gson.
         */
        fun newInstance(product: ProductImagesModel) = ProductImageFragment().apply { arguments = bundleOf("product" to Gson().toJson(product)) }
    }
}
