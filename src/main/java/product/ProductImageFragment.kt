package product

import androidx.fragment.app.Fragment

/** A product's image, with the members the shared click handlers use. */
abstract class ProductImageFragment : Fragment() {
    abstract val productImagesModel: ProductImage

    interface ProductImage {
        val link: String?
    }
}
