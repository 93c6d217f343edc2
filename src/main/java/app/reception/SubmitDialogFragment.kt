package app.reception

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import app.callbacks.ResponseObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.enumeration.FeedType
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.viewmodels.feed.FeedPostViewModel

/**
 * A sheet to post a discussion to the feed: its text, then Submit, which shows progress while the post
 * runs. The sheet closes when the post is done, showing the error when it failed.
 */
class SubmitDialogFragment : BottomSheetDialogFragment() {
    lateinit var layoutBottomSheetBinding: Binding
    private val feedPostViewModel: FeedPostViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_submit, container, false)
        layoutBottomSheetBinding = Binding(view)
        // The post's outcome: no error once it is posted, else the error.
        val finished = MediatorLiveData<Error?>()
        finished.addSource(feedPostViewModel.response) { finished.value = it.error }
        finished.addSource(feedPostViewModel.error) { finished.value = it }
        finished.observe(viewLifecycleOwner, ResponseObserver(this))
        layoutBottomSheetBinding.txtSubmit.setOnClickListener {
            setButtonLoading(it, true)
            val post = mapOf("feedType" to FeedType.DISCUSSION.toString(),
                "info" to layoutBottomSheetBinding.etMessage.text.toString().trim())
            feedPostViewModel.postFeed(Request(Payload(post)))
        }
        return view
    }

    /** A loading button takes no taps. */
    fun setButtonLoading(button: View, loading: Boolean) {
        button.isEnabled = !loading
    }

    class Binding(view: View) {
        val etMessage: EditText = view.findViewById(R.id.etMessage)
        val txtSubmit: View = view.findViewById(R.id.txtSubmit)
    }
}
