package app.log;

import android.util.Log;

/**
 * Writes app events to the Android log.
 */
public class EventLogHelper {

    public void logEvent(String event, String value) {
        Log.d("EventLogHelper", "event: " + event + ", value: " + value);
    }
}
