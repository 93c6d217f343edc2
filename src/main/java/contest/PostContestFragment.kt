/*
 * Builds a contest post from text and an optional photo or video picked on the device, uploading
 * the file as soon as it is chosen. Permissions are checked first, and then a list of media
 * choices appears. The picked file's bytes go to the profile-settings view model's uploadImage,
 * and tvAttachment shows progress until the upload's answer sets mediaFileName. The host's submit
 * button is set on view creation from the attachment rule, enabled when an upload succeeds and
 * disabled when the view is destroyed.
 */
package contest

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.MediaOptionsAdapter
import app.callbacks.IntCallback
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R
import com.torritra.di.Store
import com.torritra.enumeration.FeedType
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestListItem
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.image.UrlListsItem
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.viewmodels.contest.ContestViewModel
import com.torritra.viewmodels.user.ProfileSettingViewModel

/**
 * A contest entry being written (the "contestType" and "contestDetail" arguments): its text and an
 * optional photo or video from the gallery, uploaded once picked; the host's submit button sends it.
 */
class PostContestFragment : Fragment() {
    /**
     * An argument that is a ContestDetail wins; otherwise the host's ContestListItem is used,
     * which compiles only because ContestListItem is itself a ContestDetail.
     */
    val contestDetail: ContestDetail?
        get() = arguments?.getSerializable("contestDetail") as? ContestDetail ?: contestListItem
    /**
     * Starts as DISCUSSION and becomes IMAGE or VIDEO once media is picked.
     */
    var feedType: String = FeedType.DISCUSSION.toString()
    var binding: Binding? = null
    /**
     * attachmentUri, attachmentPath and attachmentName are set together in onActivityResult from
     * the picked uri.
     */
    var attachmentUri: Uri? = null
    var attachmentPath: String? = null
    var attachmentName: String? = null
    /**
     * Picker results with any other request code are ignored in onActivityResult.
     */
    val pickMediaRequestCode = 11

    /** The contest posted to, and its type (ContestType). */
    val contestListItem: ContestListItem?
        get() = (activity as? ContestNavigationActivity)?.contestListItem
    /**
     * Any argument value is read through toString, so a value that is not a string still gives
     * text.
     */
    val contestType: String?
        get() = arguments?.get("contestType")?.toString()

    /** The media attached: its uploaded file name, its thumbnail's URL for a video, and its size. */
    var mediaFileName: String? = null
    var thumbnailUrl: String? = null
    var imageSize = 0

    /** Whether the media is being picked with the camera rather than from the gallery. */
    var isCameraSelected = false

    /**
     * Both view models are scoped to this fragment but built by the activity's default factory.
     */
    val viewModel: ContestViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val uploadViewModel: ProfileSettingViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    /** Posts a response to a RESPONSE contest, or an entry to any other contest. */
    interface PostViewModel {
        val responseContestLiveData: LiveData<Any?>
        val entryContestLiveData: LiveData<Any?>

        fun createResponseContest(request: Request<ResponseContestItem>)

        fun createEntryContest(request: Request<ContestRequest>)
    }

    interface ContestDetail {
        /**
         * Only the value 1 keeps submit disabled until an upload succeeds; null or any other value
         * enables it at once.
         */
        val isAttachmentMandatory: Int?
        val feedId: String?
    }

    interface Binding {
        val rlAttachment: View
        val etPost: EditText
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_post_contest, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Holds the views that later code reaches outside onViewCreated; onDestroyView clears it.
        binding = object : Binding {
            override val rlAttachment: View = view.findViewById(R.id.rlAttachment)
            override val etPost: EditText = view.findViewById(R.id.etPost)
        }
        view.findViewById<View>(R.id.ivRemove).setOnClickListener(ScreenClickListener(this))
        view.findViewById<View>(R.id.btnGallery).setOnClickListener(ViewClickListener(this))
        // The layout manager is set now, but the adapter only arrives in openGallery.
        view.findViewById<RecyclerView>(R.id.rvMediaOptions).layoutManager = LinearLayoutManager(requireContext())
        // An answer without a UrlListsItem in success.data is ignored, so a failed upload leaves
        // the progress text and the submit state as they were.
        uploadViewModel.response.observe(viewLifecycleOwner) { answer ->
            val file = answer.success?.data as? UrlListsItem ?: return@observe
            mediaFileName = file.fileName
            // Only a video gets a thumbnail URL: with feedType VIDEO and fileName "v1.mp4" it
            // becomes mediaBaseUrl + "v1.mp4", and an image resets it to null.
            thumbnailUrl = if (feedType == FeedType.VIDEO.toString()) Store.mediaBaseUrl + file.fileName else null
            // Replaces the progress text with the picked file's display name.
            view.findViewById<TextView>(R.id.tvAttachment).text = attachmentName
            (requireActivity() as ContestNavigationActivity).enableSubmit(true)
        }
        (requireActivity() as ContestNavigationActivity).enableSubmit(contestDetail?.isAttachmentMandatory != 1)
    }

