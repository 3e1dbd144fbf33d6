package app.shared.core.common.log;

import android.util.Log;

/**
 * The app's log, and the config it reads.
 */
public final class AppLogger {

    public static final AppLogger INSTANCE = new AppLogger();

    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    public void log(String message) {
        Log.d("AppLogger", message);
    }

    public static final class Config {

        /** Whether coming back from Home shows the splash; on by default. */
        public boolean splashEnabled = true;

        public boolean isSplashEnabled() {
            return splashEnabled;
        }
    }
}
