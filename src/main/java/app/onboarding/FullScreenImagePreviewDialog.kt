/*
 * Shows one image full screen inside a bottom sheet dialog that has a close icon which dismisses
 * it. onCreateDialog builds the sheet, reads the caller name and image path from the arguments,
 * sizes the sheet to the device height and opens it expanded. The bitmap and its path are filled
 * in only when the caller name equals CoverImageFragment's simple class name.
 */
package app.onboarding

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.agchemsummit2022.R
import app.chat.databinding.FragmentFullScreenImagePreviewBinding
import app.utils.AppUtils

class FullScreenImagePreviewDialog : BaseDialogFragment(), View.OnClickListener {

    lateinit var bottomSheet: BottomSheetDialog

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    lateinit var layoutBottomSheetBinding: FragmentFullScreenImagePreviewBinding

    /**
     * Both stay empty when the dialog has no arguments or a key is missing, because getString
     * falls back to "".
     */
    private var imagePath: String = ""
    private var cameFrom: String = ""

    companion object {
        val TAG = FullScreenImagePreviewDialog::class.java.simpleName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.applyStyle(2)
        layoutBottomSheetBinding = DataBindingUtil.inflate<FragmentFullScreenImagePreviewBinding>(LayoutInflater.from(requireContext()), R.layout.fragment_full_screen_image_preview, null, false)
        bottomSheet.setContentView(layoutBottomSheetBinding.root)

        arguments?.let {
            cameFrom = it.getString("camefrom", "")
            imagePath = it.getString("image_path", "")
        }

        // BottomSheetDialog places the content inside a parent container, and the behaviour
        // belongs to that parent, so this lookup only works after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheetBinding.root.parent as View)

        // get the
        // height of the device
        val screenHeight: Int = Resources.getSystem().getDisplayMetrics().heightPixels

        // set the peek height of
        // the bottom sheet
        bottomSheetBehavior.peekHeight = screenHeight

        // set minimum height of the
        // container to the fullscreen
        layoutBottomSheetBinding.root.minimumHeight = screenHeight

        // set the state of the bottomsheet
        // as expanded
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // With dragging off the user cannot swipe the full-height sheet down into a collapsed or
        // hidden state.
        bottomSheetBehavior.isDraggable = false

        layoutBottomSheetBinding.ivClose.setOnClickListener(this)
        layoutBottomSheetBinding.tvTitle.setText("")

        // For any other caller the image and name views stay empty, though the sheet still opens.
        if(cameFrom == CoverImageFragment::class.java.simpleName){
            val scaledBitmap = AppUtils.loadBitmap(requireContext(), imagePath)
            layoutBottomSheetBinding.ivImage.setImageBitmap(scaledBitmap)
            layoutBottomSheetBinding.tvImageName.setText(imagePath)
        }


        return bottomSheet
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                dismiss()
            }
        }
    }

}
