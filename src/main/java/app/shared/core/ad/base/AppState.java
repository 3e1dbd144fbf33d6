package app.shared.core.ad.base;

/**
 * Whether the main screen is running, and the settings of its ad polling.
 */
public final class AppState {

    public static final AppState INSTANCE = new AppState();

    public boolean running = false;

    /** Whether the main screen shows full-screen ads on a schedule; on by default. */
    public boolean pollingEnabled = true;

    /** Seconds between scheduled ads; must stay above zero. */
    public long intervalSeconds = 30;

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isPollingEnabled() {
        return pollingEnabled;
    }

    public long getIntervalSeconds() {
        return intervalSeconds;
    }
}
