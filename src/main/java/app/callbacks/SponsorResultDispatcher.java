/*
 * Observer for sponsor-ad live data, where an integer kind picks the type each incoming value is
 * cast to: a sponsor ad analytics request for kind 0, an error model for kinds 1, 2, 3 and 5, and
 * a common response for kind 4 and the default. A value of the wrong type throws
 * ClassCastException in onChanged. The constants provide one shared instance per kind, so
 * observers registered with the same constant are the same object.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.sponsorAd.SponsorAdAnalyticsRequest;

public final class SponsorResultDispatcher implements Observer {

    /**
     * Fixed at construction; any value other than 0 to 5, such as 6 or -1, takes the default
     * branch.
     */
    public final int kind;

    public SponsorResultDispatcher(int kind) {
        this.kind = kind;
    }

    public static final SponsorResultDispatcher SPONSOR_ANALYTICS_HANDLER = new SponsorResultDispatcher(0);
    public static final SponsorResultDispatcher MAIN_ERROR_HANDLER = new SponsorResultDispatcher(1);
    public static final SponsorResultDispatcher SESSION_ERROR_HANDLER = new SponsorResultDispatcher(2);
    public static final SponsorResultDispatcher TIME_ERROR_HANDLER = new SponsorResultDispatcher(3);
    public static final SponsorResultDispatcher VIEW_ALL_HANDLER = new SponsorResultDispatcher(4);
    public static final SponsorResultDispatcher LIST_ERROR_HANDLER = new SponsorResultDispatcher(5);
    public static final SponsorResultDispatcher DEFAULT_HANDLER = new SponsorResultDispatcher(6);

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                SponsorAdAnalyticsRequest sponsorAdAnalyticsRequest = (SponsorAdAnalyticsRequest) o;
                break;
            }
            case 1: {
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) o;
                break;
            }
            case 2: {
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) o;
                break;
            }
            case 3: {
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) o;
                break;
            }
            // Reads the response's error, so a null value reaching this kind throws
            // NullPointerException here.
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
