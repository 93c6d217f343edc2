package app.chat

import app.exhibitor.ExhibitorFormFragment

/** Run once a booth form is saved: closes the form, back to the page that opened it. */
class FormSubmittedRunnable(private val fragment: ExhibitorFormFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
