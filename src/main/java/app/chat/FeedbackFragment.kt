/*
 * Inflates the form, observes the view model's responses through ResponseObserver, and on submit
 * sends the current text through the view model.
 */
package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.torritra.agchemsummit2022.R
import com.torritra.viewmodels.feedback.FeedbackViewModel

/** The feedback form, the main screen's FEEDBACK section: the text typed is sent to the organiser. */
class FeedbackFragment : Fragment() {
    /**
     * Read from the EditText on each access. It is null when the view or the field is absent.
     */
    val inputText: String?
        get() = view?.findViewById<EditText>(R.id.etFeedback)?.text?.toString()
    private val feedbackViewModel: FeedbackViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        feedbackViewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
        // A null text is sent as an empty string.
        view.findViewById<View>(R.id.btnSubmit).setOnClickListener { feedbackViewModel.sendFeedback(inputText.orEmpty()) }
    }
}
