package documents

import android.view.View
import android.widget.PopupWindow
import files.FilesAndDocumentsFragment

/** "Download" in the files' "more" menu: the menu closes and the files download. */
class DownloadClickListener(
    private val popup: PopupWindow,
    private val fragment: FilesAndDocumentsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        popup.dismiss()
        fragment.downloadFiles()
    }
}
