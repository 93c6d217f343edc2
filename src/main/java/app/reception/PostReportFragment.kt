/*
 * Reports a feed post, its id taken from the postId argument, with the reason the user typed,
 * through FeedViewModel. A tap shows a progress dialog and starts the report. Two observers watch
 * the same response: a ResponseObserver given this fragment, and one that dismisses the sheet when
 * the response carries no error.
 */
package app.reception

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import app.callbacks.ResponseObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.viewmodels.feed.FeedViewModel

/** Reports a feed post with the reason typed; the sheet closes once the report is taken. */
class PostReportFragment : BottomSheetDialogFragment() {
    /**
     * Lazy, because building the Dialog needs a context and works only once the fragment is
     * attached.
     */
    private val progress by lazy { Dialog(requireContext()).apply { setContentView(ProgressBar(context)) } }
    private val feedViewModel: FeedViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    val postId: String?
        get() = arguments?.getString("postId")

    /**
     * Gives outside code the same lazily built progress dialog that the report tap shows.
     */
    fun progressDialog(): Dialog = progress

    fun hostActivity(): Activity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_post_report, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        feedViewModel.reportResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        // A response with an error leaves the sheet open so the reason can be sent again.
        feedViewModel.reportResponse.observe(viewLifecycleOwner) { if (it.error == null) dismiss() }
        view.findViewById<View>(R.id.btnReport).setOnClickListener {
            progressDialog().show()
            // The reason is read at tap time; without a postId the report is sent with an empty
            // id.
            feedViewModel.reportFeed(postId.orEmpty(), view.findViewById<EditText>(R.id.etReason).text.toString())
        }
    }

    companion object {
        const val TAG = "PostReportFragment"

        /**
         * The id is stored in the arguments, so it survives recreation and postId can read it
         * back.
         */
        fun newInstance(postId: String) = PostReportFragment().apply { arguments = Bundle().apply { putString("postId", postId) } }
    }
}
