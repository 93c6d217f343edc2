package app.chat

import androidx.fragment.app.Fragment

/** The feedback form, with the members the shared observers use. */
abstract class FeedbackFragment : Fragment() {
    abstract val inputText: String?
}
