package conversation

import android.view.View
import android.widget.PopupWindow

/** A row of a chat's options popup: 0 home, 1 block the conversation, 2 delete the chat; the popup closes first. */
class ChatOptionClickListener(
    private val fragment: ChatDetailFragment,
    private val popup: PopupWindow,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        popup.dismiss()
        when (option) {
            0 -> fragment.openHome()
            1 -> fragment.blockConversation()
            else -> fragment.deleteChat()
        }
    }
}
