package app.observers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.reception.ActionRunnable
import com.torritra.agchemsummit2022.R

/**
 * A page with one button: a tap disables it, hands the action to the host (fragment result
 * [REQUEST_KEY]) and re-enables it after a delay, so repeated taps don't run the action twice.
 */
class SubmitButtonFragment : Fragment() {
    lateinit var binding: Binding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_observer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = Binding(view.findViewById(R.id.button))
        binding.button.setOnClickListener {
            it.isEnabled = false
            parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle())
            Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this), RE_ENABLE_DELAY_MS)
        }
    }

    class Binding(@JvmField val button: View)

    companion object {
        const val REQUEST_KEY = "SubmitButtonFragment"
        const val RE_ENABLE_DELAY_MS = 1000L
    }
}
