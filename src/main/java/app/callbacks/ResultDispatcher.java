/*
 * Observer for live data values whose behaviour is fixed by an integer kind, with one shared
 * instance per kind exposed as constants. Each onChanged call casts the incoming value to the type
 * that kind expects: an analytics request, an error model or a common response. A value of another
 * type makes the cast throw ClassCastException, so each constant must only observe data of its
 * matching type.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.torritra.models.analytics.AnalyticsRequest;
import com.torritra.models.common.CommonResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ResultDispatcher implements Observer {

    /**
     * Chosen at construction and never changed; values outside 0 to 5 fall to the default branch,
     * the same as kind 6.
     */
    public final int kind;

    public ResultDispatcher(int kind) {
        this.kind = kind;
    }

    public static final ResultDispatcher ANALYTICS_HANDLER = new ResultDispatcher(0);
    public static final ResultDispatcher LOGIN_ERROR_HANDLER = new ResultDispatcher(1);
    public static final ResultDispatcher SESSION_RESPONSE_HANDLER = new ResultDispatcher(2);
    public static final ResultDispatcher PROFILE_ERROR_HANDLER = new ResultDispatcher(3);
    public static final ResultDispatcher VIEW_ALL_RESPONSE_HANDLER = new ResultDispatcher(4);
    public static final ResultDispatcher CONTROL_ERROR_HANDLER = new ResultDispatcher(5);
    public static final ResultDispatcher DEFAULT_RESPONSE_HANDLER = new ResultDispatcher(6);

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                AnalyticsRequest analyticsRequest = (AnalyticsRequest) o;
                break;
            }
            case 1: {
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) o;
                break;
            }
            case 2: {
                CommonResponse commonResponse = (CommonResponse) o;
                // The message is required to be non-null only when an error is present, so a
                // response without an error passes, while an error with a null message throws
                // NullPointerException.
                if (commonResponse.getError() != null) {
                    Intrinsics.checkNotNull(commonResponse.getError().getMessage());
                }
                break;
            }
            case 3: {
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) o;
                break;
            }
            case 4: {
                CommonResponse commonResponse = (CommonResponse) o;
                commonResponse.getError();
                break;
            }
            case 5: {
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) o;
                break;
            }
            default: {
                CommonResponse commonResponse = (CommonResponse) o;
                commonResponse.getError();
                break;
            }
        }
    }
}
