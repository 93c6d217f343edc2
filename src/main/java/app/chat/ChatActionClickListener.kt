/*
 * Handles the chat send button and the GIF picker button, chosen by actionId. For a send, it
 * builds an analytics payload from the fragment's source, the message content and any mentions,
 * and logs it. It then hides the keyboard and passes the text, target and channel to
 * fragment.sendMessage. The GIF action opens the Giphy picker limited to GIFs, and the picked
 * result goes to a GifSelectionListener bound to the same fragment.
 */
package app.chat

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.analytics.AnalyticsEventBuilder
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.torritra.analytics.AnalyticsEnum
import org.json.JSONObject

internal class ChatActionClickListener(
    private val fragment: LoungeChatFragment,
    private val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val action: String
        val targetId: String
        // Only the lounge and rooms sources set a channel; session and booth sends pass null.
        var channelId: String? = null
        when (actionId) {
            0 -> {
                val bundle = Bundle()
                val jsonObject = JSONObject()
                // Any source other than the three listed strings, null included, is treated as a
                // booth.
                when (fragment.source) {
                    "LOUNGE" -> {
                        action = "lounge"
                        jsonObject.put("source", action)
                        jsonObject.put("table id", fragment.roomId)
                        jsonObject.put("table name", fragment.roomName)
                        // Lounge and rooms both target roomId and differ only in their action
                        // label and payload keys.
                        targetId = fragment.roomId
                        channelId = fragment.channelId
                    }
                    "SESSION" -> {
                        action = "session"
                        jsonObject.put("source", action)
                        jsonObject.put("session id", fragment.agendaId)
                        jsonObject.put("session name", fragment.sessionName)
                        targetId = fragment.agendaId
                    }
                    "ROOMS" -> {
                        action = "room"
                        jsonObject.put("source", action)
                        jsonObject.put("room id", fragment.roomId)
                        jsonObject.put("room name", fragment.roomName)
                        targetId = fragment.roomId
                        channelId = fragment.channelId
                    }
                    else -> {
                        action = "booth"
                        jsonObject.put("source", action)
                        jsonObject.put("booth id", fragment.boothId)
                        jsonObject.put("booth name", fragment.boothName)
                        // boothId is converted with toString, unlike the other ids, which are used
                        // as they are.
                        targetId = fragment.boothId.toString()
                    }
                }
                val message = fragment.binding.etMessage.text.toString()
                // A GIF counts as attached only when gifView.media has a non-empty id. Unlike the
                // send-button check, the text is not trimmed here, so a message of only spaces
                // counts as text. With neither text nor GIF, no "type" key is written.
                if (message != "" && !TextUtils.isEmpty(fragment.binding.gifView.media?.id)) {
                    jsonObject.put("type", "both")
                } else if (message != "") {
                    jsonObject.put("type", "text")
                } else if (!TextUtils.isEmpty(fragment.binding.gifView.media?.id)) {
                    jsonObject.put("type", "gif")
                }
                val mentionText = fragment.binding.etMessage.mentionText
                // "is tag" is "N" when the mention list is empty; otherwise it is "Y", and the
                // entity list is added to the payload.
                if (fragment.binding.etMessage.metaBlocksEntity.isEmpty()) {
                    jsonObject.put("is tag", "N")
                } else {
                    jsonObject.put("is tag", "Y")
                    jsonObject.put("entity tagged", fragment.binding.etMessage.metaBlocksEntity)
                }
                // The bundle stays empty; all event details travel in jsonObject.
                AnalyticsEventBuilder(11).logEvent(
                    fragment.requireActivity(),
                    AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                    "send chat message",
                    fragment.source,
                    bundle,
                    jsonObject,
                )
                val sendView = fragment.binding.ivSend
                val inputMethodManager =
                    sendView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hiding the keyboard uses the send button's window token, so it acts on the
                // window that holds the button.
                inputMethodManager.hideSoftInputFromWindow(sendView.windowToken, 0)
                println("Send message Metablocks => $mentionText")
                // The text is read again from etMessage rather than reusing message; the fixed
                // arguments mark this as a plain chat message.
                fragment.sendMessage(
                    fragment.binding.etMessage.text.toString(),
                    action,
                    targetId,
                    "chat",
                    "message",
                    0,
                    0,
                    "",
                    mentionText,
                    channelId,
                )
            }
            else -> {
                val arrayList = ArrayList<GPHContentType>()
                arrayList.add(GPHContentType.gif)
                // This assigns to the fragment's shared gphSettings, so the GIF-only restriction
                // stays in place for later uses of that object.
                fragment.gphSettings.mediaTypeConfig = arrayList.toTypedArray()
                val newInstance = GiphyDialogFragment.newInstance(
                    fragment.gphSettings.copy(selectedContentType = fragment.gphContentType),
                )
                newInstance.gifSelectionListener = GifSelectionListener(fragment)
                newInstance.show(
                    fragment.requireActivity().supportFragmentManager,
                    "gifs_dialog",
                )
            }
        }
    }
}
