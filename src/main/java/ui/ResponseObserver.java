/*
 * Lifecycle observers for error and response values. Seven shared instances differ only by kind,
 * which selects how onChanged casts the value. A separate factory builds an observer that passes
 * an attendee list result to the attendees pages of a people screen.
 */
package ui;

import androidx.lifecycle.Observer;

import com.torritra.models.chat.AttendeeResponse;
import com.torritra.models.common.CommonResponse;

import app.chat.PeopleFragment;
import app.chat.PeopleAttendeesFragment;
import app.chat.state.ListResult;

public final  class ResponseObserver implements Observer {
    /**
     * Kinds 0 to 5 take the Error branch of onChanged. Kind 6 falls to the default CommonResponse
     * branch.
     */
    public static final ResponseObserver eventListError = new ResponseObserver(0);
    public static final ResponseObserver searchError = new ResponseObserver(1);
    public static final ResponseObserver exhibitorError = new ResponseObserver(2);
    public static final ResponseObserver sessionError = new ResponseObserver(3);
    public static final ResponseObserver speakerError = new ResponseObserver(4);
    public static final ResponseObserver attendeeError = new ResponseObserver(5);
    public static final ResponseObserver defaultError = new ResponseObserver(6);

    /**
     * Any value other than 0 to 5 selects the default branch, including values passed directly to
     * the constructor.
     */
    public final int kind;

    /** Hands the people screen's first attendee page to its attendees page. */
    public static Observer<ListResult<AttendeeResponse>> attendeeObserver(PeopleFragment fragment) {
        // Each change rescans the adapter. Every item that is a PeopleAttendeesFragment receives
        // the same result.getResponse().
        return result -> {
            // The adapter is read when a value arrives, so pages added after the observer was
            // built are included. With no items, nothing happens.
            for (int i = 0; i < fragment.adapter.getCount(); i++) {
                if (fragment.adapter.getItemAt(i) instanceof PeopleAttendeesFragment) {
                    ((PeopleAttendeesFragment) fragment.adapter.getItemAt(i)).showAttendees(result.getResponse());
                }
            }
        };
    }

    /**
     * The constructor is public, so instances beyond the seven shared ones can be made with any
     * kind.
     */
    public ResponseObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object o) {
        // Kinds 0 to 5 cast the value to com.torritra.models.error.Error, and any other kind casts
        // it to CommonResponse. A value of the other type fails with ClassCastException. A null
        // value passes the casts, but in the default branch it throws NullPointerException at
        // getError().
        switch (kind) {
            case 0: {
                final com.torritra.models.error.Error error = (com.torritra.models.error.Error) o;
                break;
            }
            case 1: {
                final com.torritra.models.error.Error error = (com.torritra.models.error.Error) o;
                break;
            }
            case 2: {
                final com.torritra.models.error.Error error = (com.torritra.models.error.Error) o;
                break;
            }

            case 3: {
                final com.torritra.models.error.Error error = (com.torritra.models.error.Error) o;
                break;
            }

            case 4: {
                final com.torritra.models.error.Error error = (com.torritra.models.error.Error) o;
                break;
            }

            case 5: {
                final com.torritra.models.error.Error error = (com.torritra.models.error.Error) o;
                break;
            }

            default: {
                final CommonResponse response = (CommonResponse) o;
                response.getError();
                break;
            }

        }
    }

}
