package analytics;

import android.util.Log;

/**
 * No analytics service is reachable: each event is written to the Android log.
 */
public final class Analytics {

    public static void onEvent(String eventId, String label, String action) {
        Log.i("Analytics", eventId + " " + label + " " + action);
    }
}
