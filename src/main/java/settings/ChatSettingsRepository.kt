/*
 * Declares sealed result events for chat settings: a success wraps a CommonResponse and a failure
 * wraps a Throwable, while a second family carries only failures.
 */
package settings

import com.torritra.models.common.CommonResponse

class ChatSettingsRepository {

    sealed class ChatSettingsEvent {
        class ChatSettingsSuccess(@JvmField val payload: CommonResponse<*>) : ChatSettingsEvent()
        class ChatSettingsFailure(@JvmField val payload: Throwable) : ChatSettingsEvent()
    }

    sealed class ChatSettingsOtherEvent {
        class ChatSettingsOtherFailure(@JvmField val payload: Throwable) : ChatSettingsOtherEvent()
    }
}
