package lounge

import app.chat.DetailPanelFragment
import bottomsheet.ProductListBottomSheetFragment

/** The detail panel's listener on the products sheet it opens. */
class ProductListListener(val fragment: DetailPanelFragment) : ProductListBottomSheetFragment.Listener
