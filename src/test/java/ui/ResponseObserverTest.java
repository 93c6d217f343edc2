/*
 * Pins the value types of the ResponseObserver constants. The six list and search error observers
 * accept an Error or null and throw ClassCastException on a CommonResponse. defaultError accepts a
 * CommonResponse, throws ClassCastException on an Error and throws NullPointerException on null.
 */
package ui;

import static org.junit.Assert.assertThrows;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.error.Error;

import org.junit.Test;

public class ResponseObserverTest {
    @Test
    public void sharedErrorObserversTakeTheirValueTypes() {
        for (ResponseObserver observer : new ResponseObserver[] {ResponseObserver.eventListError, ResponseObserver.searchError,
                ResponseObserver.exhibitorError, ResponseObserver.sessionError, ResponseObserver.speakerError, ResponseObserver.attendeeError}) {
            observer.onChanged(new Error());
            observer.onChanged(null);
            assertThrows(ClassCastException.class, () -> observer.onChanged(new CommonResponse<>()));
        }
        ResponseObserver.defaultError.onChanged(new CommonResponse<>());
        assertThrows(ClassCastException.class, () -> ResponseObserver.defaultError.onChanged(new Error()));
        assertThrows(NullPointerException.class, () -> ResponseObserver.defaultError.onChanged(null));
    }
}