    /**
     * Also disables the host's submit button so it does not stay active after the form's view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        (requireActivity() as ContestNavigationActivity).enableSubmit(false)
    }

    /** Asks for storage access (and the camera's, for [isCamera]) when missing, then opens the media choice. */
    fun checkStoragePermission(isCamera: Boolean) {
        // listOfNotNull drops the camera entry when it is null: false gives only
        // READ_EXTERNAL_STORAGE, and true gives both permissions.
        val permissions = listOfNotNull(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA.takeIf { isCamera })
        // The request is skipped only when every listed permission is already granted.
        if (permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            openGallery()
        } else {
            // Requesting through the fragment sends the answer to this fragment's
            // onRequestPermissionsResult with STORAGE_REQUEST.
            requestPermissions(permissions.toTypedArray(), STORAGE_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denied permission leaves the choice list closed, and nothing else reacts to it.
        if (requestCode == STORAGE_REQUEST && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) openGallery()
    }

    /** Shows the photo or video choice, whose rows open the device's picker. */
    fun openGallery() {
        // requireView throws if this runs while the fragment has no view, and each call sets a
        // fresh adapter.
        val options = requireView().findViewById<RecyclerView>(R.id.rvMediaOptions)
        options.adapter = MediaOptionsAdapter(requireActivity())
        options.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A different request code, a cancelled pick or a missing uri ends here before any state
        // changes.
        if (requestCode != pickMediaRequestCode || resultCode != android.app.Activity.RESULT_OK || uri == null) return
        // The whole file is read into memory; an unreadable uri returns before any field is
        // touched.
        val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        // An unknown MIME type counts as an image.
        val isVideo = (requireContext().contentResolver.getType(uri) ?: "").startsWith("video")
        attachmentUri = uri
        attachmentPath = uri.toString()
        // Clearing the name lets progress text show again until this upload answers.
        mediaFileName = null
        attachmentName = uri.lastPathSegment ?: "media"
        feedType = (if (isVideo) FeedType.VIDEO else FeedType.IMAGE).toString()
        // Decodes only the bounds to get the width in pixels. A 1080-pixel-wide photo gives 1080,
        // while a video or other undecodable data leaves outWidth at -1, which maxOf turns into 0.
        imageSize = maxOf(BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeByteArray(bytes, 0, bytes.size, it) }.outWidth, 0)
        // Hides the choice list and shows the attachment row.
        requireView().findViewById<View>(R.id.rvMediaOptions).visibility = View.GONE
        binding?.rlAttachment?.visibility = View.VISIBLE
        // The label is looked up once here, and the progress callbacks write to it directly.
        val label = requireView().findViewById<TextView>(R.id.tvAttachment)
        uploadViewModel.uploadImage(attachmentName.orEmpty(), bytes, object : IntCallback {
            // Progress is posted to the UI thread before the label is touched. A value of 40 is
            // formatted into UPLOADING as "40%".
            override fun onIntValue(value: Int) = requireActivity().runOnUiThread {
                // Once the upload's answer has set mediaFileName, later progress values no longer
                // overwrite the file name.
                if (mediaFileName == null) label.text = getString(R.string.UPLOADING, "$value%")
            }
        })
    }

    companion object {
        /**
         * Kept apart from pickMediaRequestCode, which is 11.
         */
        const val STORAGE_REQUEST = 12
    }
}
