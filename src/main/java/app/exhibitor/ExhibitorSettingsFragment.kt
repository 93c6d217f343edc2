/*
 * Ties five booth feature switches to server flags. Each switch's click saves its flag as 1 or 0,
 * and the booth is loaded so that its answer reaches the observer.
 */
package app.exhibitor

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import app.chat.ResponseObserver
import com.torritra.agchemsummit2022.R
import com.torritra.models.exhibitorcentral.ExhibitorResponse

/** The booth's live chat, Q&A and poll switches; a tap saves its flag. */
class ExhibitorSettingsFragment : CentralPage(R.layout.fragment_exhibitor_settings) {
    var exhibitor = ExhibitorResponse()
    var liveChat: Int? = null
    var qna: Int? = null
    var qnaModeration: Int? = null
    var livePolls: Int? = null
    var qnaAnonymous: Int? = null
    lateinit var fragmentLayoutBinding: Binding

    class Binding(view: View) {
        val liveChatSwitch: CompoundButton = view.findViewById(R.id.liveChatSwitch)
        val qnaSwitch: CompoundButton = view.findViewById(R.id.qnaSwitch)
        val livePollsSwitch: CompoundButton = view.findViewById(R.id.livePollsSwitch)
        val qnaModerationSwitch: CompoundButton = view.findViewById(R.id.qnaModerationSwitch)
        val qnaAnonymousSwitch: CompoundButton = view.findViewById(R.id.qnaAnonymousSwitch)
        val qnaModerationRow: View = view.findViewById(R.id.qnaModerationRow)
        val qnaAnonymousRow: View = view.findViewById(R.id.qnaAnonymousRow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentLayoutBinding = Binding(view)
        with(fragmentLayoutBinding) {
            // The keys are the flag names sent to save. For example, turning the Q&A switch on
            // sends qna as 1.
            mapOf("liveChat" to liveChatSwitch, "qna" to qnaSwitch, "livePolls" to livePollsSwitch,
                "qnaModeration" to qnaModerationSwitch, "qnaAnonymous" to qnaAnonymousSwitch).forEach { (flag, switch) ->
                switch.setOnClickListener { viewModel.save(exhibitorId, mapOf(flag to if (switch.isChecked) 1 else 0)) }
            }
        }
        // The load answer and each save answer go to ResponseObserver instances bound to this
        // page.
        viewModel.exhibitor.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.saved.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.load(exhibitorId)
    }
}
