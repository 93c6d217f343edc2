/*
 * Shows one message on a full screen page, then schedules a delayed action. newInstance stores the
 * message in the arguments bundle, and onViewCreated reads it back into the message view. It then
 * posts ActionRunnable, built with this fragment, on the main thread's looper to run after
 * CLOSE_DELAY_MS.
 */
package screens

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.reception.ActionRunnable
import com.torritra.agchemsummit2022.R

/** A full screen page that shows a message and closes itself (back) after a delay. */
class ScreenFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was built without arguments, so create it
        // through newInstance; a missing key leaves the text null.
        view.findViewById<TextView>(R.id.message).text = requireArguments().getString(ARG_MESSAGE)
        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this), CLOSE_DELAY_MS)
    }

    companion object {
        const val ARG_MESSAGE = "message"
        /**
         * The delay is counted from view creation: 2000 ms, or two seconds.
         */
        const val CLOSE_DELAY_MS = 2000L

        @JvmStatic
        fun newInstance(message: String) = ScreenFragment().apply { arguments = bundleOf(ARG_MESSAGE to message) }
    }
}
