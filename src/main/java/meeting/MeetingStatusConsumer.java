/*
 * RxJava consumer that forwards a meeting-interaction response to its view model, along with the
 * meeting id and the status to set on success. The fields are fixed at construction and read on
 * every accept call. Each branch of the switch on kind runs the same steps. It casts the item and
 * checks that the view model, id, status and item are non-null. It then calls
 * handleStatusResponse.
 */
package meeting;

import com.torritra.viewmodels.meeting.MeetingInteractionViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.chat.state.MeetingInteractionRepository;

public final  class MeetingStatusConsumer implements Consumer {
    /**
     * Picks the branch in accept. 0, 1 and every other value lead to identical work.
     */
    public final int kind;
    public final MeetingInteractionViewModel viewModel;
    public final String meetingId;
    /**
     * Passed unchanged as the second argument of handleStatusResponse.
     */
    public final String updateStatusOnSuccess;

    public MeetingStatusConsumer( MeetingInteractionViewModel viewModel, String meetingId, String updateStatusOnSuccess, int kind ) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.meetingId = meetingId;
        this.updateStatusOnSuccess = updateStatusOnSuccess;
    }

    @Override
    public final void accept( Object o ) {
        switch ( kind ) {
            case 0: {
                final MeetingInteractionViewModel meetingInteractionViewModel = viewModel;
                final String str = meetingId;
                final String status = updateStatusOnSuccess;
                // Throws ClassCastException if the emitted item is not a
                // MeetingInteractionRepository.Response. A null item passes the cast and is caught
                // by the check below.
                MeetingInteractionRepository.Response result = ( MeetingInteractionRepository.Response ) o;
                // These Kotlin null checks fail before the view model is reached, so
                // handleStatusResponse never receives a null argument.
                Intrinsics.checkNotNullParameter( meetingInteractionViewModel, "this$0" );
                Intrinsics.checkNotNullParameter( str, "$meetingId" );
                Intrinsics.checkNotNullParameter( status, "$updateStatusOnSuccess" );
                Intrinsics.checkNotNullExpressionValue( result, "it" );
                // Arguments go in this order: meeting id, success status, then the response.
                meetingInteractionViewModel.handleStatusResponse( str, status, result );
                return;
            }
            case 1: {
                final MeetingInteractionViewModel meetingInteractionViewModel = viewModel;
                final String str = meetingId;
                final String status = updateStatusOnSuccess;
                MeetingInteractionRepository.Response result = ( MeetingInteractionRepository.Response ) o;
                Intrinsics.checkNotNullParameter( meetingInteractionViewModel, "this$0" );
                Intrinsics.checkNotNullParameter( str, "$meetingId" );
                Intrinsics.checkNotNullParameter( status, "$updateStatusOnSuccess" );
                Intrinsics.checkNotNullExpressionValue( result, "it" );
                meetingInteractionViewModel.handleStatusResponse( str, status, result );
                return;
            }
            default: {
                final MeetingInteractionViewModel meetingInteractionViewModel = viewModel;
                final String str = meetingId;
                final String status = updateStatusOnSuccess;
                MeetingInteractionRepository.Response result = ( MeetingInteractionRepository.Response ) o;
                Intrinsics.checkNotNullParameter( meetingInteractionViewModel, "this$0" );
                Intrinsics.checkNotNullParameter( str, "$meetingId" );
                Intrinsics.checkNotNullParameter( status, "$updateStatusOnSuccess" );
                Intrinsics.checkNotNullExpressionValue( result, "it" );
                meetingInteractionViewModel.handleStatusResponse( str, status, result );
                return;
            }
        }
    }

}
