package lounge

import app.chat.FragmentTarget
import bottomsheet.ProductListBottomSheetFragment

/** The detail panel's listener on the products sheet it opens. */
class ProductListListener(val fragment: FragmentTarget) : ProductListBottomSheetFragment.Listener
