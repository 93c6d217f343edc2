/*
 * Lets the user choose a profile cover, either from the event's templates or from a picture on the
 * device. The template list comes from an options fetch. Each lookingFor name becomes a TEMPLATE
 * cover, and a tap reports the cover to valueCallback and closes the dialog. The device picker
 * returns through onActivityResult, which copies the picture into the cache, keeps it in
 * pickedImage and shows a thumbnail. Tapping the thumbnail previews the picture full screen.
 */
package app.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.CoverImageAdapter
import app.callbacks.ValueCallback
import app.config.EventConfig
import app.utils.AppUtils
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.CoverImage
import com.torritra.models.onboarding.IndustryListResponse
import com.torritra.viewmodels.user.ProfileSettingViewModel
import java.io.File

/**
 * The cover-image picker of the profile: the event's cover templates (option list COVER_IMAGE_LIST),
 * a pick reported to [valueCallback]; and a picture from the device, previewed full screen.
 */
class CoverImageFragment : BaseDialogFragment() {
    var valueCallback: ValueCallback? = null

    /** The picture picked on the device, copied to the app's cache. */
    var pickedImage: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cover_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rvCoverImages)
        list.layoutManager = LinearLayoutManager(requireContext())
        // The instance is keyed "covers" in the activity's store, so it is apart from the
        // activity's unkeyed instance of the same class.
        val viewModel = ViewModelProvider(requireActivity())["covers", ProfileSettingViewModel::class.java]
        viewModel.lookingForList.observe(viewLifecycleOwner) { answer ->
            val covers = (answer.success?.data as IndustryListResponse?)?.lookingFor.orEmpty().map { CoverImage(it?.name, "TEMPLATE") }
            list.adapter = CoverImageAdapter(covers) {
                valueCallback?.onValueSelected(it)
                // The dialog closes even when no callback is set, and then the pick is dropped.
                dismiss()
            }
        }
        viewModel.fetchOptions(Request(Payload()), EventConfig.eventId, "COVER_IMAGE_LIST")
        view.findViewById<View>(R.id.btnPickImage).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
        }
        view.findViewById<View>(R.id.ivPickedImage).setOnClickListener {
            val preview = FullScreenImagePreviewDialog()
            // Before any pick, pickedImage is null and the preview gets a null path.
            preview.arguments = bundleOf("camefrom" to CoverImageFragment::class.java.simpleName, "image_path" to pickedImage?.path)
            preview.show(parentFragmentManager, FullScreenImagePreviewDialog.TAG)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Other request codes, a cancelled pick, or an answer without a uri leave the fragment
        // unchanged.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || uri == null) return
        // The name comes from the uri's last segment, so a later pick with the same segment
        // overwrites the earlier copy.
        val file = File(requireContext().cacheDir, "cover-" + uri.lastPathSegment)
        // Both streams are closed by use, even when copying fails.
        requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        pickedImage = file
        val thumb = requireView().findViewById<ImageView>(R.id.ivPickedImage)
        thumb.setImageBitmap(AppUtils.loadBitmap(requireContext(), file.path))
        thumb.visibility = View.VISIBLE
    }

    companion object {
        const val TAG = "CoverImageFragment"
        /**
         * This is the request code that onActivityResult checks for.
         */
        const val PICK_IMAGE = 8
    }
}
