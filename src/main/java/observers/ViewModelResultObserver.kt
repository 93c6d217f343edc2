/*
 * Routes each result from an Rx stream into the LiveData of the view model this observer wraps.
 * Tag-settings results go to a NavigationCallViewModel and bookmark-list results go to a
 * BookmarksListViewModel. accept picks the branch by the result's type and casts the held model to
 * match. errorOf turns a throwable into the Error model that the bookmarks branch posts.
 */
package observers

import androidx.lifecycle.ViewModel
import app.chat.state.NavigationCallRepository
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.torritra.models.error.Error
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import com.torritra.viewmodels.profile.BookmarksListViewModel
import io.reactivex.functions.Consumer
import profileusecases.BookmarksListUseCase

/** Puts a view model's request results into its LiveData: tag settings or bookmarks. */
class ViewModelResultObserver private constructor(private val viewModel: ViewModel) : Consumer<Any> {

    /**
     * These two public constructors are the only way to build the observer, so the held model is
     * always one of the two types that the casts in accept expect.
     */
    constructor(viewModel: NavigationCallViewModel) : this(viewModel as ViewModel)

    constructor(viewModel: BookmarksListViewModel) : this(viewModel as ViewModel)

    override fun accept(result: Any) {
        // A result of any other type matches no branch and is ignored, since this when has no
        // else.
        when (result) {
            is NavigationCallRepository.TagSettingsResult -> {
                // The cast holds only if a NavigationCallViewModel was passed in; a tag result
                // given to a bookmarks observer throws ClassCastException.
                val model = viewModel as NavigationCallViewModel
                when (result) {
                    // Loading is an object, so it is matched by equality rather than by type.
                    NavigationCallRepository.TagSettingsResult.Loading -> model.loading.value = true
                    is NavigationCallRepository.TagSettingsResult.Success -> model.tagSettingsResponse.value = result.payload
                    is NavigationCallRepository.TagSettingsResult.Failure -> model.throwable.value = result.payload
                }
            }
            is BookmarksListUseCase.Result -> {
                // This is the same kind of cast as the tag branch, so it fails if the observer
                // wraps a NavigationCallViewModel.
                val model = viewModel as BookmarksListViewModel
                when (result) {
                    // Success posts only success?.data, so an answer without a success part posts
                    // null.
                    BookmarksListUseCase.Result.Loading -> model.loading.value = true
                    is BookmarksListUseCase.Result.Success -> model.bookmarkListResponse.value = result.payload.success?.data
                    is BookmarksListUseCase.Result.Failure -> model.error.value = errorOf(result.payload)
                }
            }
        }
    }
}

/** The Error ViewModelEventObserver builds for a failure: the HTTP code and message, or the exception's message. */
fun errorOf(throwable: Throwable): Error = Error().apply {
    // Retrofit's HttpException carries the status, so for example a 404 gives code "404" and the
    // response's status message.
    if (throwable is HttpException) {
        setCode(throwable.code().toString())
        message = throwable.message()
    } else {
        // A failure that is not HTTP has an empty code, and its message is the exception's own,
        // which may be null.
        setCode("")
        message = throwable.message
    }
}
