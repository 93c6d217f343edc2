// Stand-in for the analytics services (Amplitude and the event backend's tracking): keeps each event in memory.
package analytics.service;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsService {
    private static AnalyticsService instance;

    public final List<String> events = new ArrayList<>();

    public static synchronized AnalyticsService getInstance(Context context) {
        if (instance == null) instance = new AnalyticsService();
        return instance;
    }

    public synchronized void send(String mode, String event, JSONObject properties) {
        events.add(mode + " " + event + " " + properties);
    }
}
