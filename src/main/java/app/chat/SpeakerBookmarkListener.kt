/*
 * Handles a speaker tap from the reception screen's speaker list. It marks the speaker as the
 * fragment's selected module, builds a list request for it and sends it through one of two view
 * models. It then rebinds that view model's list state and event stream to new handlers, so
 * earlier handlers from this fragment are dropped.
 */
package app.chat

import app.adapters.SpeakerAdapter
import app.clip.MyUtils
import app.events.BookmarkFailedConsumer
import app.ui.listeners.BookmarkRemovalErrorHandler
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.virtualBooth.ExhibitorListRequest

/**
 * Starts a list fetch for the selected speaker. Unrestricted members go through the primary view
 * model with SpeakerBookmarkObserver kind 4, restricted ones through the secondary view model with
 * SpeakerUnbookmarkObserver kind 3.
 */
class SpeakerBookmarkListener(val host: ReceptionFragment) : SpeakerAdapter.Listener {


        /**
         * moduleSelected and moduleId are set on the fragment first. Because of that, the request
         * built next always takes the speaker id, with SPEAKER_CAPS as its module type.
         */
        override fun onMemberSelected(isRestricted: Boolean, teamMemberId: String, position: Int) {


            with(host) {

                moduleSelected = true
                moduleId = teamMemberId
                if (isRestricted.not()) {

                    val exhibitorListRequest = ExhibitorListRequest().apply {
                        if (moduleSelected == true) {
                            // this@with is needed because inside apply a bare moduleId would refer
                            // to the request's own field, not the fragment's.
                            moduleId = this@with.moduleId
                            moduleType =
                                this@with.resources.getString(R.string.SPEAKER_CAPS)
                        }
                    }
                    Request(Payload(exhibitorListRequest)).run {
                        // The current online state is passed along with the request.
                        this@with.primaryViewModel().bookmark(
                            MyUtils.isOnline(
                                requireContext()
                            ), this
                        )
                    }
                    // removeObservers drops every observer this fragment holds on listState, so
                    // repeated taps do not stack callbacks. Once the fragment is active, LiveData
                    // gives the new observer its latest value.
                    primaryViewModel().listState.removeObservers(this)
                    primaryViewModel().listState.observe(
                        this,
                        SpeakerBookmarkObserver(this, 4)
                    )

                    // Earlier subscriptions are cleared before the new one is added. hide() keeps
                    // the subscriber from seeing the view model's underlying stream type.
                    disposables.clear()
                    disposables.add(
                        primaryViewModel().events.hide().subscribe(
                            BookmarkFailedConsumer(
                                this
                            )
                        )
                    )
                } else {

                    val exhibitorListRequest = ExhibitorListRequest().apply {
                        if (moduleSelected == true) {
                            moduleId = this@with.moduleId
                            moduleType =
                                this@with.resources.getString(R.string.SPEAKER_CAPS)
                        }
                    }
                    Request(Payload(exhibitorListRequest)).run {
                        // The restricted path follows the same steps, but sends the request to
                        // unbookmark on the secondary view model.
                        this@with.secondaryViewModel().unbookmark(
                            MyUtils.isOnline(requireContext()), this
                        )
                    }
                    // The state observer and event handler are rebound the same way as on the
                    // unrestricted path, using the restricted-path handler types.
                    secondaryViewModel().listState.removeObservers(this)
                    secondaryViewModel().listState.observe(
                        this,
                        SpeakerUnbookmarkObserver(this, 3)
                    )

                    disposables.clear()
                    disposables.add(
                        secondaryViewModel().events.hide().subscribe(
                            BookmarkRemovalErrorHandler(this)
                        )
                    )
                }

            }

        }
    }
