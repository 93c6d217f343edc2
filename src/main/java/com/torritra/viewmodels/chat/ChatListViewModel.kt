/*
 * Each public call maps a repository Single to its data and hands it to load. load subscribes on
 * io, sets the value on the main thread, and sends any failure to error.
 */
package com.torritra.viewmodels.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.ConversationRepository
import com.torritra.models.chat.UserChat
import com.torritra.models.error.Error
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

/** The user's conversations: the chat list, the conversation opened, and the count left after a delete. */
class ChatListViewModel(private val repository: ConversationRepository) : ViewModel() {
    /**
     * Holds every subscription, so onCleared can stop them together.
     */
    private val disposables = CompositeDisposable()

    @JvmField val chats = MutableLiveData<ArrayList<UserChat>>()
    @JvmField val chat = MutableLiveData<UserChat>()
    @JvmField val deleted = MutableLiveData<Int>()
    @JvmField val error = MutableLiveData<Error>()

    /**
     * If the answer has no success part or no data, the !! throws inside map, and that throw
     * reaches error like any other failure.
     */
    fun loadChats() = load(repository.chats().map { it.success!!.data!! }, chats)

    fun openChat(chatId: String, targetId: String, name: String) =
        load(repository.openChat(chatId, targetId, name).map { it.success!!.data!! }, chat)

    fun deleteChat(chatId: String) = load(repository.deleteChat(chatId).map { it.success!!.data!! }, deleted)

    /**
     * The T : Any bound matches the non-null values that the !! mappings produce.
     */
    private fun <T : Any> load(call: Single<T>, target: MutableLiveData<T>) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ target.value = it }, { error.value = errorOf(it) })
            .addTo(disposables)
    }

    /**
     * Stops any pending calls, so none of them sets LiveData after the view model is gone.
     */
    override fun onCleared() = disposables.clear()
}
