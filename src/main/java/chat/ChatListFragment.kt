/*
 * Lists the user's conversations and opens one in NewChatActivity when its row is tapped. The view
 * model's chats stream rebuilds the adapter on every emission. Its error stream puts the error
 * text into the empty-list label. onResume asks the view model to reload, so each return to the
 * screen leads to a fresh emission and a fresh adapter.
 */
package chat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.BaseFragment
import com.torritra.agchemsummit2022.R
import com.torritra.ui.activity.chat.NewChatActivity
import com.torritra.viewmodels.chat.ChatListViewModel

/** The main screen's chat module: the user's conversations; a row opens its conversation in NewChatActivity. */
class ChatListFragment : BaseFragment() {
    val chatListViewModel: ChatListViewModel by viewModels()
    lateinit var chatListRecycler: RecyclerView
    private lateinit var tvNoData: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        chatListRecycler = view.findViewById(R.id.chatListRecycler)
        tvNoData = view.findViewById(R.id.tvNoData)
        chatListRecycler.layoutManager = LinearLayoutManager(requireContext())
        // Each emission builds a new adapter around that emission's list. The click lambda indexes
        // the same list, so a tapped position always matches the rows on screen.
        chatListViewModel.chats.observe(viewLifecycleOwner) { chats ->
            chatListRecycler.adapter = ChatListAdapter(chats) { position ->
                val chat = chats[position]
                // The extras carry the chat's id, its target id and its name, plus
                // IsFromChatMessages set to true.
                startActivity(Intent(requireContext(), NewChatActivity::class.java)
                    .putExtra("IsFromChatMessages", true).putExtra("CHAT_ID", chat.id)
                    .putExtra("TARGET_ID", chat.targetId).putExtra("CHAT_NAME", chat.name))
            }
            // An empty list shows the NO_DATA text in the label. A non-empty list passes null,
            // which hides the label.
            showNoData(if (chats.isEmpty()) getString(R.string.NO_DATA) else null)
        }
        chatListViewModel.error.observe(viewLifecycleOwner) { showNoData(it.message) }
    }

    /** Each time the module shows, so a chat read, deleted or blocked meanwhile shows as it is now. */
    override fun onResume() {
        super.onResume()
        chatListViewModel.loadChats()
    }

    /**
     * A null text hides the label, and any text shows it. An error whose message is null therefore
     * hides the label instead of showing it empty.
     */
    private fun showNoData(text: String?) {
        tvNoData.text = text
        tvNoData.visibility = if (text == null) View.GONE else View.VISIBLE
    }
}
