package app.ad;

import android.app.Activity;

/**
 * Root of the ad activities.
 */
public abstract class BaseActivity extends Activity {
}
