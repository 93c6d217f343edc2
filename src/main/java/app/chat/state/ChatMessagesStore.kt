package app.chat.state

import com.torritra.models.chat.ChatMessagesResponse
import com.torritra.models.common.CommonResponse

class ChatMessagesStore(val repository: ChatRepository) {

    /**
     * Sealed, so a when over these three states needs no else branch.
     */
    sealed class ChatMessagesState {
        object Loading : ChatMessagesState()
        data class Success(val chatMessagesResponse: CommonResponse<ChatMessagesResponse>) :
            ChatMessagesState()

        data class Failure(val throwable: Throwable) : ChatMessagesState()
    }
}
