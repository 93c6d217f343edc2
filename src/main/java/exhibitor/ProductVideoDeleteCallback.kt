package exhibitor

import dialogs.DeleteConfirmationDialog

/** Deletes the video on row [position] once the user confirms. */
class ProductVideoDeleteCallback(private val adapter: ProductVideoAdapter, private val position: Int) :
    DeleteConfirmationDialog.DeleteProductVideoInterface {
    override fun onDeleteConfirmed() {
        adapter.deleteVideo(position)
    }
}
