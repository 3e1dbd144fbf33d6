package app.shared.core.ad.util;

import android.content.Context;

import app.shared.core.ad.base.AppState;

/**
 * Tells whether an ad may be shown now.
 */
public final class InitChecker {

    public static final InitChecker INSTANCE = new InitChecker();

    /** True while the app is running, so no ad is shown once the main screen is gone. */
    public boolean check(Context context) {
        return AppState.INSTANCE.running;
    }
}
