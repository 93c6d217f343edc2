/*
 * Exposes each conversation call as the ApiService Single; the open and delete calls wrap their
 * arguments in a map inside a Payload and a Request.
 */
package app.chat.state

import com.torritra.models.chat.UserChat
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import io.reactivex.Single
import network.ApiService

/** The user's one-to-one conversations: the list, opening one (found or started, then read), deleting one. */
class ConversationRepository(private val api: ApiService) {
    fun chats(): Single<CommonResponse<ArrayList<UserChat>>> = api.chats()

    /**
     * Sends the three values under the keys id, targetId and name; a failure reaches the Single's
     * onError.
     */
    fun openChat(chatId: String, targetId: String, name: String): Single<CommonResponse<UserChat>> =
        api.openChat(Request(Payload<Any>(mapOf("id" to chatId, "targetId" to targetId, "name" to name))))

    fun deleteChat(chatId: String): Single<CommonResponse<Int>> =
        api.deleteChat(Request(Payload<Any>(mapOf("id" to chatId))))
}
