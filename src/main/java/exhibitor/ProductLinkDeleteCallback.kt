package exhibitor

import dialogs.DeleteConfirmationDialog

/** Deletes the link on row [position] once the user confirms. */
class ProductLinkDeleteCallback(private val adapter: ProductLinkAdapter, private val position: Int) :
    DeleteConfirmationDialog.DeleteProductVideoInterface {
    override fun onDeleteConfirmed() {
        adapter.deleteLink(position)
    }
}
