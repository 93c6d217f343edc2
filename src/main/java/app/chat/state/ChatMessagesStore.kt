package app.chat.state

import androidx.lifecycle.MutableLiveData
import com.torritra.models.chat.ChatMessagesResponse
import com.torritra.models.common.CommonResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ChatMessagesStore(val repository: ChatRepository) {
    /** The state of the last history request. */
    val state = MutableLiveData<ChatMessagesState>()
    val disposable = CompositeDisposable()

    /** Asks for the page (from 0, newest first) of the room's chat as the user sees it. */
    fun load(room: String, userId: String, page: Int) {
        repository.messages(room, userId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state.value = it }
            .addTo(disposable)
    }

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
