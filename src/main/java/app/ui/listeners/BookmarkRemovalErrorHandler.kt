package app.ui.listeners

import app.chat.ReceptionFragment
import app.events.BookmarkFailedConsumer
import io.reactivex.functions.Consumer

/** A bookmark removal asked for on the reception got no answer: the generic error shows, as for a bookmark. */
class BookmarkRemovalErrorHandler(fragment: ReceptionFragment) : Consumer<Boolean> by BookmarkFailedConsumer(fragment)
