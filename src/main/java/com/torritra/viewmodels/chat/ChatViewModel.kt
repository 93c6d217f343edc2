package com.torritra.viewmodels.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.ChatMessagesStore
import app.chat.state.ChatRepository
import com.google.gson.Gson
import com.torritra.models.chat.ChatMessagesResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Success
import com.torritra.models.virtualBooth.MessagesItem
import io.socket.client.Socket
import org.json.JSONObject
import network.SocketSubscription

/** A chat: its history through the store, and its live events on the room's socket channel. */
class ChatViewModel(repository: ChatRepository) : ViewModel() {
    val messagesStore = ChatMessagesStore(repository)

    /** A live event of the room: a message as a one-message answer, or else no data (the history has changed). */
    @JvmField val response = MutableLiveData<CommonResponse<ChatMessagesResponse>>()
    var subscription: SocketSubscription? = null

    /** Joins the channel ("session", "room", "booth"...) of the id, once. */
    fun join(socket: Socket, channel: String, id: String) {
        if (subscription != null) return
        subscription = SocketSubscription(socket, channel, id).also {
            it.on("message") { args -> response.postValue(answer(args[0] as JSONObject)) }
            it.connect()
        }
    }

    /** The id of the user's last event once the server has it. */
    val sent = MutableLiveData<Any?>()

    fun send(event: JSONObject) {
        subscription?.emit("message", event) { args -> sent.postValue(args.firstOrNull()) }
    }

    override fun onCleared() {
        messagesStore.disposable.clear()
    }

    companion object {
        /** A message event as an answer carrying it; another event as an answer without data. */
        @JvmStatic
        fun answer(event: JSONObject): CommonResponse<ChatMessagesResponse> = CommonResponse<ChatMessagesResponse>().apply {
            success = Success<ChatMessagesResponse>().also {
                if (event.optString("messageType", "message") == "message") {
                    it.data = ChatMessagesResponse(listOf(Gson().fromJson(event.toString(), MessagesItem::class.java)), null, 0)
                }
            }
        }
    }
}
